/*
 * Shows a teacher one questionnaire read-only, with its submission count, a button to the
 * submissions list, and a toolbar item that closes or reopens it. initViews reads the paper id and
 * inflates the menu, initData shows loading and asks the presenter for details, and
 * showQuestionBean fills the header, counters, banner and menu title. The menu listener is bound
 * only while the paper has no deadline or is still before it; closeQuestionDialog confirms before
 * closing but reopens directly. A successful close or open finishes the screen, and any
 * QuestionListEvent re-fetches the details.
 */
package com.cmcc.amazingclass.question.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.event.QuestionListEvent;
import com.cmcc.amazingclass.question.presenter.TeacherQuestionDetailPresenter;
import com.cmcc.amazingclass.question.presenter.view.ITeacherQuestionDetail;
import com.cmcc.amazingclass.question.ui.adapter.QuestionDetailAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherQuestionDetailActivity extends BaseMvpActivity<TeacherQuestionDetailPresenter> implements ITeacherQuestionDetail {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_question_detail)
    RecyclerView rvQuestionDetail;
    @BindView(R.id.img_check_state)
    ImageView imgCheckState;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.tv_check_total)
    TextView tvCheckTotal;
    @BindView(R.id.btn_check_detail)
    LinearLayout btnCheckDetail;
    @BindView(R.id.ll_question_close)
    LinearLayout llQuestionClose;
    @BindView(R.id.question_state)
    TextView questionState;

    private QuestionDetailAdapter questionDetailAdapter;

    /**
     * Read once from the launch extras; the presenter reaches it through getStudentPaperId.
     */
    private int studentPaperId;

    @Override
    public TeacherQuestionDetailPresenter getPresenter() {
        return new TeacherQuestionDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        statusBarShadow.titleToolBar.inflateMenu(R.menu.close_question);

        // Same key as startAty writes; without extras getExtras() returns null and this line
        // throws.
        studentPaperId = getIntent().getExtras().getInt("key_question_template_id");

        questionDetailAdapter = new QuestionDetailAdapter();

        rvQuestionDetail.setAdapter(questionDetailAdapter);
        rvQuestionDetail.setLayoutManager(new LinearLayoutManager(this));

        questionDetailAdapter.setEnable(false);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        mPresenter.getTeacherQuestionDetail();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnCheckDetail.setOnClickListener(v -> {
            // Opens the submissions screen for the same paper id.
            TeacherQuestionSubmiatActivity.startAty(studentPaperId);
        });
    }

    private void closeQuestionDialog(QuestionBean questionBean) {
        // Past a set deadline the toggle does nothing; this is rechecked here because time can
        // pass after showQuestionBean decided to bind the listener.
        if (questionBean.getEndTime() > 0 && System.currentTimeMillis() > questionBean.getEndTime())
            return;
        // Status 0 asks for confirmation before closing; every other status reopens at once with
        // no dialog.
        if (questionBean.getStatus() == 0) {
            new AgilityDialog.Buidler().setTitle("提示").setContent("关闭问卷后家长将不能填写此问卷").setConfirmListener(v -> {
                mPresenter.closeQuestion();
            }).build().show(getSupportFragmentManager(), AgilityDialog.class.getName());
        } else {
            mPresenter.openQuestion();
        }
    }

    @Override
    public int getStudentPaperId() {
        return studentPaperId;
    }

    @Override
    public void showQuestionBean(QuestionBean questionBean) {
        questionDetailAdapter.setNewData(questionBean.getQuestionList());

        View headIntroView = LayoutInflater.from(this).inflate(R.layout.layout_question_introduce, null);

        // setHeaderView puts this header in place of the first one, so a refresh from
        // onQuestionListEvent does not stack extra headers.
        questionDetailAdapter.setHeaderView(headIntroView);

        LinearLayout llFinishTimeBar = headIntroView.findViewById(R.id.layout_finish_time_bar);
        if (questionBean.getEndTime() <= 0) {
            llFinishTimeBar.setVisibility(View.GONE);
        } else {
            llFinishTimeBar.setVisibility(View.VISIBLE);
            ((TextView) headIntroView.findViewById(R.id.tv_finish_time)).setText(TimeUtils.millis2String(questionBean.getEndTime(), DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm")));
        }

        ((TextView) headIntroView.findViewById(R.id.tv_question_name)).setText(questionBean.getName());
        ((TextView) headIntroView.findViewById(R.id.tv_introduce_content)).setText(questionBean.getContent());
        ((TextView) headIntroView.findViewById(R.id.tv_question_num)).setText(questionBean.getRemark());


        // Category 2 papers reveal the type bar; only paper types 1 to 3 set its text, any other
        // value leaves the layout's default.
        if (questionBean.getCategory() == 2) {
            headIntroView.findViewById(R.id.layout_question_type_bar).setVisibility(View.VISIBLE);
            TextView tvQuestionType = headIntroView.findViewById(R.id.tv_question_type);

            switch (questionBean.getPaperType()) {
                case 1:
                    tvQuestionType.setText("自主评议");
                    break;
                case 2:
                    tvQuestionType.setText("同学评议");
                    break;
                case 3:
                    tvQuestionType.setText("家长评议");
                    break;
            }
        }

        // Appending "" turns the count into a String, so setText shows the number instead of
        // treating it as a resource id; 5 of 20 shows "5" beside "/20".
        tvCheckNum.setText(questionBean.getSubmitResult().getSubmitNum() + "");

        tvCheckTotal.setText("/" + questionBean.getSubmitResult().getTotalNum());

        // Any unread submission picks one icon; zero unread picks the other.
        if (questionBean.getSubmitResult().getUnReadNum() > 0) {
            imgCheckState.setImageResource(R.mipmap.ic_verify_2);
        } else {
            imgCheckState.setImageResource(R.mipmap.ic_verify_3);
        }

        MenuItem menuItem = statusBarShadow.titleToolBar.getMenu().findItem(R.id.meun_close_question);

        // Status 0 offers closing; status 2 shows the closed banner and offers reopening, unless
        // the deadline has passed, where the banner says so and the title is blanked. Other
        // statuses keep the title from the menu resource.
        if (questionBean.getStatus() == 0)
            menuItem.setTitle("关闭问卷");
        else if (questionBean.getStatus() == 2) {
            llQuestionClose.setVisibility(View.VISIBLE);
            menuItem.setTitle("开启问卷");
            if (questionBean.getEndTime() > 0 && System.currentTimeMillis() > questionBean.getEndTime()) {
                llQuestionClose.setVisibility(View.VISIBLE);
                questionState.setText("该问卷已截止，不可填写");
                menuItem.setTitle("");
            }
        }
        // A negative end time, or one at or past now, leaves the menu without a listener, so the
        // item cannot toggle anything.
        if (questionBean.getEndTime() == 0 || questionBean.getEndTime() > 0 && System.currentTimeMillis() < questionBean.getEndTime()) {
            statusBarShadow.titleToolBar.setOnMenuItemClickListener(menuItem1 -> {
                closeQuestionDialog(questionBean);
                return true;
            });
        }
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_question_teacher_detail;
    }

    public static void startAty(int studentPaperId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_question_template_id", studentPaperId);
        ActivityUtils.startActivity(bundle, TeacherQuestionDetailActivity.class);
    }

    @Override
    public void closeQuestionFinish() {
        CustomToast.showSuccessToast("已关闭问卷");
        // Finishing returns to the previous screen instead of refreshing this one.
        finish();
    }

    @Override
    public void openQuestionsuccess() {
        CustomToast.showSuccessToast("已开启问卷");
        finish();
    }

    /**
     * Delivered on the main thread, so the presenter call and the UI updates it leads to start
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionListEvent(QuestionListEvent questionListEvent) {
        mPresenter.getTeacherQuestionDetail();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
