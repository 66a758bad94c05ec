/*
 * Edits one week skill passed in through the intent extras. initViews reads the WeekSkillBean,
 * builds the value grid and fills the icon, name and category views from it, and initEvent wires
 * each input to write back into that same bean. Every edit path (icon dialog, name text, value
 * grid, category picker) updates the bean and then calls checkContent, which enables the commit
 * button only while all required fields are filled. Committing hands the whole bean to the
 * presenter, and finishAty closes the screen when the presenter calls back.
 */
package com.cmcc.amazingclass.week.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.ui.adapter.SkillValueAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.SkillIconDialog;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.presenter.EditWeekSkillPresenter;
import com.cmcc.amazingclass.week.presenter.view.IEditWeekSkill;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EditWeekSkillActivity extends BaseMvpActivity<EditWeekSkillPresenter> implements IEditWeekSkill {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_score_icon)
    CircleImageView imgScoreIcon;
    @BindView(R.id.ev_score_name)
    EditText evScoreName;
    @BindView(R.id.tv_score_tpye)
    TextView tvScoreTpye;
    @BindView(R.id.rv_score)
    RecyclerView rvScore;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * The skill being edited, read once from the extras in initViews; every listener mutates this
     * same instance, and commit sends it as it stands.
     */
    private WeekSkillBean mSkillBean;

    @Override
    public EditWeekSkillPresenter getPresenter() {
        return new EditWeekSkillPresenter();
    }


    @Override
    public int setResLayoutId() {
        return R.layout.activity_week_edit_skill;
    }

    private SkillValueAdapter valueAdapter;


    @Override
    protected void initViews() {
        super.initViews();

        // The key must match the one startAty writes, and the cast expects the extra to be a
        // WeekSkillBean.
        mSkillBean = (WeekSkillBean) getIntent().getExtras().getSerializable("key_skill_list");

        // A positive stored value selects adapter mode 1, and zero or a negative value selects
        // mode 2; for example, a skill worth 3 opens in mode 1 and one worth -2 in mode 2.
        valueAdapter = new SkillValueAdapter(mSkillBean.getSkillValue() > 0 ? 1 : 2);
        rvScore.setAdapter(valueAdapter);
        // Five columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        rvScore.setLayoutManager(gridLayoutManager);


        // Runs only after valueAdapter exists, because initSkillData pushes the current value into
        // it.
        initSkillData();
    }

    private void initSkillData() {


        setSkillIcon(mSkillBean.getSkillIconUrl());

        evScoreName.setText(mSkillBean.getSkillName());

        tvScoreTpye.setText(mSkillBean.getSkillPropertyName());

        valueAdapter.setSocre(mSkillBean.getSkillValue());

        // Sets the initial button state from the loaded data, so a bean without an icon or a value
        // starts with commit disabled.
        checkContent();

    }

    /**
     * Needs valueAdapter from initViews, because the value listener is attached to it here.
     */
    @Override
    protected void initEvent() {
        super.initEvent();


        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());


        imgScoreIcon.setOnClickListener(v -> showIconDialog());

        // Copies every keystroke into the bean, so commit sends the edited name without reading
        // the field again.
        evScoreName.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                mSkillBean.setSkillName(s.toString());
                checkContent();

            }
        });

        // A category text change only re-checks the button; the category id itself is stored in
        // showSkillProperty's pick callback.
        tvScoreTpye.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkContent();

            }
        });

        tvScoreTpye.setOnClickListener(v -> {

            // Asks the presenter for the category list; the result arrives in showSkillProperty.
            mPresenter.getSkillProperty();


        });


        valueAdapter.setOnSkillValueListener(value -> {

            mSkillBean.setSkillValue(value);
            checkContent();

        });

        btnCommit.setOnClickListener(view -> {

            mPresenter.editWeekSkill(mSkillBean);


        });

    }


    private void showIconDialog() {


        SkillIconDialog skillIconDialog = new SkillIconDialog();
        skillIconDialog.setOnSkillIconListener(url -> {


            setSkillIcon(url);
            checkContent();


        });
        skillIconDialog.show(getSupportFragmentManager(), SkillIconDialog.class.getName());
    }

    /**
     * Shows the image with Glide and stores the URL in the bean, which checkContent reads as the
     * icon requirement.
     */
    private void setSkillIcon(String iconUrl) {

        Glide.with(this).load(iconUrl).into(imgScoreIcon);
        mSkillBean.setSkillIconUrl(iconUrl);


    }


    /**
     * Enables commit only when the value is non-zero, the name field and category label are
     * non-empty, and the bean's icon URL is not empty by Helper.isEmpty; for example, a filled
     * name, category and icon with value 0 still leaves commit disabled.
     */
    private void checkContent() {

        if (mSkillBean.getSkillValue() != 0 && evScoreName.length() != 0 && tvScoreTpye.length() != 0 && !Helper.isEmpty(mSkillBean.getSkillIconUrl())) {

            btnCommit.setEnabled(true);
        } else {

            btnCommit.setEnabled(false);

        }
    }


    @Override
    public String getSkillName() {
        return evScoreName.getText().toString();
    }

    @Override
    public void showSkillProperty(List<WeekDetailSkillTypeBean> types) {


        // Preselects the entry matching the current label text. A pick updates the label, which
        // re-runs checkContent through its text watcher, and also updates the bean's property id.
        new BasePickDialog.Builder(EditWeekSkillActivity.this).setTitleName("行为归类").setDataList(types).setCurrentIndex(tvScoreTpye.getText().toString()).setOnPickSelectLitener(currentIndex -> {
            tvScoreTpye.setText(types.get(currentIndex).name);

            mSkillBean.setSkillPropertyId(types.get(currentIndex).id);

        }).build().show(getSupportFragmentManager(), BasePickDialog.class.getName());

    }


    @Override
    public void finishAty() {

        finish();
    }


    public static void startAty(WeekSkillBean skillBean) {

        Bundle bundle = new Bundle();
        // Stored under the same key that initViews reads.
        bundle.putSerializable("key_skill_list", skillBean);
        ActivityUtils.startActivity(bundle, EditWeekSkillActivity.class);
    }

}
