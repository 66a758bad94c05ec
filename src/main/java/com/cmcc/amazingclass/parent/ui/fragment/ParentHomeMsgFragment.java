/*
 * Shows a parent's home message feed in a pull-to-refresh list and sends each tapped message to
 * its screen. The presenter is asked for data in initData, on refresh and on load-more, and
 * answers through the view callbacks. showHomeMessage replaces the adapter's rows, addHomeMessage
 * appends to them, and stopLoading closes both indicators. The adapter reports taps through the
 * OnHomeMessageListener methods, which start a detail activity or ask the presenter to confirm a
 * message. Event-bus handlers reload the feed after changes made on other screens, and the shared
 * SoundPlayManager is stopped or paused so voice playback follows what is on screen.
 */
package com.cmcc.amazingclass.parent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.AppMessageBean;
import com.cmcc.amazingclass.common.push.event.NotifyEvent;
import com.cmcc.amazingclass.common.ui.web.BaseMessageWebActivity;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.honour.ui.ParentHonourDateilActivitty;
import com.cmcc.amazingclass.lesson.ui.dialog.AppMessageDialog;
import com.cmcc.amazingclass.parent.bean.HomeMessageDto;
import com.cmcc.amazingclass.parent.bean.ParentDakaListItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.ParentHonourBean;
import com.cmcc.amazingclass.parent.bean.ParentQuestionMsgBean;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.event.ClassNotifyListEvent;
import com.cmcc.amazingclass.parent.event.EditSubmitEvent;
import com.cmcc.amazingclass.parent.event.ParentHomeMsgListEvent;
import com.cmcc.amazingclass.parent.event.ParentReleaseOrUpdateDakaEvent;
import com.cmcc.amazingclass.parent.event.PlanListEvent;
import com.cmcc.amazingclass.parent.event.SchoolNotifyListEvent;
import com.cmcc.amazingclass.parent.event.TranscriptListEvent;
import com.cmcc.amazingclass.parent.event.WorkVerifyEvent;
import com.cmcc.amazingclass.parent.listener.OnHomeMessageListener;
import com.cmcc.amazingclass.parent.presenter.ParentHomeMsgPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentHomeMsg;
import com.cmcc.amazingclass.parent.ui.AlbumMessageActivity;
import com.cmcc.amazingclass.parent.ui.ClassClassNotifyDetailActivity;
import com.cmcc.amazingclass.parent.ui.EditWorkSubmitActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaDetailActivity;
import com.cmcc.amazingclass.parent.ui.ParentReleaseDakaActivity;
import com.cmcc.amazingclass.parent.ui.SchoolNotifyDetailActivity;
import com.cmcc.amazingclass.parent.ui.SubmitWorkActivity;
import com.cmcc.amazingclass.parent.ui.TranscriptDetailActivity;
import com.cmcc.amazingclass.parent.ui.WorkDetailActivity;
import com.cmcc.amazingclass.parent.ui.adapter.HomeMessageAdapter;
import com.cmcc.amazingclass.question.ui.ParentQuestionDetailActivity;
import com.cmcc.amazingclass.report.ui.StudentScoreReportActivity;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * --------------------------------------------
 * 家长首页 - 消息页面
 * --------------------------------------------
 */
