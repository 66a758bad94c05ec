/*
 * Shows a paged list of image-and-text score entries that can grow only by loading more at the
 * bottom, never by pull-to-refresh. The host passes filter parameters to intiData, which copies
 * them into reqMap. initData sends that same map for the first page, and the load-more listener
 * sends it for each later page, so every page uses one set of filters. The presenter replaces the
 * list through showImageAndTextScoreBeans and appends through addImageAndTextScoreBeans, and
 * stopLoading closes the load-more footer. An entry's handler opens a popup whose second option
 * posts a deletion event carrying that entry's score id.
 */
package com.cmcc.amazingclass.report.ui.fragment;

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
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.report.bean.ImageAndTextScoreBean;
import com.cmcc.amazingclass.report.event.DeleteScoreEvent;
import com.cmcc.amazingclass.report.presenter.ReportImageAndTextScorePresenter;
import com.cmcc.amazingclass.report.presenter.view.IReportImageAndTextScore;
import com.cmcc.amazingclass.report.ui.adapter.ReportImageAndTextAdapter;
import com.cmcc.amazingclass.report.weiget.ScoreDeletePop;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportImageAndTextListFragment extends BaseMvpFragment<ReportImageAndTextScorePresenter>
        implements IReportImageAndTextScore {

    @BindView(R.id.rv_report_score)
    RecyclerView rvReportScore;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ReportImageAndTextAdapter imageAndTextAdapter;
    private ScoreDeletePop mScoreDeletePop;

    /**
     * Filters shared by first-page and load-more requests. The instance is never replaced, only
     * cleared and refilled, so the load-more lambda always sends the latest filters.
     */
    private Map<String, String> reqMap = new HashMap<>();

    public static ReportImageAndTextListFragment newInstance() {

        Bundle args = new Bundle();
        ReportImageAndTextListFragment fragment = new ReportImageAndTextListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ReportImageAndTextScorePresenter getPresenter() {
        return new ReportImageAndTextScorePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_good_score, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pull-to-refresh is turned off, and any header drag is closed as soon as it starts, so
        // the header can never be pulled open.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                if (isDragging) {
                    smartRefreshLayout.closeHeaderOrFooter();
                }
            }
        });
        imageAndTextAdapter = new ReportImageAndTextAdapter();
        rvReportScore.setAdapter(imageAndTextAdapter);
        rvReportScore.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReportScore.setItemViewCacheSize(-1);
        // Shown by the adapter in place of rows while its data is empty, for example when the
        // first page returns no entries.
        imageAndTextAdapter.setEmptyView(R.layout.empty_report_score_it, rvReportScore);
        mScoreDeletePop = new ScoreDeletePop();
    }

    /**
     * Clearing first makes sure keys missing from the new map do not linger. If an earlier call
     * set classId and this map lacks it, classId is gone afterwards.
     */
    public void intiData(Map<String, String> map) {
        reqMap.clear();
        reqMap.putAll(map);
        // Before the presenter exists, the filters are only stored; initData later sends whatever
        // reqMap holds at that point.
        if (null != mPresenter) {
            mPresenter.getScoreNoteAndImgPage(reqMap);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getScoreNoteAndImgPage(reqMap);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.addScoreNoteAndImgPage(reqMap);
        });
        imageAndTextAdapter.setOnHandlerInmAndTextListener((view, bean) -> {
            mScoreDeletePop.showAirBubble(view, false).setIndexListener(new OnClickIndexListener<String>() {
                @Override
                public void onIndex(int index, String data) {
                    switch (index) {
                        case 0:
                            break;
                        case 1:
                            // Only posts the event carrying the score id; this fragment removes
                            // nothing from its list itself.
                            EventBusTool.postEvent(new DeleteScoreEvent(bean.getScoreId()));
                            break;
                    }
                }
            });
        });
    }

    @Override
    public void showImageAndTextScoreBeans(List<ImageAndTextScoreBean> bean) {
        // The second argument is true only when the filters hold a non-empty classId value, so the
        // adapter learns whether a class was given.
        imageAndTextAdapter.setNewData(bean, Helper.isNotEmpty(reqMap.get("classId")));
    }

    @Override
    public void addImageAndTextScoreBeans(List<ImageAndTextScoreBean> bean) {
        imageAndTextAdapter.addData(bean);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Closes the load-more footer after a 500 ms delay instead of at once.
        smartRefreshLayout.finishLoadMore(500);
    }
    @Override
    public void onStop() {
        super.onStop();
        // Halts sound playback through the shared player whenever the fragment stops.
        SoundPlayManager.getInstance().stop();

    }

    @Override
    public void onDestroyView() {
        // The popup is cleaned before the view hierarchy is torn down; the shared sound player is
        // released after.
        if (mScoreDeletePop != null) {
            mScoreDeletePop.clean();
        }
        super.onDestroyView();
        SoundPlayManager.getInstance().release();

    }
}
