/*
 * The dialog plays a short random draw over a list of groups and reports the group it stops on.
 * The groups arrive as a serialized argument. initViews starts a 1.5-second CountDownTimer that,
 * every 150 ms, picks a random group, shows its member images and name, and stores it in
 * mShownGroup. When the timer finishes, the dialog dismisses itself and passes the last shown
 * group to the listener, if one is set. onDestroyView cancels the timer.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.GroupHeadLayout;
import com.velradex.core.ui.dialog.BaseDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

public class GroupRandomDialog extends BaseDialog {
    @BindView(R.id.group_head_layout)
    GroupHeadLayout groupHeadLayout;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    private List<GroupBean> groupBeans;
    private CountDownTimer mCountDownTimer;
    /**
     * The group most recently displayed, so that the reported result matches what the user last
     * saw.
     */
    private GroupBean mShownGroup;

    private OnGroupRandomResultListener onGroupRandomResultListener;

    public static GroupRandomDialog newInstance(List<GroupBean> groupBeans) {
        Bundle args = new Bundle();
        // The list is cast to Serializable, so a List implementation that is not Serializable
        // throws ClassCastException here.
        args.putSerializable("key_group_list", (Serializable) groupBeans);
        GroupRandomDialog fragment = new GroupRandomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int screenWidth = ScreenUtils.getScreenWidth();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The size is derived from the screen width. For example, a width of 1080 gives 1026 by
        // 1188 pixels.
        layoutParams.width = (int) (screenWidth * 0.95f);
        layoutParams.height = (int) (screenWidth * 1.1f);
        dialog.getWindow().setAttributes(layoutParams);

        // Outside touches do not close the dialog; its own onFinish dismisses it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        groupBeans = (List<GroupBean>) getArguments().getSerializable("key_group_list");
        groupHeadLayout.setImageWidth(130);
        // Ticks every 150 ms for 1500 ms, so the displayed group changes about ten times.
        mCountDownTimer = new CountDownTimer(1500, 150) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips ticks that arrive after the fragment is detached or before the views are
                // bound.
                if (!isAdded() || tvGroupName == null) {
                    return;
                }
                GroupBean groupBean = randomGroup();
                if (Helper.isNotEmpty(groupBean)) {
                    mShownGroup = groupBean;
                    groupHeadLayout.setImageUrl(groupBean.getList());
                    tvGroupName.setText(groupBean.getGroupName());
                }
            }


            @Override
            public void onFinish() {
                // Once the fragment is detached, nothing is dismissed or reported.
                if (!isAdded()) {
                    return;
                }
                dismiss();
                if (onGroupRandomResultListener != null) {
                    // Reports the group shown last; randomGroup() only returns null when there is no group to pick from
                    GroupBean groupBean = mShownGroup != null ? mShownGroup : randomGroup();
                    if (groupBean != null) {
                        onGroupRandomResultListener.onGroupRandomResult(groupBean);
                    }
                }
            }
        };
        mCountDownTimer.start();
    }

    private GroupBean randomGroup() {
        if (Helper.isNotEmpty(groupBeans)) {
            int maxCount = groupBeans.size();
            // Example trace for four groups: nextInt gives 0 to 3, x % 4 + 1 gives 1 to 4, and
            // get(x - 1) reads index 0 to 3.
            int x = new Random().nextInt(maxCount);
            x = x % (maxCount - 1 + 1) + 1;
            if (x <= maxCount) {
                GroupBean groupBean = groupBeans.get(x - 1);
                return groupBean;
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so that no tick or finish runs after the view is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_group_random;
    }

    /**
     * The listener must be set before the timer finishes, or the result is not delivered.
     */
    public void setOnGroupRandomResultListener(final OnGroupRandomResultListener onGroupRandomResultListener) {
        this.onGroupRandomResultListener = onGroupRandomResultListener;
    }

    public interface OnGroupRandomResultListener {
        void onGroupRandomResult(GroupBean groupBean);
    }
}
