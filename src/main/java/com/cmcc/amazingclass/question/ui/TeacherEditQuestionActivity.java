/*
 * Shows a student's submitted questionnaire to a teacher, read-only at first, and for any category
 * other than 2 lets the teacher edit and resubmit the chosen answers. initViews reads the paper id
 * from the launch extras, initData asks the presenter for the paper, and the presenter's
 * showQuestionBean callback fills the list, its two headers and the toolbar menu. The single menu
 * item toggles: startEditModel rebinds it to onStartSubmit, which validates, gathers every
 * selected option and calls editQuestion, and submitQuestionFinish rebinds it back to
 * startEditModel. Results from the option-picking screen replace one question's options in
 * onActivityResult.
 */
package com.cmcc.amazingclass.question.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.bean.QuestionBean.QuestionListBean;
import com.cmcc.amazingclass.question.bean.request.SubmitQuestionQst;
import com.cmcc.amazingclass.question.presenter.TeacherEditQuestionPresenter;
import com.cmcc.amazingclass.question.presenter.view.ITeacherEditQuestion;
import com.cmcc.amazingclass.question.ui.adapter.QuestionDetailAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class TeacherEditQuestionActivity extends BaseMvpActivity<TeacherEditQuestionPresenter> implements ITeacherEditQuestion {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_question_detail)
    RecyclerView rvQuestionDetail;
    /**
     * Created in initViews; showQuestionBean, the validation and submit code, and onActivityResult
     * all read or change its data.
     */
    private QuestionDetailAdapter questionDetailAdapter;
    private int studentPaperId;

    @Override
    public TeacherEditQuestionPresenter getPresenter() {
        return new TeacherEditQuestionPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        // The id comes from the extra that startAty writes; getExtras() returns null when no
        // extras were passed, so launching the activity any other way throws here.
        studentPaperId = getIntent().getExtras().getInt("key_question_template_id");

        questionDetailAdapter = new QuestionDetailAdapter();

        rvQuestionDetail.setAdapter(questionDetailAdapter);
        rvQuestionDetail.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getParentQuestionDetail();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_question_teacher_edit;
    }

    @Override
    public int getStudentPaperParentId() {
        return studentPaperId;
    }

    @Override
    public void showQuestionBean(QuestionBean questionBean) {
        // The adapter data is the bean's own question list, so later status and answer changes
        // made through the adapter are what onStartSubmit reads back.
        questionDetailAdapter.setNewData(questionBean.getQuestionList());

        // Starts the list disabled; startEditModel is the only place that passes true.
        questionDetailAdapter.setEnable(false);

        // Resets the marked position, which checkQuestionSubmit sets to the index of a failing
        // question, to a value outside any list index.
        questionDetailAdapter.setUnAnswerPosition(-100);

        View headView;

        // Category 2 uses the header with an evaluation-type label and the name of who filled it
        // in; every other category uses the plain student header.
        if (questionBean.getCategory() == 2) {
            statusBarShadow.titleToolText.setText("查看问卷");

            headView = LayoutInflater.from(this).inflate(R.layout.head_question_parent_student_info, null);

            TextView tvType = headView.findViewById(R.id.tv_type);
            TextView tvInputQuestionName = headView.findViewById(R.id.tv_input_question_name);
            // Only paper types 1, 2 and 3 set the labels; any other value leaves both TextViews as
            // the layout defines them.
            switch (questionBean.getPaperType()) {
                case 1:
                    tvType.setText("自主评议");
                    tvInputQuestionName.setText(questionBean.getStuName());
                    break;
                case 2:
                    tvType.setText("同学评议");
                    tvInputQuestionName.setText(questionBean.getStuName());
                    break;
                case 3:
                    tvType.setText("家长评议");
                    tvInputQuestionName.setText(questionBean.getStuName() + "的家长");
                    break;
            }
        } else {
            headView = LayoutInflater.from(this).inflate(R.layout.head_question_student_info, null);
        }

        ((TextView) headView.findViewById(R.id.tv_student_name)).setText(questionBean.getTargetStudentName());
        ((TextView) headView.findViewById(R.id.tv_class_name)).setText(questionBean.getClassName());

        // Each added header shifts list rows down by one, which is why checkQuestionSubmit adds
        // getHeaderLayoutCount() when scrolling.
        questionDetailAdapter.addHeaderView(headView);

        View headIntroView = LayoutInflater.from(this).inflate(R.layout.layout_question_introduce, null);

        questionDetailAdapter.addHeaderView(headIntroView);

        LinearLayout llFinishTimeBar = headIntroView.findViewById(R.id.layout_finish_time_bar);
        // An end time of zero or below means no deadline, so the finish-time bar is hidden rather
        // than showing a formatted epoch.
        if (questionBean.getEndTime() <= 0) {
            llFinishTimeBar.setVisibility(View.GONE);
        } else {
            llFinishTimeBar.setVisibility(View.VISIBLE);
            ((TextView) headIntroView.findViewById(R.id.tv_finish_time)).setText(TimeUtils.millis2String(questionBean.getEndTime(), DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm")));
        }

        ((TextView) headIntroView.findViewById(R.id.tv_question_name)).setText(questionBean.getName());
        ((TextView) headIntroView.findViewById(R.id.tv_introduce_content)).setText(questionBean.getContent());
        ((TextView) headIntroView.findViewById(R.id.tv_question_num)).setText(questionBean.getRemark());

        questionDetailAdapter.setOnQuestionDetailListener((controlBean, position) -> {
            // onActivityResult treats the returned requestCode as the index of the question in the
            // adapter data, so results are matched to a question by that code.
            QuestionSpeciaSelectActivity.startAty(TeacherEditQuestionActivity.this, position, controlBean, questionBean.getClassId(), questionBean.getStuId());
        });

        // Only categories other than 2 get the edit menu; category 2 papers stay read-only on this
        // screen.
        if (questionBean.getCategory() != 2) {
            statusBarShadow.titleToolBar.inflateMenu(R.menu.edit_question);
            statusBarShadow.titleToolBar.setOnMenuItemClickListener(menuItem -> {
                startEditModel();
                return true;
            });
        }
    }

    @Override
    public void submitQuestionFinish() {
        CustomToast.showSuccessToast("编辑成功");

        questionDetailAdapter.setEnable(false);

        // Clears any required-question mark left from a failed validation before the list goes
        // back to read-only.
        questionDetailAdapter.setUnAnswerPosition(-100);

        // Puts back the edit icon and rebinds the same item to startEditModel, completing the
        // edit/save toggle.
        statusBarShadow.titleToolBar.getMenu().findItem(R.id.edit_question).setIcon(R.mipmap.ic_edit_question);

        statusBarShadow.titleToolBar.setOnMenuItemClickListener(menuItem -> {
            startEditModel();
            return true;
        });
    }

    /**
     * Enables the list, shows the save icon and makes the next tap of the same menu item submit
     * instead of re-entering edit mode.
     */
    private void startEditModel() {
        questionDetailAdapter.setEnable(true);

        statusBarShadow.titleToolBar.getMenu().findItem(R.id.edit_question).setIcon(R.mipmap.ic_save_1);

        statusBarShadow.titleToolBar.setOnMenuItemClickListener(menuItem -> {
            onStartSubmit();
            return true;
        });
    }

    /**
     * Stops at the first required question that fails, scrolls to it, marks it and returns false;
     * returns true when all required questions pass. Questions whose isRequire is not 1 are never
     * checked.
     */
    private boolean checkQuestionSubmit() {
        // Adapter positions include headers but data indices do not; with two headers, a failing
        // question at index 2 is scrolled to as row 4.
        int headerOffset = questionDetailAdapter.getHeaderLayoutCount();

        List<QuestionListBean> data = questionDetailAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            QuestionListBean questionListBean = data.get(i);
            if (questionListBean.getIsRequire() == 1) {
                List<QuestionListBean.SelectListBean> selectList = questionListBean.getSelectList();
                boolean isHaveAnswer = false;
                for (int j = 0; j < selectList.size(); j++) {
                    QuestionListBean.SelectListBean selectListBean = selectList.get(j);
                    // Among selected options, a type 2 option with empty answer text fails first;
                    // otherwise, for question types 3 and 5 with a positive minimum length, text
                    // shorter than that minimum fails.
                    if (selectListBean.getStatus() == 1) {//选中
                        if (selectListBean.getType() == 2 && Helper.isEmpty(selectListBean.getAnswerContent())) {
                            rvQuestionDetail.scrollToPosition(i + headerOffset);

                            questionDetailAdapter.setUnAnswerPosition(i);
                            return false;
                        } else if (questionListBean.getType() == 3 || questionListBean.getType() == 5) {
                            if (questionListBean.getMinLength() > 0 && selectListBean.getAnswerContent().length() < questionListBean.getMinLength()) {
                                rvQuestionDetail.scrollToPosition(i + headerOffset);

                                questionDetailAdapter.setUnAnswerPosition(i);
                                return false;
                            }
                        }
                        isHaveAnswer = true;
                    }
                }
                // A required question with no selected option at all also fails, even when its
                // options list is empty.
                if (!isHaveAnswer) {
                    rvQuestionDetail.scrollToPosition(i + headerOffset);

                    questionDetailAdapter.setUnAnswerPosition(i);

                    return false;
                }
            }
        }
        return true;
    }

    private void onStartSubmit() {
        // Nothing is sent unless validation passes; on failure the list has already scrolled to
        // the offending question.
        if (!checkQuestionSubmit()) return;

        SubmitQuestionQst submitQuestionQst = new SubmitQuestionQst();
        submitQuestionQst.setStudentPaperParentId(studentPaperId);

        // Collects selected options from every question, required or not, into one flat list;
        // unselected options are left out entirely.
        List<QuestionListBean> data = questionDetailAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            QuestionListBean questionListBean = data.get(i);

            List<QuestionListBean.SelectListBean> selectList = questionListBean.getSelectList();

            for (int j = 0; j < selectList.size(); j++) {
                QuestionListBean.SelectListBean selectListBean = selectList.get(j);
                if (selectListBean.getStatus() == 1) {//选中
                    submitQuestionQst.getSelectList().add(selectListBean);
                }
            }
        }

        mPresenter.editQuestion(submitQuestionQst);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // requestCode is used directly as a data index, with no header offset, matching the
            // position the click listener passed on.
            QuestionListBean controlBean = questionDetailAdapter.getData().get(requestCode);

            List<QuestionListBean.SelectListBean> selectListBeans = (List<QuestionListBean.SelectListBean>) data.getExtras().getSerializable("key_select_options_result");

            // Every returned option is marked selected and stamped with this question's paper id
            // and question id before use.
            for (int i = 0; i < selectListBeans.size(); i++) {
                selectListBeans.get(i).setStatus(1);
                selectListBeans.get(i).setStudentPaperId(controlBean.getStudentPaperId());
                selectListBeans.get(i).setStudentQuestionId(controlBean.getId());
            }

            // The returned list replaces the question's whole option list rather than merging with
            // it.
            controlBean.setSelectList(selectListBeans);

            questionDetailAdapter.notifyDataSetChanged();

        }
    }

    public static void startAty(int studentPaperId) {
        Bundle bundle = new Bundle();
        // Uses the same key that initViews reads back.
        bundle.putInt("key_question_template_id", studentPaperId);
        ActivityUtils.startActivity(bundle, TeacherEditQuestionActivity.class);
    }
}
