/*
 * Shows the parent's home card for one child (photo, name, class, total and today's scores, a
 * percentage with a three-level estimate) and a grid of eleven shortcuts that each open a screen
 * for that child. The presenter drives it: initData asks for the last child, and the presenter
 * answers through showChildInfo or showChildEmpty, which set or clear mChildDataBean. Every click
 * handler checks that field before navigating. Showing a child also calls checkSelectCourse, whose
 * answer arrives in haveSelectCourse and updates badges on grid items. EventBus child-refresh
 * events and two notify types repeat the initial lookup.
 */
package com.cmcc.amazingclass.parent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.guide.V270.VersionUtils280;
import com.cmcc.amazingclass.common.push.event.NotifyEvent;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.honour.ui.ParentHonourListActivity;
import com.cmcc.amazingclass.parent.bean.ChildListBean;
import com.cmcc.amazingclass.parent.bean.ChildOperateItemBean;
import com.cmcc.amazingclass.parent.bean.checkSelectCourseBean;
import com.cmcc.amazingclass.parent.event.RefresChildEvent;
import com.cmcc.amazingclass.parent.presenter.ParentHomeChildPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentHomeChild;
import com.cmcc.amazingclass.parent.ui.ChildErptyActivity;
import com.cmcc.amazingclass.parent.ui.ChildGrowupActivity;
import com.cmcc.amazingclass.parent.ui.ClassAlbumActivity;
import com.cmcc.amazingclass.parent.ui.NotifyListActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaListActivity;
import com.cmcc.amazingclass.parent.ui.ParentMedalTypeShowActivity;
import com.cmcc.amazingclass.parent.ui.PlanListActivity;
import com.cmcc.amazingclass.parent.ui.SelectCourseActivity;
import com.cmcc.amazingclass.parent.ui.TranscriptListActivity;
import com.cmcc.amazingclass.parent.ui.adapter.ParentHomeChildOperateAdapter;
import com.cmcc.amazingclass.question.ui.ParentQuestionListAcitivty;
import com.cmcc.amazingclass.report.ui.ParentReportListActivity;
import com.cmcc.amazingclass.report.ui.StudentScoreReportActivity;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentHomeChildFragment extends BaseMvpFragment<ParentHomeChildPresenter> implements IParentHomeChild, View.OnClickListener {
    @BindView(R.id.img_child_head)
    CircleImageView imgChildHead;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_child_class)
    TextView tvChildClass;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_today_score)
    TextView tvTodayScore;
    @BindView(R.id.tv_direct_proportion)
    TextView tvDirectProportion;
    @BindView(R.id.tv_estimate)
    TextView tvEstimate;
    @BindView(R.id.btn_see_info)
    TextView btnSeeInfo;
    @BindView(R.id.operate_gv)
    GridView operateGv;

    /**
     * The child currently shown, or null after showChildEmpty. The grid clicks and the report
     * button refuse to navigate while Helper.isEmpty reports it empty.
     */
    private ChildScoreDataBean mChildDataBean;
    /**
     * Built in initViews. haveSelectCourse looks items up through it by title, so it must exist
     * before that callback arrives.
     */
    private ParentHomeChildOperateAdapter adapter;

    /**
     * Passes an empty argument bundle, because the child to show comes from the presenter rather
     * than from arguments.
     */
    public static ParentHomeChildFragment newInstance() {
        Bundle args = new Bundle();
        ParentHomeChildFragment fragment = new ParentHomeChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ParentHomeChildPresenter getPresenter() {
        return new ParentHomeChildPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_home_child, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Order matters because the click switch below dispatches on list position, so inserting
        // or reordering an entry here must be mirrored in its case numbers. Titles matter too,
        // since haveSelectCourse finds four items by their exact title text. Two items take their
        // initial badge text from VersionUtils280.
        final List<ChildOperateItemBean> operateItemBeans = new ArrayList<>();
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.ic_album_3, "班级相册", "", false));
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.ic_work_6, "学习安排", "", false));
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.ic_notify_7, "校园通知", "", false));
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.ic_mark_3, "成绩报告", "", false));
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.ic_honour_4, "荣誉奖项", "", false));
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.ic_question_5, "调查问卷", VersionUtils280.getShowParentQuestionNewTitle(), false));
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.ic_report_4, "智能报告", "", false));
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.icon_parent_medal_item, "奖章墙", "", false));
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.icon_parent_growup_item, "成长记录", "", false));
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.icon_daka_list, "打卡任务", VersionUtils280.getShowParentDakaNewTitle(), false));
        operateItemBeans.add(new ChildOperateItemBean(R.mipmap.icon_select_course, "选课报名", "", false));

        adapter = new ParentHomeChildOperateAdapter(getContext(), operateItemBeans);
        operateGv.setAdapter(adapter);
        operateGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a child, no screen can be opened, so the click only shows a message and
                // leaves the badges untouched.
                if (Helper.isEmpty(mChildDataBean)) {
                    showMessage("暂无小孩");
                    return;
                }
                // The tapped item's dot is cleared before navigating; the notifyDataSetChanged at
                // the end redraws the grid.
                operateItemBeans.get(position).isShowDot=false;
                switch (position) {
                    case 0://班级相册
                        ClassAlbumActivity.startAty(mChildDataBean);
                        break;
                    case 1://学习安排
                        PlanListActivity.startAty(mChildDataBean);
                        break;
                    case 2://校园通知
                        NotifyListActivity.startAty(mChildDataBean);
                        break;
                    case 3://成绩报告
                        TranscriptListActivity.startAty(mChildDataBean);
                        break;
                    case 4://荣誉奖项
                        ParentHonourListActivity.startAty(mChildDataBean.getStuId());
                        break;
                    case 5://调查问卷
                        // Calls VersionUtils280 to mark the survey badge as seen, then blanks the
                        // in-memory text so the redraw hides it.
                        VersionUtils280.setParentQuestionNewTitleState();
                        operateItemBeans.get(position).newShowTitle = "";
                        ParentQuestionListAcitivty.startAty(mChildDataBean.getClassId(), mChildDataBean.getStuId());
                        break;
                    case 6://智能报告
                        ParentReportListActivity.startAty(mChildDataBean.getStuId());
                        break;
                    case 7: //奖章墙
                        ParentMedalTypeShowActivity.startAty(mChildDataBean.getStuId());
                        break;
                    case 8: //成长记录
                        ChildGrowupActivity.startAty(mChildDataBean.getStuId());
                        break;
                    case 9: //打卡任务
                        // Same handling as the survey item: VersionUtils280 marks the badge as
                        // seen, and the in-memory text is blanked.
                        VersionUtils280.setParentDakaNewTitleState();
                        operateItemBeans.get(position).newShowTitle = "";
                        ParentDakaListActivity.startAty(mChildDataBean.getStuId());
                        break;
                    case 10: //选课报名
                        SelectCourseActivity.startAty(mChildDataBean.getStuId());
                        break;
                }
                // Runs after every handled position, so the dot cleared above disappears right
                // away.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the load chain; the result comes back through showChildInfo or showChildEmpty.
        mPresenter.getLastChildInfo();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Tapping the name asks the presenter for all children; the list returns in showChildList.
        tvChildName.setOnClickListener(view -> mPresenter.getChildList());
        btnSeeInfo.setOnClickListener(this);
    }

    @Override
    public void showChildEmpty() {
        // Resets every view to placeholders, clears mChildDataBean so the click handlers block,
        // then opens the add-child screen.
        stopLoading();
        mChildDataBean = null;
        imgChildHead.setImageResource(R.mipmap.ic_def_child_head);
        tvChildName.setText("暂无小孩");
        tvChildClass.setText("");
        tvTotalScore.setText(String.valueOf(0));
        tvTodayScore.setText(String.valueOf(0));
        tvDirectProportion.setText(0 + "%");
        tvEstimate.setText("暂无数据...");
        ChildErptyActivity.startAty();
    }

    @Override
    public void showChildInfo(ChildScoreDataBean bean) {
        // Stored before rendering so the click handlers act on the new child.
        mChildDataBean = bean;
        initChildInfo(bean);
    }

    @Override
    public void showChildList(final List<ChildListBean> list) {
        // Picking an entry sends that entry's student id to switchChild. The dialog is shown on
        // the fragment manager, tagged with the dialog class name.
        new BasePickDialog.Builder(getContext())
                .setTitleName("切换小孩")
                .setDataList(list)
                .setOnPickSelectLitener(position -> {
                    String classId = String.valueOf(list.get(position).getStuId());
                    mPresenter.switchChild(classId);
                })
                .build().show(getFragmentManager(), BasePickDialog.class.getName());
    }

    @Override
    public void startAddChildAty() {
        ChildErptyActivity.startAty();
    }

    @Override
    public void haveSelectCourse(checkSelectCourseBean bean) {
        // Items are found by title, not by position, so these strings must match those in
        // initViews exactly.
        ChildOperateItemBean selectCourse = adapter.getBeanByTitle("选课报名");
        ChildOperateItemBean classAlbum = adapter.getBeanByTitle("班级相册");
        ChildOperateItemBean learningArrangement = adapter.getBeanByTitle("学习安排");
        ChildOperateItemBean schoolnotice = adapter.getBeanByTitle("校园通知");

        // Each badge reflects a positive count. For example, a classNoticeNumber of 3 shows the
        // album dot and 0 hides it. A positive interestApplyingCount sets the course item's text;
        // otherwise the text is cleared.
        selectCourse.newShowTitle = bean.interestApplyingCount > 0 ?"报名进行中":"";
        classAlbum.isShowDot=bean.classNoticeNumber>0;
        learningArrangement.isShowDot=bean.homeworkNotReviseCount>0;
        schoolnotice.isShowDot=bean.schoolNoticeNumber>0;
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the card from the bean, then asks the presenter for course and notice counts, which
     * return in haveSelectCourse.
     */
    private void initChildInfo(ChildScoreDataBean bean) {
        Glide.with(getContext())
                .load(bean.getIconUrl())
                .into(imgChildHead);
        tvChildName.setText(bean.getStuName());
        tvChildClass.setText(bean.getClassName());
        // Scores are truncated to whole numbers, so 12.9 shows as 12.
        int totalScore = (int) bean.getTotalScore();
        tvTotalScore.setText(String.valueOf(totalScore));
        int todayScore = (int) bean.getTodayScore();
        tvTodayScore.setText(String.valueOf(todayScore));
        double d = bean.getPercent();
        // The raw double is shown, so 75.5 renders as "75.5%" and 80 as "80.0%".
        tvDirectProportion.setText(d + "%");
        // The thresholds are strict: 80.0 gets the second message, 50.0 gets the third, and 80.1
        // gets the first.
        if (d > 80) {
            tvEstimate.setText(getString(R.string.chaild_estimate_1));
        } else if (d > 50) {
            tvEstimate.setText(getString(R.string.chaild_estimate_2));
        } else {
            tvEstimate.setText(getString(R.string.chaild_estimate_3));
        }
        mPresenter.checkSelectCourse(bean.getStuId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainMenuEvent(RefresChildEvent event) {
        mPresenter.getLastChildInfo();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Opts into the base fragment's event registration, which both @Subscribe handlers depend
        // on.
        return true;
    }

    @Override
    public void onClick(View view) {
        // Same guard as the grid: with no child, the report screen is not opened.
        if (Helper.isEmpty(mChildDataBean)) {
            showMessage("暂无小孩");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_see_info://全部报告
                // Opens the score report for the current child, passing its id, name, class id and
                // class type.
                StudentScoreReportActivity.startAty(mChildDataBean.getStuId(), mChildDataBean.getStuName(), mChildDataBean.getClassId(), 3, mChildDataBean.getClassType());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NotifyEvent(NotifyEvent event) {
        // Only notify types 5 and 40 reload the child; all other types are ignored here.
        int type = event.getType();
        if (type == 5 || type == 40) mPresenter.getLastChildInfo();
    }
}
