/*
 * Lets a teacher publish a questionnaire template to one or more classes, optionally with a
 * deadline. startAty puts the QuestionBean and template id in the intent, initViews reads the
 * bean, and the class picker's result refills the class list through onActivityResult. The toolbar
 * action runs releaseDialog, which checks the selection and deadline; after confirmation,
 * createQuestion builds a CreateQuestionQst from the adapter, switch and button text and hands it
 * to the presenter, which reports back through onCreateFinsih.
 */
package com.cmcc.amazingclass.question.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.bean.QuestionClassBean;
import com.cmcc.amazingclass.question.bean.request.CreateQuestionQst;
import com.cmcc.amazingclass.question.presenter.CreateQuestionPresenter;
import com.cmcc.amazingclass.question.presenter.view.ICreateQuestion;
import com.cmcc.amazingclass.question.ui.adapter.SelectClassResultAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CreateQuestionActivity extends BaseMvpActivity<CreateQuestionPresenter> implements ICreateQuestion {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_select_class)
    LinearLayout btnSelectClass;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    @BindView(R.id.btn_finish_time)
    TextView btnFinishTime;
    @BindView(R.id.switch_finish_time)
    Switch switchFinishTime;
    @BindView(R.id.finish_time_ln)
    LinearLayout finishTimeLn;

    /**
     * Holds the chosen classes; its data is the source for the empty check, the confirmation text
     * and the class id list sent in the request.
     */
    private SelectClassResultAdapter classResultAdapter;
    /**
     * Template read from the extras in initViews; supplies the title, the category check and the
     * request payload.
     */
    private QuestionBean mQuestionBean;

    @Override
    public CreateQuestionPresenter getPresenter() {
        return new CreateQuestionPresenter();
    }

    /**
     * These two keys must match the ones read in initViews and getTemplatePaperId.
     */
    public static void startAty(QuestionBean questionBean,int templateId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_question_bean", questionBean);
        bundle.putInt("key_question_template_id",templateId);
        ActivityUtils.startActivity(bundle, CreateQuestionActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_question_create;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.release2);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            releaseDialog();
            return true;
        });
        // Requires the extras set by startAty; getExtras() returns null when the intent has none,
        // and this line then throws.
        mQuestionBean = (QuestionBean) getIntent().getExtras().getSerializable("key_question_bean");
        classResultAdapter = new SelectClassResultAdapter();
        rvClassList.setAdapter(classResultAdapter);
        // Wrapping rows let the selected classes flow left to right onto as many lines as needed.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvClassList.setLayoutManager(flexboxLayoutManager);
        // For category 2 the deadline row is hidden, which also makes releaseDialog skip its
        // deadline check.
        if(mQuestionBean.getCategory()==2) {
            finishTimeLn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Switching on shows the prompt text and enables the picker; switching off shows the
        // no-limit text and removes the click listener, so no date can be picked.
        switchFinishTime.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                btnFinishTime.setText("请选择时间");
                btnFinishTime.setOnClickListener(v -> {
                    showTimeDialog();
                });
            } else {
                btnFinishTime.setText("不限制时间");
                btnFinishTime.setOnClickListener(null);
            }
        });

        // Enables the picker before the switch is first toggled.
        btnFinishTime.setOnClickListener(v -> {
            showTimeDialog();
        });

        // Passes the template id and current selection to the class picker; its result arrives in
        // onActivityResult.
        btnSelectClass.setOnClickListener(v -> {
            QuestClassListActivity.startAty(this,getTemplatePaperId(),classResultAdapter.getData());
        });
    }

    private void showTimeDialog() {
        // Preselects now plus seven days, e.g. opened on the 1st it shows the 8th at the same time
        // of day.
        Calendar selectDate = Calendar.getInstance();
        selectDate.add(Calendar.DAY_OF_MONTH,7);

        // The selectable range runs from now to ten years ahead.
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        // The type flags show year, month, day, hour and minute but no seconds, matching the
        // yyyy-MM-dd HH:mm text written to the button.
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
            // A time already past is rejected with a message, and the button keeps its previous
            // text.
            if (System.currentTimeMillis() > date.getTime()) {
                showMessage("截止时间不能小于当前时间");
                return;
            }
            btnFinishTime.setText(
                    DateUtils.getDateText(date, "yyyy-MM-dd HH:mm"));
        })

                .setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.transparent))//取消按钮文字颜色
                .setContentTextSize(20)
                .setTitleText("选择截止时间")
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#606972"))
                .setRangDate(startDate, endDate)
                .setDate(selectDate)//selectDate指定选中
                .setType(new boolean[]{true, true, true, true, true, false})//类型
                .setLineSpacingMultiplier(2F)
                .setSubmitColor(getResources().getColor(R.color.text_color_theme));
        TimePickerView pickerView = builder.build();
        pickerView.show();
    }

    private void releaseDialog() {
        // At least one class must be selected before the dialog is shown.
        if (classResultAdapter.getData().size() <= 0) {
            ToastUtils.showShort("请选择班级");
            return;
        }
        // A deadline is required only when its row is visible and the switch is on; the prompt
        // text still on the button means no date was picked.
        if (finishTimeLn.getVisibility()==View.VISIBLE && switchFinishTime.isChecked() && btnFinishTime.getText().toString()
                .equals("请选择时间")) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }

        // The confirmation shows the template name and the selected classes passed through
        // StringUtils.appendComma; only the confirm button calls createQuestion.
        new AgilityDialog.Buidler()
                .setTitle("提示")
                .setMaxLines(10)
                .setGravity(Gravity.LEFT)
                .setContent(
                        "问卷标题: " + mQuestionBean.getName() + "\n" + "\n" + "发布班级: " + StringUtils.appendComma(
                                classResultAdapter.getData()))
                .setConfirmListener(v -> {
                    //确认发布问卷 请求新建接口
                    createQuestion();
                })
                .build()
                .show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 1203 that carries data is applied, and it
        // replaces the whole selection with key_class_list.
        if (requestCode == 1203 && resultCode == Activity.RESULT_OK && data != null) {
            List<QuestionClassBean> classList =
                    (List<QuestionClassBean>) data.getExtras().getSerializable("key_class_list");
            classResultAdapter.setNewData(classList);
        }
    }

    /**
     * Reads the widgets at confirm time and relies on releaseDialog having already checked them.
     */
    private void createQuestion() {
        CreateQuestionQst qst = new CreateQuestionQst();
        List<Integer> classIdArr = new ArrayList<>();
        for (int i = 0; i < classResultAdapter.getData().size(); i++) {
            classIdArr.add(classResultAdapter.getData().get(i).getId());
        }
        qst.setClassIdList(classIdArr);
        String endTime = btnFinishTime.getText().toString();
        // The end time is sent only when the switch is on and a date was picked; otherwise the
        // request carries no end time.
        if (switchFinishTime.isChecked() && !endTime.equals("请选择时间")) {
            qst.setEndTime(endTime);
        }
        qst.setTemplatePaper(mQuestionBean);

        mPresenter.createQuestion(qst);
    }

    /**
     * Falls back to 0 when the intent lacks the template id.
     */
    @Override
    public int getTemplatePaperId() {
        return getIntent().getIntExtra("key_question_template_id",0);
    }

    @Override
    public void onCreateFinsih() {
        //创建成功后回到问卷列表
        ActivityUtils.startActivity(TeacherQuestionListActivity.class);
    }
}
