/*
 * Shows one notice-type work item passed in through the launch intent: its date, content text,
 * photo grid, optional voice clip, class name, and a counter of how many have checked or confirmed
 * it. The presenter from getPresenter can read the item's id through getWorkId and can close the
 * screen through finishAty. Count updates arrive as event-bus messages on the main thread. Each
 * matching message writes the new number into the shared mWorkBean and reruns initWorkNotice to
 * redraw the counter. Sound playback is stopped in onStop and released in onDestroy.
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

public class NotifyDetailActiviaty extends BaseMvpActivity<WorkDetailPresenter> implements IWorkDetail {


    /**
     * Item read from the intent in initViews. The menu actions, the counter and both event
     * handlers read and update this one object.
     */
    private WorkBean mWorkBean;

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_content_text)
    TextView tvContentText;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.img_work_verify_type)
    ImageView imgWorkVerifyType;
    @BindView(R.id.tv_verify_type)
    TextView tvVerifyType;
    @BindView(R.id.tv_verify_num)
    TextView tvVerifyNum;
    @BindView(R.id.tv_verify_total_num)
    TextView tvVerifyTotalNum;
    @BindView(R.id.btn_verify)
    LinearLayout btnVerify;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;

    @Override
    protected boolean isRegisterEvent() {
        // Opts this screen into event registration, which the two @Subscribe handlers below rely
        // on for live count updates.
        return true;
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_notify_detail;
    }

    @Override
    public WorkDetailPresenter getPresenter() {
        return new WorkDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The back button is wired before the null check, so it still works when no item was
        // passed.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // Expects the extras that startAty puts under this key. If the item is null, setup stops
        // here and leaves only the back button and the layout's default views.
        mWorkBean = (WorkBean) getIntent().getExtras().getSerializable("key_work_bean");
        if (mWorkBean == null) {
            return;
        }
        // The overflow menu is added only once an item exists, because both its delete and share
        // actions need mWorkBean.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.dot);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            showPopMeun();
            return true;
        });
        // The title shows only the month and day of the creation time. tvReleaseTime below shows
        // the elapsed time since then instead.
        String time = TimeUtils.millis2String(mWorkBean.getCreateTime(), DateUtils.getSimpleDateFormat("MM月dd日"));
        tvWorkName.setText(time);
        if (Helper.isEmpty(mWorkBean.getContent())) {
            tvContentText.setVisibility(View.GONE);
        } else {
            tvContentText.setVisibility(View.VISIBLE);
            tvContentText.setText(mWorkBean.getContent());
        }
        nineGridView.setAdapter(new NineAdapter<>(this, mWorkBean.getPhotos()));
        tvReleaseTime.setText(DateUtils.timeDiffText(new Date(mWorkBean.getCreateTime()), new Date(System.currentTimeMillis())));
        // The voice view is shown only when a voice source exists. Its close button is hidden
        // because this screen only plays the clip.
        if (Helper.isNotEmpty(mWorkBean.getVoice())) {
            audioView.setSoundResource(mWorkBean.getVoice(), mWorkBean.getVoiceSecond(), 0);
            audioView.setVisibility(View.VISIBLE);
            audioView.hideCloseBtn();
        } else {
            audioView.setVisibility(View.GONE);
        }
        tvClassName.setText(mWorkBean.getClassName());
        initWorkNotice();
    }


    /**
     * Redraws the counter from mWorkBean. It runs once during setup and again on each matching
     * count event, so the numbers follow live updates.
     */
    private void initWorkNotice() {
        if (Helper.isNotEmpty(mWorkBean)) {
            WorkNoticeBean workNoticeBean = mWorkBean.getHomeWorkNotice();
            // The total is shown for both feedback types; only the counted figure, icon, label and
            // target screen differ.
            tvVerifyTotalNum.setText(String.valueOf(workNoticeBean.getTotalNum()));
            // feedback type: 0 = checked, 1 = confirmed
            switch (mWorkBean.getFeedBack()) {
                // Any feedback value other than 0 or 1 leaves the icon, label, count and click
                // action as the layout set them.
                case 0:
                    imgWorkVerifyType.setImageResource(R.mipmap.ic_verify_1);
                    tvVerifyType.setText("已查看");
                    tvVerifyNum.setText(String.valueOf(workNoticeBean.getChecked()));
                    // Setting the listener replaces the previous one, so repeated redraws still
                    // leave exactly one click action.
                    btnVerify.setOnClickListener(v -> CheckStatusActivity.startAty(mWorkBean));
                    break;
                case 1:
                    imgWorkVerifyType.setImageResource(R.mipmap.ic_verify_3);
                    tvVerifyType.setText("已确认");
                    tvVerifyNum.setText(String.valueOf(workNoticeBean.getVerified()));
                    btnVerify.setOnClickListener(v -> VerifyStatusActivity.startAty(mWorkBean));
                    break;
            }
        }
    }

    @Override
    public String getWorkId() {
        // Turns the numeric id into a string. A null mWorkBean throws a NullPointerException here,
        // so this must not be called before initViews has stored an item.
        return String.valueOf(mWorkBean.getId());
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyCountEvent(VerifyCountEntity verifyCountEntity) {
        // Events for other items are ignored. A matching event replaces the stored verified count
        // instead of adding to it; for example, a count of 3 followed by an event carrying 5 shows
        // 5.
        if (mWorkBean.getId() == verifyCountEntity.getData().getDynamicId()) {
            mWorkBean.getHomeWorkNotice().setVerified(verifyCountEntity.getData().getNum());
            initWorkNotice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CheckCountEvent(CheckCountEntity checkCountEntity) {
        // Works like the verify handler, but for the checked count, which the case 0 branch of
        // initWorkNotice displays.
        if (mWorkBean.getId() == checkCountEntity.getData().getDynamicId()) {
            mWorkBean.getHomeWorkNotice().setChecked(checkCountEntity.getData().getNum());
            initWorkNotice();
        }
    }

    @SuppressLint("RestrictedApi")
    private void showPopMeun() {
        // The popup is anchored to the toolbar and aligned to its end edge.
        PopupMenu popupMenu = new PopupMenu(this, statusBarShadow.titleToolBar, Gravity.END);
        popupMenu.inflate(R.menu.parent_status);
        //让其显示icon
        try {
            // Reads the private mPopup field of the support PopupMenu. If the field is absent or
            // inaccessible, the stack trace is printed and the menu still shows, only without
            // icons.
            Field mPopup = popupMenu.getClass().getDeclaredField("mPopup");
            mPopup.setAccessible(true);
            MenuPopupHelper mPopupHelper = (MenuPopupHelper) mPopup.get(popupMenu);
            mPopupHelper.setForceShowIcon(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    // Deletion is left to the presenter, which can obtain the id through
                    // getWorkId.
                    mPresenter.deleteWork();
                    break;
                case R.id.action_share:
                    // The share content is built from the whole work item, not from the views on
                    // screen.
                    ShareDialog.newInstance(ShareUtils.provideWorkShareBuilder(mWorkBean))
                            .show(getSupportFragmentManager(), ShareDialog.class.getName());
                    break;

            }
            return true;
        });
        popupMenu.show();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the screen leaves view; the shared player is only released in
        // onDestroy.
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundPlayManager.getInstance().release();
    }

    /**
     * Launches this screen with the item serialized under the same key that initViews reads, so
     * the two key strings must stay in step.
     */
    public static void startAty(WorkBean workBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_work_bean", workBean);
        ActivityUtils.startActivity(bundle, NotifyDetailActiviaty.class);
    }
}
