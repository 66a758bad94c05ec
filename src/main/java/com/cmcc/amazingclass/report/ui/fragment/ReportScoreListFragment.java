/*
 * Shows a paged list of score records for one skill type, with load-more paging only and the same
 * shared filter map for every page request. newInstance stores skill type, class id and student id
 * as arguments. initViews reads the skill type once, hands it to the adapter, and exposes it
 * through getSkillType. A record's handler popup either opens a note dialog for that score (option
 * 0) or posts a deletion event (option 1). The adapter's index listener forwards to the
 * presenter's sureAndLike, whose callback redraws only that row. A StuAddGradeAddNoteEvent reloads
 * the first page with the current filters.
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
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.parent.presenter.view.IReportGoodScore;
import com.cmcc.amazingclass.report.bean.ReportScoreBean;
import com.cmcc.amazingclass.report.event.DeleteScoreEvent;
import com.cmcc.amazingclass.report.event.StuAddGradeAddNoteEvent;
import com.cmcc.amazingclass.report.presenter.ReportGoodScorePresenter;
import com.cmcc.amazingclass.report.ui.adapter.ReportScoreListAdapter;
import com.cmcc.amazingclass.report.weiget.ScoreDeletePop;
import com.cmcc.amazingclass.skill.ui.dialog.GradeAddNoteDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportScoreListFragment extends BaseMvpFragment<ReportGoodScorePresenter> implements IReportGoodScore {

    @BindView(R.id.rv_report_score)
    RecyclerView rvReportScore;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ReportScoreListAdapter scoreAdapter;
    private int skillType;
    private Map<String, String> reqMap = new HashMap<>();
    private ScoreDeletePop mScoreDeletePop;

    /**
     * The class id is stored under "key_lesson_id", and getClassId reads it back from that same
     * key.
     */
    public static ReportScoreListFragment newInstance(int skillType, int classId, int studentId) {

        Bundle args = new Bundle();
        args.putInt("key_skill_type", skillType);
        args.putInt("key_lesson_id", classId);
        args.putInt("key_student_id", studentId);
        ReportScoreListFragment fragment = new ReportScoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ReportGoodScorePresenter getPresenter() {
        return new ReportGoodScorePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_good_score, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                if (isDragging) {
                    smartRefreshLayout.closeHeaderOrFooter();
                }
            }
        });
        // Must run before the adapter is built, because the adapter takes the skill type in its
        // constructor. getSkillType returns 0 until this line has run.
        skillType = getArguments().getInt("key_skill_type");
        scoreAdapter = new ReportScoreListAdapter(skillType);
        rvReportScore.setAdapter(scoreAdapter);
        rvReportScore.setLayoutManager(new LinearLayoutManager(getContext()));
        scoreAdapter.setEmptyView(R.layout.empty_report_score, rvReportScore);
        mScoreDeletePop = new ScoreDeletePop();
    }

    /**
     * Same contract as the image list: old keys are dropped, and the request is skipped while the
     * presenter is null, leaving initData to send the stored map.
     */
    public void intiData(Map<String, String> map) {
        reqMap.clear();
        reqMap.putAll(map);
        if (null != mPresenter)
            mPresenter.getScorePage(reqMap);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getScorePage(reqMap);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.addScorePage(reqMap);
        });

        scoreAdapter.setOnHandlerScoreListener((view, bean) -> {
            mScoreDeletePop.showAirBubble(view, true).setIndexListener(new OnClickIndexListener<String>() {
                @Override
                public void onIndex(int index, String data) {
                    switch (index) {
                        case 0:
                            // All three ids go to the dialog as strings. The score id becomes text
                            // by concatenation, so a score id of 42 is passed as "42".
                            GradeAddNoteDialog.newInstance(String.valueOf(getClassId()), bean.getScoreId() + "", String.valueOf(getStudentId()))
                                    .show(getFragmentManager(), GradeAddNoteDialog.class.getName());
                            break;
                        case 1:
                            // Only announces the deletion by score id; the list is not changed
                            // here.
                            EventBusTool.postEvent(new DeleteScoreEvent(bean.getScoreId()));
                            break;
                    }
                }
            });
        });
        // The adapter reports a row position together with its bean, and the presenter receives
        // both so its callback can refresh that position.
        scoreAdapter.setIndexListener(new OnClickIndexListener<ReportScoreBean>() {
            @Override
            public void onIndex(int index, ReportScoreBean data) {
                mPresenter.sureAndLike(index, data);
            }
        });
    }

    @Override
    public int getSkillType() {
        return skillType;
    }

    @Override
    public void showScoreData(List<ReportScoreBean> bean) {
        // The second argument is true only when a non-empty classId was supplied in the filters.
        scoreAdapter.setNewData(bean, Helper.isNotEmpty(reqMap.get("classId")));
    }

    @Override
    public void addScoreData(List<ReportScoreBean> bean) {
        scoreAdapter.addData(bean);
    }

    @Override
    public void sureAndLike(int index, ReportScoreBean iTem) {
        // Rebinds only the row at this adapter position, so the index must be the one the adapter
        // reported for the item.
        scoreAdapter.notifyItemChanged(index);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Closes the load-more footer 500 ms later rather than immediately.
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public int getStudentId() {
        // Bundle.getInt yields 0 if newInstance was not used and the key is absent; the same holds
        // for getClassId.
        return getArguments().getInt("key_student_id");
    }

    @Override
    public int getClassId() {
        return getArguments().getInt("key_lesson_id");
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Runs on the main thread and reloads page one with the current reqMap, so the result replaces
     * the list through showScoreData rather than appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StuAddGradeAddNoteEvent event) {
        //确认了得分提示，刷新列表
        mPresenter.getScorePage(reqMap);
    }

    @Override
    public void onDestroyView() {
        // Releases the popup before the base class tears down the view.
        if (null != mScoreDeletePop) {
            mScoreDeletePop.clean();
        }
        super.onDestroyView();
    }
}
