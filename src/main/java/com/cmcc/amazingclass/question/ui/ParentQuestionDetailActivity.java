/*
 * Shows one questionnaire for a parent to fill in and submits the chosen answers. initViews reads
 * the paper id from the intent and attaches QuestionDetailAdapter, and initData asks the presenter
 * to load it; the loaded QuestionBean arrives in showQuestionBean. That method fills the rows,
 * adds a student header and an introduction header, then, by submit state and status, adds either
 * a submit footer or a closed banner. Tapping a row opens QuestionSpeciaSelectActivity, and
 * onActivityResult writes the returned options back into the row whose data index equals the
 * request code. onStartSubmit validates the required questions, gathers every option with status 1
 * and, once a dialog is confirmed, hands the request to the presenter, which reports success
 * through submitQuestionFinish.
 */
package com.cmcc.amazingclass.question.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.bean.request.SubmitQuestionQst;
import com.cmcc.amazingclass.question.presenter.ParentQuestionDetailPresenater;
import com.cmcc.amazingclass.question.presenter.view.IParentQuestionDetail;
import com.cmcc.amazingclass.question.ui.adapter.QuestionDetailAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class ParentQuestionDetailActivity extends BaseMvpActivity<ParentQuestionDetailPresenater> implements IParentQuestionDetail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_question_detail)
    RecyclerView rvQuestionDetail;

    /**
     * Read from the "key_question_template_id" extra; the presenter gets it through
     * getStudentPaperParentId, and it is put into the submit request.
     */
    private int studentPaperId;

    private QuestionDetailAdapter questionDetailAdapter;
    /**
     * Only created when an unsubmitted paper has status 0, so it stays null in every other case;
     * that is why each hide is null-checked.
     */
    private View footView;

    @BindView(R.id.ll_question_close)
    LinearLayout llQuestionClose;
    @BindView(R.id.question_state)
    TextView questionState;

    @Override
    public ParentQuestionDetailPresenater getPresenter() {
        return new ParentQuestionDetailPresenater();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        // startAty puts this key in a bundle; an intent with no extras at all would make
        // getExtras() return null and throw here.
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
    public int getStudentPaperParentId() {
        return studentPaperId;
    }

    @Override
    public void showQuestionBean(QuestionBean questionBean) {
        // Rows are set before the headers are added, and the headers sit above them, so data index
        // i is shown at adapter position header count + i.
        questionDetailAdapter.setNewData(questionBean.getQuestionList());

        View headView;

        // Category 2 uses a header that also names the kind of review and who fills it in; any
        // other category uses the plain student header. Both layouts must contain tv_student_name
        // and tv_class_name, which are filled after the branch.
        if (questionBean.getCategory() == 2) {
            headView = LayoutInflater.from(this).inflate(R.layout.head_question_parent_student_info, null);

            TextView type = headView.findViewById(R.id.tv_type);
            TextView name = headView.findViewById(R.id.tv_input_question_name);

            // Types 1 and 2 show the student's name, and type 3 adds a parent suffix to it; any
            // other type leaves both texts at their layout defaults.
            switch (questionBean.getPaperType()) {
                case 1:
                    type.setText("自主评议");
                    name.setText(questionBean.getStuName());
                    break;
                case 2:
                    type.setText("同学评议");
                    name.setText(questionBean.getStuName());
                    break;
                case 3:
                    type.setText("家长评议");
                    name.setText(questionBean.getStuName() + "的家长");
                    break;
            }
        } else {
            headView = LayoutInflater.from(this).inflate(R.layout.head_question_student_info, null);
        }

        TextView studentName = headView.findViewById(R.id.tv_student_name);
        TextView className = headView.findViewById(R.id.tv_class_name);

        studentName.setText(questionBean.getTargetStudentName());
        className.setText(questionBean.getClassName());


        // Added before the introduction view, so the student header is header 0 and the
        // introduction is header 1.
        questionDetailAdapter.addHeaderView(headView);

        View introduceView = LayoutInflater.from(this).inflate(R.layout.layout_question_introduce, null);
        questionDetailAdapter.addHeaderView(introduceView);
        LinearLayout finishTimeBar = introduceView.findViewById(R.id.layout_finish_time_bar);
        // An end time of zero or less hides the deadline row; a positive one is shown as
        // milliseconds formatted with the pattern yyyy-MM-dd HH:mm.
        if (questionBean.getEndTime() <= 0) {
            finishTimeBar.setVisibility(View.GONE);
        } else {
            finishTimeBar.setVisibility(View.VISIBLE);
            TextView tvFinishTime = introduceView.findViewById(R.id.tv_finish_time);
            tvFinishTime.setText(TimeUtils.millis2String(questionBean.getEndTime(), DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm")));
        }

        TextView questionName = introduceView.findViewById(R.id.tv_question_name);
        questionName.setText(questionBean.getName());
        TextView questionIntroduce = introduceView.findViewById(R.id.tv_introduce_content);
        questionIntroduce.setText(questionBean.getContent());
        TextView questionNumRemark = introduceView.findViewById(R.id.tv_question_num);
        questionNumRemark.setText(questionBean.getRemark());
        //是否已经提交 0.否 1.是
        if (questionBean.getIsSubmit() == 1) {
            questionDetailAdapter.setEnable(false);
            llQuestionClose.setVisibility(View.GONE);
            if (footView != null) footView.setVisibility(View.GONE);
        } else if (questionBean.getIsSubmit() == 0) {
            // Status 0 adds a footer whose button starts submission. Status 2 disables input and
            // shows the closed banner. Any other status leaves the list enabled with neither
            // footer nor banner.
            switch (questionBean.getStatus()) {
                case 0:
                    footView = LayoutInflater.from(this).inflate(R.layout.footer_question_submit, null);
                    questionDetailAdapter.setFooterView(footView);
                    Button button = footView.findViewById(R.id.btn_complete);
                    button.setOnClickListener(view -> onStartSubmit());
                    llQuestionClose.setVisibility(View.GONE);
                    break;
                case 2:
                    questionDetailAdapter.setEnable(false);
                    llQuestionClose.setVisibility(View.VISIBLE);
                    // The banner text is replaced only when a positive end time has already
                    // passed; otherwise the layout's own text stays.
                    if (questionBean.getEndTime() > 0 && System.currentTimeMillis() > questionBean.getEndTime()) {
                        questionDetailAdapter.setEnable(false);
                        llQuestionClose.setVisibility(View.VISIBLE);
                        questionState.setText("该问卷已截止，不可填写");
                    }
                    if (footView != null) footView.setVisibility(View.GONE);
                    break;
            }
        }
        // The lambda captures this paper's class and student ids for each detail screen.
        // onActivityResult later looks the returned answer up by using the request code as a data
        // index.
        questionDetailAdapter.setOnQuestionDetailListener((questionListBean, position) -> {
            QuestionSpeciaSelectActivity.startAty(this, position, questionListBean, questionBean.getClassId(), questionBean.getStuId());
        });
    }

    @Override
    public void submitQuestionFinish() {
        CustomToast.showSuccessToast("提交成功");
        // After success the list is locked, and -100, which is never a valid data index, replaces
        // any index that a failed check had marked.
        questionDetailAdapter.setEnable(false);
        questionDetailAdapter.setUnAnswerPosition(-100);
        if (footView != null) footView.setVisibility(View.GONE);
    }

    /**
     * 问卷填写检查
     */
    private boolean checkQuestionSubmit() {
        // Rows are walked in data order and the first required one that fails stops the check: the
        // list scrolls to header count + i and that index is marked in the adapter. A required row
        // passes only if it has at least one option with status 1, every selected option of type 2
        // has a non-empty answer, and, for question types 3 and 5 with a positive minimum length,
        // every selected answer is at least that long. Rows that are not required are never
        // examined.
        int headerSize = questionDetailAdapter.getHeaderLayoutCount();
        List<QuestionBean.QuestionListBean> lists = questionDetailAdapter.getData();
        for (int i = 0; i < lists.size(); i++) {
            QuestionBean.QuestionListBean bean = lists.get(i);
            if (bean.getIsRequire() == 1) {//是必填
                List<QuestionBean.QuestionListBean.SelectListBean> selectListBeans = bean.getSelectList();
                boolean requireForSuccess = false;
                for (int j = 0; j < selectListBeans.size(); j++) {
                    QuestionBean.QuestionListBean.SelectListBean selectListBean = selectListBeans.get(j);
                    if (selectListBean.getStatus() == 1) {
                        if (selectListBean.getType() == 2) {//判断是否有输入内容
                            if (Helper.isEmpty(selectListBean.getAnswerContent())) {
                                rvQuestionDetail.scrollToPosition(headerSize + i);
                                questionDetailAdapter.setUnAnswerPosition(i);
                                return false;
                            }
                        }
                        if (bean.getType() == 3 || bean.getType() == 5) {//判断是否满足最小字符要求
                            if (bean.getMinLength() > 0) {
                                // Example: with a minimum of 10, an 8-character answer fails here
                                // and a 10-character one passes.
                                if (selectListBean.getAnswerContent().length() < bean.getMinLength()) {
                                    rvQuestionDetail.scrollToPosition(headerSize + i);
                                    questionDetailAdapter.setUnAnswerPosition(i);
                                    return false;
                                }
                            }
                        }
                        // Reached only by a selected option that passed both checks above.
                        requireForSuccess = true;
                    }
                }
                // No option with status 1 was found, including when the select list is empty.
                if (!requireForSuccess) {
                    rvQuestionDetail.scrollToPosition(headerSize + i);
                    questionDetailAdapter.setUnAnswerPosition(i);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Nothing is built unless validation passes. Every option with status 1 from every row,
     * required or not, is added in row order, and the request goes to the presenter only from the
     * dialog's confirm listener.
     */
    private void onStartSubmit() {
        if (checkQuestionSubmit()) {
            SubmitQuestionQst submitQuestionQst = new SubmitQuestionQst();
            submitQuestionQst.setStudentPaperParentId(studentPaperId);
            List<QuestionBean.QuestionListBean> lists = questionDetailAdapter.getData();
            for (int i = 0; i < lists.size(); i++) {
                List<QuestionBean.QuestionListBean.SelectListBean> selectListBeans = lists.get(i).getSelectList();
                for (int k = 0; k < selectListBeans.size(); k++) {
                    QuestionBean.QuestionListBean.SelectListBean bean = selectListBeans.get(k);
                    if (bean.getStatus() == 1) {
                        submitQuestionQst.getSelectList().add(bean);
                    }
                }
            }
            // The request is assembled before the dialog opens, so it holds the answers as they
            // were when the button was pressed.
            new AgilityDialog.Buidler()
                    .setTitle("提示")
                    .setContent("提交后不可修改，确定提交？")
                    .setConfirmListener(view -> {
                        mPresenter.submitParentQuestion(submitQuestionQst);
                    }).build().show(getSupportFragmentManager(), AgilityDialog.class.getName());
        }
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_question_parent_detail;
    }


    /**
     * The request code is used directly as the row's index in the adapter data. Each returned
     * option is set to status 1 and stamped with the row's paper id and question id, then replaces
     * the row's whole option list, so options not returned drop out of later validation and
     * submission.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            QuestionBean.QuestionListBean questionListBean = questionDetailAdapter.getData().get(requestCode);
            List<QuestionBean.QuestionListBean.SelectListBean> selectListBeans = (List<QuestionBean.QuestionListBean.SelectListBean>) data.getExtras().getSerializable("key_select_options_result");
            for (int i = 0; i < selectListBeans.size(); i++) {
                selectListBeans.get(i).setStatus(1);
                selectListBeans.get(i).setStudentPaperId(questionListBean.getStudentPaperId());
                selectListBeans.get(i).setStudentQuestionId(questionListBean.getId());
            }
            questionListBean.setSelectList(selectListBeans);
            questionDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 页面跳转方法
     */
    public static void startAty(int questionTemplateId) {
        // Stored under the key that initViews reads; passing a bundle guarantees getExtras() is
        // non-null there.
        Bundle bundle = new Bundle();
        bundle.putInt("key_question_template_id", questionTemplateId);
        ActivityUtils.startActivity(bundle, ParentQuestionDetailActivity.class);
    }
}
