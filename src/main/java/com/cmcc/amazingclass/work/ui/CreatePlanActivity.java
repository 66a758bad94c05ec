/*
 * Composes a study plan for one subject, reusing the views inherited from AddWorkActivity (content
 * field, feedback switch, audio view, class list adapter, base layout). initViews reads the
 * subject id and name from the launch extras that startAty writes. It then shows a one-time
 * full-screen guide image and restores any draft kept in SPUtils under the subject name. Back
 * navigation first dismisses an unseen guide; after that it either offers to save the current
 * state as a Gson JSON draft or clears the draft and finishes.
 */
package com.cmcc.amazingclass.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.work.bean.SaveStudyPlanBean;
import com.cmcc.amazingclass.work.presenter.CreatePlanPresenter;
import com.cmcc.amazingclass.work.presenter.view.ICreatePlan;
import com.google.gson.Gson;

public class CreatePlanActivity
        extends
        AddWorkActivity<CreatePlanPresenter>
        implements ICreatePlan {

    @BindView(R.id.work_parent_switch)
    Switch workParentSwitch;
    @BindView(R.id.work_parent_visible_rl)
    RelativeLayout workParentVisibleRl;


    /**
     * Both subject fields come from the launch extras. mSubjectName also serves as the SPUtils key
     * for the draft, so subjects sharing a name share one draft.
     */
    private int mSubjectId;
    private String mSubjectName;
    private ImageView imageView;
    /**
     * Once this preference is true, the guide image is never built again, neither here nor in
     * onBackPressed.
     */
    private final String KEY_IS_SHOW_GUIDE = "key_is_show_guide";

    @Override
    public CreatePlanPresenter getPresenter() {
        return new CreatePlanPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the activity expects to be launched with the
        // Bundle that startAty builds.
        mSubjectId = intent.getExtras().getInt("key_subject_id");
        mSubjectName = intent.getExtras().getString("key_subject_name");
        etContentText.setHint("请输入" + mSubjectName + "学习安排");
        // Turning feedback off hides the parent-visibility row and unchecks its switch, so a
        // hidden row never keeps a checked state.
        switchFeedback.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    workParentVisibleRl.setVisibility(View.VISIBLE);
                } else {
                    workParentVisibleRl.setVisibility(View.GONE);
                    workParentSwitch.setChecked(false);
                }
            }
        });
        // The guide appears only until it is dismissed, either by a tap here or by the first back
        // press.
        if (!SPUtils.getInstance().getBoolean(KEY_IS_SHOW_GUIDE, false)) {
            imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundColor(getResources().getColor(R.color.black));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            ImageManager.getInstance().loadImage(this, imageView, R.mipmap.icon_guide_create_work_plan, ImageManager.ImageType.NARMOL);
            // The guide is added last to baseRl, so it is drawn over the whole form until it is
            // removed.
            baseRl.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SPUtils.getInstance().put(KEY_IS_SHOW_GUIDE, true);
                    baseRl.removeView(imageView);
                }
            });
        }
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Feedback defaults to on before the draft is restored; getSaveInfo may then switch it off
        // again.
        switchFeedback.setChecked(true);
        getSaveInfo();
    }

    /**
     * 草稿箱
     */
    private void getSaveInfo() {
        // A draft is skipped when nothing is stored or it was cleared on exit. Otherwise each
        // saved part is applied only if it is present.
        String str = SPUtils.getInstance().getString(mSubjectName);
        if (Helper.isNotEmpty(str)) {
            SaveStudyPlanBean bean = new Gson().fromJson(str, SaveStudyPlanBean.class);
            if (Helper.isNotEmpty(bean)) {
                etContentText.setText(bean.content);
                if (Helper.isNotEmpty(bean.photos)) {
                    addPhotos(bean.photos);
                }
                if (Helper.isNotEmpty(bean.voice)) {
                    audioView.setSoundResource(bean.voice, Integer.parseInt(bean.duration), 0);
                }
                // A value of 1 restores feedback on. Any other value turns the feedback switch
                // off.
                if (bean.isParentFeedback == 1) {
                    switchFeedback.setChecked(true);
                    // Only 1 re-checks the parent switch. The other values saved by
                    // getWorkParentVisible, 2 and -1, leave it unchecked.
                    if (bean.isParentVisible == 1) {
                        workParentSwitch.setChecked(true);
                    }
                } else {
                    switchFeedback.setChecked(false);
                }
                if (Helper.isNotEmpty(bean.chooseClass)) {
                    mClassListAdapter.setNewData(bean.chooseClass);
                }
            }
        }
    }

    @Override
    public String getSubjectId() {
        return String.valueOf(mSubjectId);
    }

    @Override
    public int getWorkParentVisible() {
        // The row's visibility decides the code. With feedback off the row is GONE and the result
        // is -1. With feedback on, a checked switch gives 1 and an unchecked one gives 2.
        if (workParentVisibleRl.getVisibility() == View.GONE) {
            return -1;
        } else {
            if (workParentSwitch.isChecked()) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the guide is still unseen, back only marks it seen and removes it. The activity
        // stays open, and the next back press reaches the draft logic.
        if (!SPUtils.getInstance().getBoolean(KEY_IS_SHOW_GUIDE, false)) {
            SPUtils.getInstance().put(KEY_IS_SHOW_GUIDE, true);
            if (imageView != null) {
                baseRl.removeView(imageView);
            }
        } else {
            // When isHave reports true, the dialog decides between saving and discarding.
            // Otherwise any stored draft for this subject is cleared before finishing.
            if (isHave()) {
                saveDialog();
            } else {
                SPUtils.getInstance().put(mSubjectName, "");
                finish();
            }
        }
    }

    /**
     * 是否保存
     */
    private void saveDialog() {
        AgilityDialog.Buidler builder = new AgilityDialog.Buidler()
                .setContent("将编辑内容保存到草稿?")
                .setCancelText("不保存")
                .setConfirmText("保存并退出")
                .setCleanListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // "Don't save" overwrites the draft with an empty string. getSaveInfo then
                        // finds nothing to restore.
                        SPUtils.getInstance().put(mSubjectName, "");
                        finish();
                    }
                })
                .setConfirmListener(view -> {
                    // Snapshots every restorable part of the form into the bean. getSaveInfo reads
                    // back these same fields, so any new field must be added in both places.
                    SaveStudyPlanBean bean = new SaveStudyPlanBean();
                    bean.content = getContent();
                    bean.photos = getPhotos();
                    bean.voice = getVoice();
                    bean.duration = getVoiceSecond();
                    bean.isParentFeedback = getFeedBack();
                    bean.isParentVisible = getWorkParentVisible();
                    bean.chooseClass = getReleaseClassList();
                    String str = new Gson().toJson(bean);
                    SPUtils.getInstance().put(mSubjectName, str);
                    finish();
                });
        builder.build().show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }

    /**
     * Writes exactly the two extra keys that initViews reads. The name doubles as the draft key.
     */
    public static void startAty(int subjectId, String subjectName) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_subject_id", subjectId);
        bundle.putString("key_subject_name", subjectName);
        ActivityUtils.startActivity(bundle, CreatePlanActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_add_work;
    }

}
