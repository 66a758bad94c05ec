/*
 * Shows a pageable list of week-report score records for one skill type, which the presenter loads
 * using the filter map held in reqMap. A host can replace that filter through intiData, and
 * load-more appends the next result set using the same map. Pull-down refresh is turned off.
 * Tapping a record opens a reusable pop with two actions: a note dialog for that record, or a
 * DeleteScoreEvent posted on the event bus. Receiving a WeekAddGradeAddNoteEvent reloads the list
 * with the current filter.
 */
package com.cmcc.amazingclass.week.ui.fragment;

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
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.report.event.DeleteScoreEvent;
import com.cmcc.amazingclass.report.weiget.ScoreDeletePop;
import com.cmcc.amazingclass.week.bean.WeekReportScoreBean;
import com.cmcc.amazingclass.week.event.WeekAddGradeAddNoteEvent;
import com.cmcc.amazingclass.week.presenter.WeekReportScoreListPresenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekReportScoreList;
import com.cmcc.amazingclass.week.ui.adapter.WeekReportScoreAdapter;
import com.cmcc.amazingclass.week.ui.dialog.WeekGradeAddNoteDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekReportScoreListFragment extends BaseMvpFragment<WeekReportScoreListPresenter> implements IWeekReportScoreList {
    @BindView(R.id.rv_report_score)
    RecyclerView rvReportScore;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Read from the arguments in initViews and handed back to the presenter through getSkillType.
     */
    private int skillType;
    private WeekReportScoreAdapter scoreAdapter;
    private ScoreDeletePop mScoreDeletePop;
    /**
     * The current request filter; it is cleared and refilled in place, never reassigned, so the
     * load-more lambda and the event handler always read the latest contents.
     */
    private Map<String, String> reqMap = new HashMap<>();

    /**
     * The skill type is stored under "key_skill_type", the key initViews reads; a fragment built
     * without these arguments would fail there because getArguments() returns null.
     */
    public static WeekReportScoreListFragment newInstance(int skillType) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_skill_type", skillType);
        WeekReportScoreListFragment weekReportScoreListFragment = new WeekReportScoreListFragment();
        weekReportScoreListFragment.setArguments(bundle);
        return weekReportScoreListFragment;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public WeekReportScoreListPresenter getPresenter() {
        return new WeekReportScoreListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_week_report_score_list, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // With refresh disabled, the listener closes the header whenever the user drags it, so a
        // pull-down never shows a refresh header.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                if (isDragging) {
                    smartRefreshLayout.closeHeaderOrFooter();
                }
            }
        });
        skillType = getArguments().getInt("key_skill_type");
        scoreAdapter = new WeekReportScoreAdapter();
        // The same adapter instance stays in place; later loads replace or append its data instead
        // of creating a new adapter.
        rvReportScore.setItemViewCacheSize(-1);
        rvReportScore.setAdapter(scoreAdapter);
        rvReportScore.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shown by the adapter whenever it holds no records, for example after an empty first
        // load.
        scoreAdapter.setEmptyView(R.layout.empty_report_score, rvReportScore);
        mScoreDeletePop = new ScoreDeletePop();
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses whatever reqMap holds at this point: an empty map unless intiData ran earlier.
        mPresenter.getWeekScoreList(reqMap);
    }

    /**
     * Clearing before putAll drops keys that are absent from the new map. If the presenter does
     * not exist yet, the map is only stored, and initData later loads with it.
     */
    public void intiData(Map<String, String> map) {
        reqMap.clear();
        reqMap.putAll(map);
        if (mPresenter != null) mPresenter.getWeekScoreList(reqMap);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Load-more sends the same filter; its results arrive through addScoreData, and
        // stopLoading ends the footer.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.addWeekScoreList(reqMap);
        });
        scoreAdapter.setOnHandlerScoreListener((view, bean) -> {
            // The one pop instance is reused, and its listener is set again on each tap so that
            // the captured bean is always the record just tapped.
            mScoreDeletePop.showAirBubble(view, true).setIndexListener(new OnClickIndexListener<String>() {
                @Override
                public void onIndex(int index, String value) {
                    switch (index) {

                        case 0:
                            // Index 0 opens the note dialog with the record id turned into a
                            // string by concatenation.
                            WeekGradeAddNoteDialog.newInstance(bean.getId() + "")
                                    .show(getFragmentManager(), WeekGradeAddNoteDialog.class.getName());
                            break;
                        case 1:
                            // Index 1 posts the delete request as an event; this fragment itself
                            // does not subscribe to DeleteScoreEvent.
                            EventBusTool.postEvent(new DeleteScoreEvent(bean.getId()));
                            break;
                    }

                }
            });
        });
    }

    @Override
    public int getSkillType() {
        return skillType;
    }

    @Override
    public void showScoreData(List<WeekReportScoreBean> data) {
        // Replaces the whole list, whereas addScoreData appends a page to the existing items.
        scoreAdapter.setNewData(data);
    }

    @Override
    public void addScoreData(List<WeekReportScoreBean> data) {
        scoreAdapter.addData(data);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Closes the load-more footer 500 ms later rather than at once.
        smartRefreshLayout.finishLoadMore(500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeekAddGradeAddNoteEvent event) {
        mPresenter.getWeekScoreList(reqMap);
    }

    @Override
    public void onDestroyView() {
        // The pop is cleaned before super tears down the view hierarchy it was shown over.
        if (mScoreDeletePop != null) {
            mScoreDeletePop.clean();
        }
        super.onDestroyView();
    }
}