public class ParentHomeMsgFragment extends BaseMvpFragment<ParentHomeMsgPresenter> implements IParentHomeMsg, OnHomeMessageListener {
    /**
     * Filled in by ParentHomeMsgFragment_ViewBinding from the inflated layout, so these views must
     * exist under these ids in fragment_parent_home_msg.
     */
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_parent_msg)
    RecyclerView rvParentMsg;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the feed rows for the lifetime of the view; it is created in initViews, and initEvent
     * later attaches this fragment as its click listener, so initViews must run first.
     */
    private HomeMessageAdapter mHomeMessageAdapter;
    /**
     * Kept as a field so the scroll listener can ask which adapter positions are currently
     * visible.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Builds the fragment with an empty argument bundle; nothing is read back from it in this
     * class.
     */
    public static ParentHomeMsgFragment newInstance() {
        Bundle args = new Bundle();
        ParentHomeMsgFragment fragment = new ParentHomeMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ParentHomeMsgPresenter getPresenter() {
        // Supplies the presenter type behind mPresenter, which every data request and confirmation
        // below goes through.
        return new ParentHomeMsgPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout_ attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_parent_home_msg, null);
        return view;
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true asks the base fragment to register this instance for events; the
        // @Subscribe handlers below only receive anything if that registration happens.
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Removes the toolbar's back arrow, since this page has no screen to go back to.
        statusBarShadow.titleToolBar.setNavigationIcon(null);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rvParentMsg.setLayoutManager(linearLayoutManager);
        rvParentMsg.setItemViewCacheSize(-1);
        mHomeMessageAdapter = new HomeMessageAdapter();
        rvParentMsg.setAdapter(mHomeMessageAdapter);
        // The empty layout appears whenever the adapter holds no rows, including after a reload
        // that returns an empty list.
        mHomeMessageAdapter.setEmptyView(R.layout.empty_parent_home_msg, rvParentMsg);
    }

    @Override
    protected void initData() {
        super.initData();
        // The indicator started here is closed by stopLoading; the feed and the app-message popup
        // are requested as two separate calls.
        showLoading();
        mPresenter.getHomeMessage();
        mPresenter.getAppMessage();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-down calls getHomeMessage and pull-up calls addHomeMessage, the same pair whose
        // results arrive through showHomeMessage and addHomeMessage.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getHomeMessage();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.addHomeMessage();
        });
        mHomeMessageAdapter.setOnHomeMessageListener(this);
        rvParentMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 正在播放的语音滑出可见范围时停止播放
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Stops playback once the playing row leaves the screen; for example, with rows 3
                // to 7 visible, a current position of 9 stops playback and a position of 5 leaves
                // it running.
                int currentPosition = SoundPlayManager.getInstance().getCurrentPosition();
                if (currentPosition < firstVisibleItemPosition || currentPosition > lastVisibleItemPosition) {
                    SoundPlayManager.getInstance().stop();
                }
            }
        });
    }

    @Override
    public void showHomeMessage(List<HomeMessageDto.ListBean> beans) {
        // Replaces every row with the new list, so a refresh discards earlier pages.
        mHomeMessageAdapter.setNewData(beans);
    }

    @Override
    public void addHomeMessage(List<HomeMessageDto.ListBean> beans) {
        // Appends the next page after the rows already shown.
        mHomeMessageAdapter.addData(beans);
    }

    @Override
    public void verifyTranscriptSuccess(int position) {
        // Redraws only the confirmed row at the position the presenter reports, instead of
        // reloading the whole list.
        mHomeMessageAdapter.notifyItemChanged(position);
    }

    @Override
    public void showAppMessage(AppMessageBean bean) {
        // Shows a popup with the message image; tapping it opens the linked page in a web
        // activity, with sharing on for any isShare value other than 0.
        AppMessageDialog messageDialog = AppMessageDialog.newInstance(bean.getPhotoUrl());
        messageDialog.show(getFragmentManager(), AppMessageDialog.class.getName());
        messageDialog.setOnAppMessageStartListener(() -> {
            BaseMessageWebActivity.startAty(bean.getTitle(),
                    bean.getLinkUrl(),
                    bean.getLinkType(),
                    bean.getIsShare() == 0 ? false : true);
        });
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both the refresh and the load-more indicator are closed because this method cannot tell
        // which one is active; each closes after a 1000 ms delay.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }

    // 标签 - 作业
    @Override
    public void onStartWork(ParentDataBean bean, int clickflag) {
        // Opening a work item and viewing its comments both go to WorkDetailActivity, which
        // receives clickflag to tell the two apart.
        WorkDetailActivity.startAty(clickflag, bean);
    }

    @Override
    public void onVerifyWork(ParentDataBean bean, int clickflag) {
        SubmitWorkActivity.startAty(bean);
    }

    @Override
    public void onChangeWork(ParentDataBean bean, int clickflag) {
        // The second argument is passed as null here.
        EditWorkSubmitActivity.startAty(bean, null);
    }

    @Override
    public void onSeeWorkComment(ParentDataBean bean, int clickflag) {
        WorkDetailActivity.startAty(clickflag, bean);
    }

    // 标签 - 通知
    @Override
    public void onStartNotify(ParentDataBean bean, int clickflag) {
        ClassClassNotifyDetailActivity.startAty(bean);
    }

    @Override
    public void onVerifyNotify(ParentDataBean bean, int clickflag) {
        // Confirmation is left to the presenter; this fragment changes no row itself for notices.
        mPresenter.verifyNotice(bean);
    }

    // 标签 - 成绩单
    @Override
    public void onStartTranscript(StudentTranscriptBean bean, int clickflag) {
        TranscriptDetailActivity.startAty(bean);
    }

    @Override
    public void onVerifyTranscript(StudentTranscriptBean bean, int clickflag) {
        // On success the presenter reports the row's position through verifyTranscriptSuccess.
        mPresenter.verifyTranscript(bean);
    }

    // 标签 - 考试成绩
    @Override
    public void onStartScore(ParentDataBean bean, int clickflag) {
        StudentScoreReportActivity.startAty(
                bean.getStuId(), bean.getStuName(), bean.getClassId(), 3, bean.getClassType());
    }

    // 标签 - 点赞
    @Override
    public void onStartComment(ParentDataBean bean, int clickflag) {
        // Likes and album messages both open the same album screen.
        startClassAlbumDetailAty(bean);
    }

    // 标签 - 相册
    @Override
    public void onStartAlbum(ParentDataBean bean, int clickflag) {
        startClassAlbumDetailAty(bean);
    }

    private void startClassAlbumDetailAty(ParentDataBean bean) {
        AlbumMessageActivity.startAty(bean.getClassId(), bean.getClassName(), bean.getStuId());
    }

    // 标签 - 期末报告
    @Override
    public void onStartErport(ParentDataBean bean, int clickflag) {
        // The page title is the student's name followed by the final-report suffix, and the page
        // opens with link type 1 and sharing enabled.
        String url = bean.getLinkUrl();
        BaseMessageWebActivity.startAty(
                bean.getStuName() + "的期末报告",
                url,
                1,
                true);
    }

    // 标签 - 荣誉
    @Override
    public void onStartHonour(ParentHonourBean bean, int clickFlag) {
        ParentHonourDateilActivitty.startAty(bean.getId());
    }

    // 标签 - 家长提问
    @Override
    public void onStartQuestion(ParentQuestionMsgBean bean, int clickFlag) {
        ParentQuestionDetailActivity.startAty(bean.getId());
    }

    // 标签 - 学校通知
    @Override
    public void onStartSchoolNotifyDetail(SchoolNotifyBean bean, int clickFlag) {
        SchoolNotifyDetailActivity.startAty(bean.getId());
    }

    @Override
    public void onVerifySchoolNotify(SchoolNotifyBean bean, int clickFlag) {
        mPresenter.verifySchoolNotify(bean.getId());
    }

    // 标签 - 打卡通知
    @Override
    public void onDaka(ParentDakaListItemBean bean, int status) {
        // A status of 0 or more opens the create or edit check-in screen, passing whether
        // bean.status is 1; a negative status, such as -1, opens the check-in detail instead.
        if (status >= 0) {
            ParentReleaseDakaActivity.startAct(bean.stuId, bean.punchTaskId, bean.status == 1);
        } else {
            ParentDakaDetailActivity.startAty(bean.stuId, bean.punchTaskId);
        }
    }

    @Override
    public void onPause() {
        // Pauses any voice clip when the fragment leaves the foreground, so audio does not keep
        // playing behind another screen.
        super.onPause();
        // 暂停播放语音
        SoundPlayManager.getInstance().pause();
    }

    // 更新作业信息 作业消息跳转详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkVerifyEvent(WorkVerifyEvent event) {
        // Work changed on another screen, so the whole feed is reloaded from the start.
        mPresenter.getHomeMessage();
    }

    //消息主页刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParentHomeMsgListEvent(ParentHomeMsgListEvent event) {
        mPresenter.getHomeMessage();
    }

    //家长创建或者编辑打卡成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dakaEvent(ParentReleaseOrUpdateDakaEvent event) {
        mPresenter.getHomeMessage();
    }

    //通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NotifyEvent(NotifyEvent event) {
        // Every type listed below triggers the same full reload; any other notification type is
        // ignored.
        switch (event.getType()) {
            case 12:
            case 47:
            case 48:
                mPresenter.getHomeMessage();
                break;
            case 44:
            case 40:
            case 41:
                mPresenter.getHomeMessage();
                break;
            case 42:
            case 43:
                mPresenter.getHomeMessage();
                break;
            case 45:
                mPresenter.getHomeMessage();
                break;
        }
    }

    //监听成绩单列表的刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranscriptListEvent(TranscriptListEvent event) {
        mPresenter.getHomeMessage();
    }

    //监听班级通知列表的刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranscriptListEvent(ClassNotifyListEvent event) {
        // Shares its name with the transcript handler above, but the event bus picks the handler
        // by parameter type, so this one runs only for ClassNotifyListEvent.
        mPresenter.getHomeMessage();
    }

    //计划列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlanListEvent(PlanListEvent event) {
        mPresenter.getHomeMessage();

    }

    //监听学校通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassNotifyListEvent(SchoolNotifyListEvent event) {
        // School notices changed elsewhere, so the feed is reloaded.
        mPresenter.getHomeMessage();
    }

    //家长提交作业成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditSubmitEvent(EditSubmitEvent event) {
        // Work submitted or edited on another screen causes a full reload of the feed.
        mPresenter.getHomeMessage();
    }
}
