/*
 * Shows one class notice to a parent, rebuilt entirely from the ParentDataBean that startAty puts
 * in the launch bundle under "key_parent_data". initViews reads that bean back and hands it to
 * initNotify, which fills the header, text, voice clip, photo grid, relative date and confirmation
 * area. It hides each optional section when its data is empty. When a confirmation is requested
 * but not yet given, the button calls the presenter. The presenter's verifySuccess callback
 * re-runs initNotify on the same stored bean, without reloading it. Shared sound playback is
 * stopped on onStop and released on onDestroy.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.presenter.ClassNotifyDetailPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IClassNotifyDetail;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class ClassClassNotifyDetailActivity extends BaseMvpActivity<ClassNotifyDetailPresenter> implements IClassNotifyDetail {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_teacher_head)
    CircleImageView imgTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_verify)
    Button btnVerify;
    @BindView(R.id.tv_parent_verify_num)
    TextView tvParentVerifyNum;
    @BindView(R.id.tv_verify_hint)
    TextView tvVerifyHint;
    @BindView(R.id.layout_verify_num)
    LinearLayout layoutVerifyNum;

    /**
     * The bean read from the launch intent. verifySuccess redraws from it, so the screen shows
     * whatever state this object holds at that moment.
     */
    private ParentDataBean mClassNotifyBean;

    @Override
    public ClassNotifyDetailPresenter getPresenter() {
        return new ClassNotifyDetailPresenter();
    }


    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // This needs the activity to be started with an extras bundle that holds the bean under
        // this key, as startAty does. The bundle and the bean are used without null checks.
        mClassNotifyBean = (ParentDataBean) getIntent().getExtras().getSerializable("key_parent_data");
        initNotify(mClassNotifyBean);
    }

    private void initNotify(ParentDataBean notifyBean) {
        //顶部
        Glide.with(this).load(notifyBean.getIconUrl()).into(imgTeacherHead);
        tvTeacherName.setText(notifyBean.getUserName());
        tvClassName.setText(notifyBean.getClassName());
        //内容
        String content = notifyBean.getContent();
        if (Helper.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        //语音
        audioView.hideCloseBtn();
        String voiceUrl = notifyBean.getVoice();
        if (Helper.isEmpty(voiceUrl)) {
            audioView.setVisibility(View.GONE);
        } else {
            audioView.setVisibility(View.VISIBLE);
            audioView.setSoundResource(voiceUrl, notifyBean.getVoiceSecond(), 0);
        }
        //图片
        List photosList = notifyBean.getPhotos();
        if (Helper.isEmpty(photosList)) {
            nineGridView.setVisibility(View.GONE);
        } else {
            NineAdapter mNineAdapter = new NineAdapter(this, photosList, 99);
            nineGridView.setAdapter(mNineAdapter);
            nineGridView.setVisibility(View.VISIBLE);
        }
        //时间
        Date releaseDate = new Date(notifyBean.getCreateTime());
        String releaseDateStr = DateUtils.timeDiffText2(releaseDate);
        tvDate.setText(releaseDateStr);
        //是否确认
        int isVerify = notifyBean.getFeedBack();
        // A feedBack of 0 means no confirmation is asked for, so the button is hidden entirely.
        // Any other value shows it.
        if (isVerify == 0) {
            btnVerify.setVisibility(View.GONE);
        } else {
            btnVerify.setVisibility(View.VISIBLE);
            int verifyState = notifyBean.getVerify();
            // A verify value of 2 marks the notice as already confirmed, giving a disabled button.
            // Every other value leaves it tappable.
            if (verifyState == 2) {
                btnVerify.setEnabled(false);
                btnVerify.setText("已确认");
            } else {
                btnVerify.setEnabled(true);
                btnVerify.setText("点击确认");
                // On a later redraw in the confirmed state, this listener stays attached; the
                // disabled state is what stops repeat taps.
                btnVerify.setOnClickListener(v -> mPresenter.verifyNotice(notifyBean));
            }
        }
        //家长确认/查看人数
        if (isVerify != 0) {
            tvParentVerifyNum.setText(notifyBean.getVerifyNumber() + "位");
            tvVerifyHint.setText("家长已确认");
        } else {
            tvParentVerifyNum.setText(notifyBean.getCheckNumber() + "位");
            tvVerifyHint.setText("家长已查看");
        }

    }

    @Override
    public void verifySuccess() {
        //确认后刷新
        initNotify(mClassNotifyBean);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any clip that is playing once the screen leaves the foreground, so audio does not
        // continue behind other screens.
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player's resources only when the activity is destroyed, not on every
        // stop.
        SoundPlayManager.getInstance().release();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_notify_dateil;
    }

    /**
     * This is the entry point that produces the bundle initViews expects.
     */
    public static void startAty(ParentDataBean notifyBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_parent_data", notifyBean);
        ActivityUtils.startActivity(bundle, ClassClassNotifyDetailActivity.class);
    }
}
