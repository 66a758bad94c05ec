/*
 * Pages through submitted work for one work item, starting at a chosen index, and shows how many
 * submissions are commented and how many are submitted. startAty packs the submit list, the
 * WorkBean and the index. initViews unpacks them and sets up the pager. initData asks the
 * presenter for the counts, and showCommentNum displays them. A TeacherCommentWorkEvent re-runs
 * initData so the counts stay current. Shared sound playback is stopped in onStop and released in
 * onDestroy.
 */
package com.cmcc.amazingclass.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.bean.CommentNumBean;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.event.TeacherCommentWorkEvent;
import com.cmcc.amazingclass.work.presenter.CommentWorkDetailPresenter;
import com.cmcc.amazingclass.work.presenter.view.ICommentWorkDetail;
import com.cmcc.amazingclass.work.ui.adapter.CommentWorkPageAdapater;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentWorkDetailActivity extends BaseMvpActivity<CommentWorkDetailPresenter> implements ICommentWorkDetail {
    public static final String KEY_SUBMIT_LIST = "key_submit_list";
    public static final String KEY_INDEX = "key_index";
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private List<SubmitBean> submitBeans;
    private WorkBean workBean;


    @Override
    public CommentWorkDetailPresenter getPresenter() {
        return new CommentWorkDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        Intent intent = getIntent();
        // The cast is unchecked. The list must have been stored as a Serializable List of
        // SubmitBean, as startAty does.
        submitBeans = (List<SubmitBean>) intent.getExtras().getSerializable(KEY_SUBMIT_LIST);
        vpContent.setAdapter(new CommentWorkPageAdapater(getSupportFragmentManager(), submitBeans));
        // getInt returns 0 when the key is missing, so the pager then opens on the first page.
        int index = intent.getExtras().getInt(KEY_INDEX);
        // false jumps straight to the page without a scroll animation.
        vpContent.setCurrentItem(index, false);
        // initData needs this value for the work id.
        workBean = (WorkBean) intent.getExtras().getSerializable("key_work_bean");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.commentNum(String.valueOf(workBean.getId()));
    }

    @Override
    public void showCommentNum(CommentNumBean bean) {
        // Shows comment count over submit count. For example, markNum 3 and submitNum 5 produce
        // "已点评3/已提交5".
        tvCommentNum.setText("已点评" + bean.getMarkNum() + "/已提交" + bean.getSubmitNum());
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherCommentWorkEvent(TeacherCommentWorkEvent event) {
        initData();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_work_comment_detail;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any audio playing through the shared SoundPlayManager when the screen is no longer
        // visible.
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player when the activity is destroyed.
        SoundPlayManager.getInstance().release();
    }

    public static void startAty(WorkBean workBean, List<SubmitBean> list, int index) {
        Bundle bundle = new Bundle();
        // The cast needs a list whose runtime type is Serializable, such as ArrayList. Otherwise
        // it throws ClassCastException.
        bundle.putSerializable(KEY_SUBMIT_LIST, (Serializable) list);
        bundle.putSerializable("key_work_bean", workBean);
        bundle.putInt(KEY_INDEX, index);
        ActivityUtils.startActivity(bundle, CommentWorkDetailActivity.class);
    }
}
