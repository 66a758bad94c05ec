/*
 * Lets the user pick answer options for one question and returns the picks to the screen that
 * launched it. startAty puts the question, class id and student id into a bundle and starts this
 * screen for a result. initViews reads them back, and initData asks the presenter for the options
 * using the question's url. showSlelectOptions fills both the full list and the adapter, and
 * typing in the search box filters that full list by answer text. The adapter reports how many
 * options are picked, which enables the next button; the button or the keyboard done action then
 * returns the picks with RESULT_OK.
 */
package com.cmcc.amazingclass.question.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.presenter.QuestionSpeciaSelectPresenter;
import com.cmcc.amazingclass.question.presenter.view.IQuestionSpeciaSelect;
import com.cmcc.amazingclass.question.ui.adapter.QuestionSpeciaSelectAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionSpeciaSelectActivity extends BaseMvpActivity<QuestionSpeciaSelectPresenter>
        implements IQuestionSpeciaSelect {

    /**
     * Extra key under which setSelectResult stores the picked options, so the caller reads the
     * result intent with this key.
     */
    public static final String KEY_SELECT_OPTIONS_RESULT = "key_select_options_result";
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_select_list)
    RecyclerView rvSelectList;
    @BindView(R.id.btn_next)
    Button btnNext;


    /**
     * Question passed in by startAty: its url drives loading and its maxSelect caps how many
     * options can be picked.
     */
    private QuestionBean.QuestionListBean questionListBean;

    private int classId;
    private int studentId;
    private QuestionSpeciaSelectAdapter selectAdapter;
    /**
     * Full, unfiltered option list. Text filtering always reads from this list, so the adapter's
     * shown data can shrink without losing any options.
     */
    private List<QuestionBean.QuestionListBean.SelectListBean> selectListBeans = new ArrayList<>();

    @Override
    public QuestionSpeciaSelectPresenter getPresenter() {
        return new QuestionSpeciaSelectPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        Intent intent = getIntent();
        // These keys must match the ones written in startAty.
        questionListBean = (QuestionBean.QuestionListBean) intent.getExtras().getSerializable("key_question_bean");
        classId = intent.getExtras().getInt("key_class_id");
        studentId = intent.getExtras().getInt("key_student_id");

        selectAdapter = new QuestionSpeciaSelectAdapter();
        rvSelectList.setAdapter(selectAdapter);
        rvSelectList.setLayoutManager(new LinearLayoutManager(this));
        selectAdapter.setMaxSize(questionListBean.getMaxSelect());

        // Starts disabled because nothing is picked yet; the select callback set in initEvent
        // turns it on.
        btnNext.setEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getSpeciaSelectList(questionListBean.getUrl(), classId, studentId);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        etSearch.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebuilds the shown list from the full list, so deleting
                // characters brings options back. An empty query matches every option, because
                // contains of an empty string is true.
                selectAdapter.setNewData(search(s.toString(), selectListBeans));
            }
        });

        // The adapter passes the current pick count, so dropping back to zero picks disables the
        // button again.
        selectAdapter.setOnSelectItemClick(size -> btnNext.setEnabled(size > 0));
        btnNext.setOnClickListener(v -> setSelectResult());

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The done key submits only when something is picked. Otherwise it returns false,
                // which leaves the event to the default keyboard handling.
                if (selectAdapter.getSelectMap().size() > 0) {
                    setSelectResult();
                    return true;
                }
            }
            return false;
        });
    }

    private void setSelectResult() {
        // Despite its name this is a list of picked options. It is cast to Serializable for the
        // bundle, so the list the adapter returns must be serializable or the cast throws.
        List<QuestionBean.QuestionListBean.SelectListBean> selectMap = selectAdapter.getSelectMap();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SELECT_OPTIONS_RESULT, (Serializable) selectMap);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // RESULT_OK and these extras reach the caller's onActivityResult together with the request
        // code that was given to startAty.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Case-sensitive substring match on answer content that keeps the original order. For example,
     * the query "ap" keeps "apple" and "grape" but not "Apple".
     */
    public List<QuestionBean.QuestionListBean.SelectListBean> search(String search, List<QuestionBean.QuestionListBean.SelectListBean> selectList) {
        List<QuestionBean.QuestionListBean.SelectListBean> list = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getAnswerContent().contains(search)) {
                list.add(selectList.get(i));
            }
        }
        return list;
    }

    @Override
    public void showSlelectOptions(List<QuestionBean.QuestionListBean.SelectListBean> data) {
        // Options are appended to the full list, and the adapter is then given that same list
        // instance.
        selectListBeans.addAll(data);
        selectAdapter.setNewData(selectListBeans);
    }

    /**
     * Starts the picker for a result. The picks come back under KEY_SELECT_OPTIONS_RESULT with
     * this request code.
     */
    public static void startAty(Activity activity, int requestCode, QuestionBean.QuestionListBean question, int classId, int studentId) {
        Bundle arg = new Bundle();
        arg.putSerializable("key_question_bean", question);
        arg.putInt("key_class_id", classId);
        arg.putInt("key_student_id", studentId);

        ActivityUtils.startActivityForResult(arg, activity, QuestionSpeciaSelectActivity.class, requestCode);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_question_specia_select;
    }
}
