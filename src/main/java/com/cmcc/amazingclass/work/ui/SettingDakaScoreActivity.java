/*
 * Edits the score part of a check-in item: icon, name, behaviour category, tags, subject and point
 * value, all stored into the ChooseDakaModalBean passed in the "bean" extra. An existing item
 * (isExist 1) prefills the views from the bean. A new item starts with a zero score and, like any
 * item without an icon URL, requests icons from the presenter in initData. Category and subject
 * pickers are shown through the ISettingDakaScore callbacks, tags come back through
 * onActivityResult, and the complete menu validates the form before returning the bean.
 */
package com.cmcc.amazingclass.work.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;
import com.cmcc.amazingclass.common.bean.SkillPropertyBean;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.skill.bean.SkillTagBean;
import com.cmcc.amazingclass.skill.ui.SelectSkillTagActivity;
import com.cmcc.amazingclass.skill.ui.adapter.SkillValueAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.SkillIconDialog;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;
import com.cmcc.amazingclass.work.presenter.SettingDakaScorePresenter;
import com.cmcc.amazingclass.work.presenter.view.ISettingDakaScore;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 创建打卡
 * 打卡分数
 */
public class SettingDakaScoreActivity extends BaseMvpActivity<SettingDakaScorePresenter> implements ISettingDakaScore {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_score_icon)
    CircleImageView imgScoreIcon;
    @BindView(R.id.btn_edit_skill_icon)
    RelativeLayout btnEditSkillIcon;
    @BindView(R.id.ev_score_name)
    EditText evScoreName;
    @BindView(R.id.tv_score_tpye)
    TextView tvScoreTpye;
    @BindView(R.id.tv_skill_tag)
    TextView tvSkillTag;
    @BindView(R.id.tv_lesson)
    TextView tvLesson;
    @BindView(R.id.rv_score)
    RecyclerView rvScore;
    /**
     * Grid of selectable score values; its listener writes the chosen score into the bean.
     */
    private SkillValueAdapter valueAdapter;
    /**
     * Must be supplied by the caller, because initViews reads isExist from it without a null
     * check.
     */
    private ChooseDakaModalBean dakaModalBean;

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.complete);
        dakaModalBean = (ChooseDakaModalBean) getIntent().getSerializableExtra("bean");
        valueAdapter = new SkillValueAdapter(true);
        rvScore.setAdapter(valueAdapter);
        // Five score cells per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, LinearLayout.VERTICAL, false);
        rvScore.setLayoutManager(gridLayoutManager);
        // isExist 1 marks an item that was already filled in once. backResult sets it, so
        // reopening the screen with the returned bean prefills every field.
        if (dakaModalBean.isExist == 1) {
            ImageManager.getInstance().loadImage(this, imgScoreIcon, dakaModalBean.skillIconUrl, ImageManager.ImageType.NARMOL);
            evScoreName.setText(dakaModalBean.skillName);
            tvScoreTpye.setText(dakaModalBean.skillPropertyName);
            //标签显示
            tvSkillTag.setText(SkillTagBean.getTagNames(dakaModalBean.tagIds));
            tvLesson.setText(dakaModalBean.subjectName);
            valueAdapter.setSocre(dakaModalBean.skillValue);
        } else {
            // A new item starts unscored, so backResult rejects it until a value is chosen.
            dakaModalBean.skillValue = 0;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The click is reported as unconsumed; backResult alone decides whether the screen
                // closes.
                backResult();
                return false;
            }
        });
        imgScoreIcon.setOnClickListener(view -> showIconDialog());
        // Asks the presenter for the category list; showSkillProperty turns such a list into a
        // picker.
        tvScoreTpye.setOnClickListener(view -> mPresenter.getSkillProperty());
        // Every score tap overwrites skillValue immediately, before the form is confirmed.
        valueAdapter.setOnSkillValueListener((score) -> dakaModalBean.skillValue = score);
        tvSkillTag.setOnClickListener(view -> {
            // Request code 3 matches the check in onActivityResult, and the current tagIds are
            // handed to the tag screen.
            SelectSkillTagActivity.startAty(SettingDakaScoreActivity.this, 3, UserCacheUtils.getSchoolId(), dakaModalBean.tagIds);
        });
        tvLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击科目
                mPresenter.getDakaSubjects();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A new item, or one without an icon URL, gets an icon list requested from the presenter;
        // an existing item that has an icon keeps it.
        if (dakaModalBean.isExist == 0 || TextUtils.isEmpty(dakaModalBean.skillIconUrl)) {
            mPresenter.getRandomSkillIconList();
        }
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_setting_daka_score;
    }

    @Override
    public SettingDakaScorePresenter getPresenter() {
        return new SettingDakaScorePresenter();
    }

    @Override
    public void showSkillIcon(String url) {
        //加载图片
        Glide.with(this).load(url).into(imgScoreIcon);
        // Storing the URL here is what satisfies the icon check in backResult; the icon dialog's
        // choice also lands here.
        dakaModalBean.skillIconUrl = url;
    }

    private void showIconDialog() {
        SkillIconDialog skillIconDialog = new SkillIconDialog();
        skillIconDialog.setOnSkillIconListener(url -> showSkillIcon(url));
        skillIconDialog.show(getSupportFragmentManager(), SkillIconDialog.class.getName());
    }

    @Override
    public void showSkillProperty(List<SkillPropertyBean> propertyBeans) {
        // The picker opens on the entry matching the current label text. A selection writes both
        // the category name and its id into the bean.
        new BasePickDialog.Builder(this)
                .setTitleName("行为归类")
                .setDataList(propertyBeans)
                .setCurrentIndex(tvScoreTpye.getText().toString())
                .setOnPickSelectLitener(new BasePickDialog.OnPickSelectLitener() {
                    @Override
                    public void onSelect(int position) {
                        //保存
                        tvScoreTpye.setText(propertyBeans.get(position).getName());
                        dakaModalBean.skillPropertyName = propertyBeans.get(position).getName();
                        dakaModalBean.skillPropertyId = propertyBeans.get(position).getId();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), BasePickDialog.class.getName());
    }

    @Override
    public void showDakaSubjects(List<ClassSubjectBean> classSubjectBeans) {
        // Same picker flow as showSkillProperty but for subjects, with an empty title; a selection
        // stores subjectName and subjectId.
        new BasePickDialog.Builder(this)
                .setTitleName("")
                .setDataList(classSubjectBeans)
                .setCurrentIndex(tvLesson.getText().toString())
                .setOnPickSelectLitener(new BasePickDialog.OnPickSelectLitener() {
                    @Override
                    public void onSelect(int position) {
                        //保存
                        tvLesson.setText(classSubjectBeans.get(position).getSubjectName());
                        dakaModalBean.subjectName = classSubjectBeans.get(position).getSubjectName();
                        dakaModalBean.subjectId = classSubjectBeans.get(position).getId();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), BasePickDialog.class.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results from the tag screen (request 3) are used, and a null intent
        // leaves the tags unchanged.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            //刷新标签
            if (data != null) {
                // The returned list replaces tagIds entirely rather than merging with the old one.
                List<SkillTagBean> skillTagBeans = (List<SkillTagBean>) data.getExtras().getSerializable("key_skill_tags");
                tvSkillTag.setText(SkillTagBean.getTagNames(skillTagBeans));
                dakaModalBean.tagIds = skillTagBeans;
            }
        }

    }

    private void backResult() {
        // Checks the icon, then the name, then the category, then a score of at least 1, stopping
        // at the first gap with a toast. For example, a filled form with skillValue 0 shows only
        // the score message.
        if (TextUtils.isEmpty(dakaModalBean.skillIconUrl)) {
            ToastUtils.showShort("请选择头像");
            return;
        }
        if (TextUtils.isEmpty(evScoreName.getText().toString())) {
            ToastUtils.showShort("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(tvScoreTpye.getText().toString())) {
            ToastUtils.showShort("请选择类别");
            return;
        }
        if (dakaModalBean.skillValue < 1) {
            ToastUtils.showShort("请选择分值");
            return;
        }
        dakaModalBean.skillName = evScoreName.getText().toString();
        // The subject is taken from the label text, so a prefilled subject that was never
        // re-picked is kept as shown.
        dakaModalBean.subjectName = tvLesson.getText().toString();
        // Marks the item as filled so the next visit takes the prefill path in initViews.
        dakaModalBean.isExist = 1;
        Intent intent = new Intent();
        intent.putExtra("bean", dakaModalBean);
        // As on the frequency screen, the bean is returned with RESULT_CANCELED.
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
