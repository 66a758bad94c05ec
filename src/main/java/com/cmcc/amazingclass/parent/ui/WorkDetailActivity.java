/*
 * Shows one homework item by placing a single state-dependent fragment in R.id.fl_content.
 * initData reads the item from "key_parent_data" and initContentPage picks the fragment from its
 * feedBack, verify, isComment and isRevise values. A PlanListEvent from the EventBus sets verify
 * to 2 and rebuilds the page. Audio from the shared SoundPlayManager is stopped when the screen
 * stops and released when it is destroyed.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.event.PlanListEvent;
import com.cmcc.amazingclass.parent.presenter.WorkDetailPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IWorkDetail;
import com.cmcc.amazingclass.parent.ui.fragment.work.WorkChangedFragment;
import com.cmcc.amazingclass.parent.ui.fragment.work.WorkNotSubmittedFragment;
import com.cmcc.amazingclass.parent.ui.fragment.work.WorkSeeFragment;
import com.cmcc.amazingclass.parent.ui.fragment.work.WorkSubmitVerifyFragment;
import com.cmcc.amazingclass.parent.ui.fragment.work.WorkSubmittedFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description ： 作业详情
 */
public class WorkDetailActivity extends BaseMvpActivity<WorkDetailPresenter> implements IWorkDetail {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    /**
     * Homework item from the intent. initContentPage reads it, and onPlanListEvent changes its
     * verify value.
     */
    private ParentDataBean mWorkData;

    @Override
    public WorkDetailPresenter getPresenter() {
        return new WorkDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        mWorkData = (ParentDataBean) getIntent().getExtras().getSerializable("key_parent_data");
        initContentPage();
    }

    private void initContentPage() {
        // Clears the old fragments first so a rebuild leaves only one page in the container.
        FragmentUtils.removeAll(getSupportFragmentManager());
        // The checks run in order and the first match wins. feedBack 0 gives WorkSeeFragment.
        // Otherwise verify other than 2 gives WorkNotSubmittedFragment. Otherwise isComment other
        // than 1 gives WorkSubmittedFragment. Otherwise isRevise above 0 gives WorkChangedFragment
        // and any other value gives WorkSubmitVerifyFragment. For example, feedBack 1, verify 2,
        // isComment 1 and isRevise 0 lead to WorkSubmitVerifyFragment.
        if (mWorkData.getFeedBack() == 0) {
            FragmentUtils.add(getSupportFragmentManager(), WorkSeeFragment.newInstance(mWorkData), R.id.fl_content);
        } else if (mWorkData.getVerify() != 2) {
            FragmentUtils.add(getSupportFragmentManager(), WorkNotSubmittedFragment.newInstance(mWorkData), R.id.fl_content);
        } else if (mWorkData.getIsComment() != 1) {
            FragmentUtils.add(getSupportFragmentManager(), WorkSubmittedFragment.newInstance(mWorkData), R.id.fl_content);
        } else {
            if (mWorkData.getIsRevise() > 0) {
                FragmentUtils.add(getSupportFragmentManager(), WorkChangedFragment.newInstance(mWorkData), R.id.fl_content);
            } else {
                FragmentUtils.add(getSupportFragmentManager(), WorkSubmitVerifyFragment.newInstance(mWorkData), R.id.fl_content);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanListEvent(PlanListEvent event) {
        // Setting verify to 2 moves past the not-submitted branch. When feedBack is not 0, the
        // rebuilt page becomes the submitted or a later fragment.
        mWorkData.setVerify(2);
        initContentPage();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any playing audio once the screen is no longer visible.
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player when the screen is destroyed.
        SoundPlayManager.getInstance().release();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Registers on the EventBus so onPlanListEvent is delivered.
        return true;
    }

    /**
     * 启动方法
     */
    public static void startAty(int position, ParentDataBean workData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_parent_data", workData);
        // The list position goes into the bundle, but this class never reads it.
        bundle.putInt("KEY_LIST_POSITION", position);
        ActivityUtils.startActivity(bundle, WorkDetailActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_work_detail;
    }
}
