/*
 * Shows a read-only preview of a question template and lets the user go on to create a question
 * from it. initViews reads the template id from the extras written by startAty, and initData asks
 * the presenter for the detail; the presenter can read the id through getTemplateId.
 * showQuestionDetail stores the returned question, fills the list with its questions and adds an
 * introduction header. The next button does nothing until that question has arrived.
 */
package com.cmcc.amazingclass.question.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.presenter.QuestionTemplateDetailPresenter;
import com.cmcc.amazingclass.question.presenter.view.IQuestionTemplateDetail;
import com.cmcc.amazingclass.question.ui.adapter.QuestionDetailAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class QuestionTemplateDetailActivity extends BaseMvpActivity<QuestionTemplateDetailPresenter> implements IQuestionTemplateDetail {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_question_detail)
    RecyclerView rvQuestionDetail;
    @BindView(R.id.btn_next)
    Button btnNext;


    private QuestionDetailAdapter questionDetailAdapter;

    /**
     * Set from the extras in initViews and handed to the presenter through getTemplateId.
     */
    private int templateId;

    /**
     * Stays null until showQuestionDetail runs. The next button checks it, so a tap before loading
     * is ignored.
     */
    private QuestionBean mQuestionBean;

    @Override
    public QuestionTemplateDetailPresenter getPresenter() {
        return new QuestionTemplateDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        templateId = getIntent().getExtras().getInt("key_question_template_id");


        questionDetailAdapter = new QuestionDetailAdapter();
        rvQuestionDetail.setAdapter(questionDetailAdapter);
        rvQuestionDetail.setLayoutManager(new LinearLayoutManager(this));
        questionDetailAdapter.setEnable(false);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getQuestionDetail();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        btnNext.setOnClickListener(v -> {
            if (mQuestionBean != null) {
                // Passes the loaded question and the same template id on to the create screen.
                CreateQuestionActivity.startAty(mQuestionBean,getTemplateId());
            }
        });
    }


    @Override
    public int getTemplateId() {
        return templateId;
    }

    @Override
    public void showQuestionDetail(QuestionBean questionBean) {
        this.mQuestionBean = questionBean;
        questionDetailAdapter.setNewData(questionBean.getQuestionList());

        // Each call inflates a new header from the shared intro layout and sets it on the adapter.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_question_introduce, null);
        questionDetailAdapter.setHeaderView(header);

        LinearLayout layoutFinishTimeBar = header.findViewById(R.id.layout_finish_time_bar);
        // The finish-time row of the intro layout is hidden on this screen.
        layoutFinishTimeBar.setVisibility(View.GONE);

        TextView tvQuestionName = header.findViewById(R.id.tv_question_name);
        TextView tvIntroduceContent = header.findViewById(R.id.tv_introduce_content);
        TextView tvQuestionNum = header.findViewById(R.id.tv_question_num);

        tvQuestionName.setText(questionBean.getName());
        tvIntroduceContent.setText(questionBean.getContent());
        tvQuestionNum.setText(questionBean.getRemark());

        // Only category 2 shows the question-type row with its type label. Other categories leave
        // that row as the layout defines it.
        if(questionBean.getCategory()==2){
            LinearLayout layoutQuestionTypeBar = header.findViewById(R.id.layout_question_type_bar);
            layoutQuestionTypeBar.setVisibility(View.VISIBLE);
            TextView tvQuestionType = header.findViewById(R.id.tv_question_type);
            tvQuestionType.setText(questionBean.getTypeLabel());
        }
    }

    /**
     * Starts the detail screen without waiting for a result; initViews reads the id back under the
     * same key.
     */
    public static void startAty(int templateId) {
        Bundle arg = new Bundle();
        arg.putInt("key_question_template_id", templateId);
        ActivityUtils.startActivity(arg, QuestionTemplateDetailActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_question_template_detail;
    }
}
