/*
 * Screen that lists the skills of a chosen template, with all of them preselected, and imports the
 * ticked ones into a class. The template type from the launch bundle picks whether the list comes
 * from a lesson template (1) or a school template (2). The adapter's select map is the single
 * source of selection: the select-all box, the import button's enabled state and getSlelectList
 * all read it. A switch chooses between replacing the class's existing points and adding to them.
 * Before importing, a name-overlap check may ask the user for confirmation first.
 */
package com.cmcc.amazingclass.skill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.listener.OnSelectSkillListener;
import com.cmcc.amazingclass.skill.presenter.InprotSkillPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IInprotSkill;
import com.cmcc.amazingclass.skill.ui.adapter.InprotSkillAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also receives the adapter's per-item selection callbacks so the controls can follow the select
 * map.
 */
public class InprotSkillActivity extends BaseMvpActivity<InprotSkillPresenter>
                                    implements IInprotSkill, OnSelectSkillListener {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_inport)
    Button tvInport;
    @BindView(R.id.cv_all)
    CheckBox cvAll;
    @BindView(R.id.rv_skill_list)
    RecyclerView rvSkillList;
    @BindView(R.id.swicth_add_model)
    CheckBox swicthAddModel;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * All of these are read from the launch bundle in initViews, under the keys written by
     * startAty.
     */
    private SidebarClassBean mSidebarClassBean;
    private int defSubjectId;
    private int templetType;
    private String templetName;
    private int templetId;

    private InprotSkillAdapter skillAdapter;

    /** 1 == 替换模式，2 == 新增模式 */
    private int inprotTpye = 2;
    /**
     * Flipping the switch on selects REPLACE; off, and the default before any toggle, selects ADD.
     */
    public static final int INPROT_TYPE_REPLACE = 1;
    public static final int INPROT_TYPE_ADD = 2;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_inprot_skill;
    }

    @Override
    public InprotSkillPresenter getPresenter() {
        return new InprotSkillPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        Intent intent = getIntent();
        // Without an intent the screen closes at once, since every field below depends on its
        // extras.
        if (Helper.isEmpty(intent)) {
            finish();
            return;
        }

        mSidebarClassBean = (SidebarClassBean) intent.getExtras().getSerializable("key_lesson_bean");
        defSubjectId = intent.getExtras().getInt("key_subject_id");
        templetName = intent.getExtras().getString("key_templet_name");
        templetId = intent.getExtras().getInt("key_templet_id");
        templetType = intent.getExtras().getInt("key_templet_type");

        // The title names the source template, for example "从" + template name + "导入".
        statusBarShadow.titleToolText.setText("从" + templetName + "导入");

        skillAdapter = new InprotSkillAdapter();
        rvSkillList.setAdapter(skillAdapter);
        skillAdapter.setOnSelectSkillListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvSkillList.setLayoutManager(layoutManager);

        cvAll.setOnCheckedChangeListener((v, isCheck) -> {
            // isPressed is true only while the user touches the box, so the setChecked calls in
            // showSkillList and onSelectSkill do not trigger selectAll or cleanAll. Without this
            // check, unticking one item would clear the whole selection.
            if (!cvAll.isPressed()) {
                return;
            }
            
            if (isCheck) {
                skillAdapter.selectAll();
            } else {
                skillAdapter.cleanAll();
            }

            // Import stays disabled while nothing is selected.
            tvInport.setEnabled(skillAdapter.getSelectMap().size() != 0);
        });

        // Only the mode and its hint change here; the current selection is left as it is.
        swicthAddModel.setOnCheckedChangeListener((view, isCheck) -> {
            if (isCheck) {
                tvHint.setText("删除原班级评价点，替换为新导入的点");
                inprotTpye = INPROT_TYPE_REPLACE;
            } else {
                tvHint.setText("保留原班级评价点，同时累加新评价点");
                inprotTpye = INPROT_TYPE_ADD;
            }
        });

        tvInport.setOnClickListener(v -> {
            // On a name overlap the user must confirm first; otherwise the import starts directly.
            if (mPresenter.isOverlapping()) {
                showOverlappingHintDialog();
            } else {
                mPresenter.inprotSkill();
            }
        });
    }

    /** 显示提示重名对话框 */
    public void showOverlappingHintDialog() {

        // Only the confirm button is wired to import; closing the dialog any other way imports
        // nothing.
        new AgilityDialog.Buidler().setTitle("神奇课堂")
                .setContent("有同名的点评项，导入后将进行合并")
                .setConfirmListener(v -> {
                    mPresenter.inprotSkill();
                }).build()
                .show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }

    @Override
    protected void initData() {
        super.initData();

        // The current skills are requested before the template list, whatever the template type.
        mPresenter.getCurrentSkill();

        // Types other than 1 and 2 load no template list, so the grid stays empty.
        switch (templetType) {
            case 1:
                // 课程模板
                mPresenter.skillListByLesson();
                break;

            case 2:
                // 学校模板
                mPresenter.getSchoolModleDetail(mSidebarClassBean);
                break;
        }
    }

    @Override
    public String getTempletId() {
        return String.valueOf(templetId);
    }

    @Override
    public void showSkillList(List<SkillBean> list) {
        // New data comes back fully selected, and the box is ticked in code; the isPressed guard
        // keeps that from running selectAll again.
        skillAdapter.setNewData(list);
        skillAdapter.selectAll();
        cvAll.setChecked(true);
    }

    @Override
    public String getClassId() {
        return String.valueOf(mSidebarClassBean.getId());
    }

    @Override
    public String getSubjectId() {
        return defSubjectId + "";
    }

    @Override
    public int getInrpotTpye() {
        return inprotTpye;
    }

    @Override
    public List<SkillBean> getSlelectList() {
        // Copies the selected values into a new list, so the presenter gets a snapshot that later
        // ticks do not change.
        return new ArrayList<>(skillAdapter.getSelectMap().values());
    }

    @Override
    public void finishAty() {
        // Opens the root screen and also closes this one.
        ActivityUtils.startActivity(TeacherRootActivity.class);
        finish();
    }

    @Override
    public int getTempletType() {
        return templetType;
    }

    /***************************  选择监听  ***************************/
    @Override
    public void onSelectSkill(SkillBean bean) {
        // Runs after each item toggle. With 5 skills, 5 selected ticks the select-all box and 4
        // unticks it, while the selection itself is left unchanged.
        Map<Integer, SkillBean> selectMap = skillAdapter.getSelectMap();
        tvInport.setEnabled(selectMap.size() != 0);

        cvAll.setChecked(selectMap.size() == skillAdapter.getData().size());
    }

    /***************************  启动  ***************************/
    public static void startAty(
            SidebarClassBean lessonBean,
            int subjectId,
            String templetName,
            int templetId,
            int templetType) {

        // The keys here must match those read in initViews.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_lesson_bean", lessonBean);
        bundle.putInt("key_subject_id", subjectId);
        bundle.putString("key_templet_name", templetName);
        bundle.putInt("key_templet_id", templetId);
        bundle.putInt("key_templet_type", templetType);

        ActivityUtils.startActivity(bundle, InprotSkillActivity.class);
    }
}
