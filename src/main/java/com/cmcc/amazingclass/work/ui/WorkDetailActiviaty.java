/*
 * Shows one work item in detail, read from the WorkBean in the launching Intent: date, class,
 * text, photos, voice clip, and a counter with a button that leads to a status screen.
 * initWorkNotice draws the counter block, and the two count event handlers re-run it after
 * updating the bean, so the view follows live counts. A toolbar menu opens a popup with share and
 * delete actions. Delete goes to the presenter, which takes the id from getWorkId and can close
 * the screen through finishAty. Voice playback uses the shared SoundPlayManager, which is stopped
 * on stop and released on destroy.
 */
package com.cmcc.amazingclass.work.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.WorkNoticeBean;
import com.cmcc.amazingclass.common.mqtt.bean.CheckCountEntity;
import com.cmcc.amazingclass.common.mqtt.bean.VerifyCountEntity;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.presenter.WorkDetailPresenter;
import com.cmcc.amazingclass.work.presenter.view.IWorkDetail;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.lzy.ninegrid.NineGridView;

import java.lang.reflect.Field;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看作业详情
 */

public class WorkDetailActiviaty extends BaseMvpActivity<WorkDetailPresenter> implements IWorkDetail {
    @BindView(R.id.img_work_verify_type)
    ImageView imgWorkVerifyType;
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_content_text)
    TextView tvContentText;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.tv_verify_num)
    TextView tvVerifyNum;
    @BindView(R.id.tv_verify_total_num)
    TextView tvVerifyTotalNum;
    @BindView(R.id.btn_verify)
    LinearLayout btnVerify;
    @BindView(R.id.tv_verify_type)
    TextView tvVerifyType;
    private WorkBean mWorkBean;

    @Override
    public WorkDetailPresenter getPresenter() {
        return new WorkDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // Precondition: the bean must be in the extras under key_work_bean, as startAty puts it,
        // since every line below reads from it.
        mWorkBean = (WorkBean) getIntent().getExtras().getSerializable("key_work_bean");
        statusBarShadow.titleToolBar.inflateMenu(R.menu.dot);
        // Any toolbar menu item opens the popup, and returning true marks the click as handled.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            showPopMeun();
            return true;
        });
        // The name line shows the creation date as month and day, formatted from the millisecond
        // timestamp in createTime.
        String date = TimeUtils.millis2String(mWorkBean.getCreateTime(), DateUtils.getSimpleDateFormat("MM月dd日"));
        tvWorkName.setText(date);
        // Empty text hides the view so that it takes no space.
        if (Helper.isEmpty(mWorkBean.getContent())) {
            tvContentText.setVisibility(View.GONE);
        } else {
            tvContentText.setVisibility(View.VISIBLE);
            tvContentText.setText(mWorkBean.getContent());
        }
        nineGridView.setAdapter(new NineAdapter<>(this, mWorkBean.getPhotos()));
        // The relative time between creation and now is computed once here and is not refreshed
        // while the screen stays open.
        tvReleaseTime.setText(DateUtils.timeDiffText(new Date(mWorkBean.getCreateTime()), new Date(System.currentTimeMillis())));
        if (Helper.isNotEmpty(mWorkBean.getVoice())) {
            // The close button is hidden, so the clip can be played here but not removed.
            audioView.setSoundResource(mWorkBean.getVoice(), mWorkBean.getVoiceSecond(), 0);
            audioView.setVisibility(View.VISIBLE);
            audioView.hideCloseBtn();
        } else {
            audioView.setVisibility(View.GONE);
        }
        tvClassName.setText(mWorkBean.getClassName());
        initWorkNotice();
    }

    private void initWorkNotice() {
        // The total is shown in every case that is drawn; the counter, icon and target screen
        // depend on feedBack.
        if (Helper.isNotEmpty(mWorkBean)) {
            WorkNoticeBean workNoticeBean = mWorkBean.getHomeWorkNotice();
            tvVerifyTotalNum.setText(String.valueOf(workNoticeBean.getTotalNum()));
            // feedBack 0 shows the checked count and opens CheckStatusActivity, and feedBack 1
            // shows the submitted count and opens SubmitStatusActivity. Any other value leaves the
            // icon, label, count and click listener as they were. Running this again replaces the
            // click listener rather than adding a second one.
            if (mWorkBean.getFeedBack() == 0) {
                imgWorkVerifyType.setImageResource(R.mipmap.ic_verify_1);
                tvVerifyType.setText("已查看");
                tvVerifyNum.setText(String.valueOf(workNoticeBean.getChecked()));
                btnVerify.setOnClickListener(v -> CheckStatusActivity.startAty(mWorkBean));
            } else if (mWorkBean.getFeedBack() == 1) {
                imgWorkVerifyType.setImageResource(R.mipmap.ic_verify_3);
                tvVerifyType.setText("已提交");
                tvVerifyNum.setText(String.valueOf(workNoticeBean.getSubmitNum()));
                btnVerify.setOnClickListener(v -> SubmitStatusActivity.startAty(mWorkBean));
            }
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * 监听被查看次数变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyCountEvent(VerifyCountEntity verifyCountEntity) {
        // Only events for this item's id are applied. The bean is updated before the redraw, so
        // initWorkNotice reads the new value.
        if (mWorkBean.getId() == verifyCountEntity.getData().getDynamicId()) {
            mWorkBean.getHomeWorkNotice().setVerified(verifyCountEntity.getData().getNum());
            initWorkNotice();
        }
    }

    /**
     * 监听能查看的次数变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CheckCountEvent(CheckCountEntity checkCountEntity) {
        if (mWorkBean.getId() == checkCountEntity.getData().getDynamicId()) {
            // Updates the checked count that the feedBack 0 branch displays, then redraws the
            // counter block.
            mWorkBean.getHomeWorkNotice().setChecked(checkCountEntity.getData().getNum());
            initWorkNotice();
        }
    }

    /**
     * MenuPopupHelper is a restricted support-library API, which is why lint is suppressed here.
     */
    @SuppressLint("RestrictedApi")
    private void showPopMeun() {
        PopupMenu popupMenu = new PopupMenu(this, statusBarShadow.titleToolBar, Gravity.END);
        popupMenu.inflate(R.menu.parent_status);
        try {
            // PopupMenu does not show item icons by default, so its private mPopup field is read
            // by reflection to force them on. If the field is missing or cannot be accessed, the
            // error is printed and the menu still opens without icons.
            Field mFiled = popupMenu.getClass().getDeclaredField("mPopup");
            mFiled.setAccessible(true);
            MenuPopupHelper mMenuHelper = (MenuPopupHelper) mFiled.get(popupMenu);
            mMenuHelper.setForceShowIcon(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_share:
                    // The share dialog is built from this work item and added to the fragment
                    // manager under its class name as the tag.
                    ShareDialog dialog = ShareDialog.newInstance(ShareUtils.provideWorkShareBuilder(mWorkBean));
                    dialog.show(getSupportFragmentManager(), ShareDialog.class.getName());
                    break;
                case R.id.action_delete:
                    // The presenter handles deletion; this screen stays open here, and closing it
                    // is left to finishAty.
                    mPresenter.deleteWork();
                    break;
                default:
                    break;
            }
            return true;
        });
        popupMenu.show();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops any clip started from audioView when the screen leaves the foreground.
        SoundPlayManager.getInstance().stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player once this screen is gone for good.
        SoundPlayManager.getInstance().release();
    }


    @Override
    public int setResLayoutId() {
        return R.layout.activity_work_detail;
    }

    @Override
    public String getWorkId() {
        return String.valueOf(mWorkBean.getId());
    }

    @Override
    public void finishAty() {
        finish();
    }

    public static void startAty(WorkBean workBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_work_bean", workBean);
        ActivityUtils.startActivity(bundle, WorkDetailActiviaty.class);
    }
}
