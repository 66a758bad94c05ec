/*
 * A form where a teacher sets up a new class: a period (and, when it has sub-levels, one level
 * within it), a class number, a class name and one or more subjects, inside the school passed to
 * startAty. Picker callbacks fill the form and keep the shared state in step: mPeriodEntity,
 * periodLevelName and mSubjectList. They also prefill the class name from the chosen level and
 * number. One TextWatcher on all four fields decides whether the next button is enabled. The
 * ICreateClasses getters return the form's current values, and the next button hands off to the
 * presenter's createClass.
 */
package com.cmcc.amazingclass.classes.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.presenter.CreateClassesPresenter;
import com.cmcc.amazingclass.classes.presenter.view.ICreateClasses;
import com.cmcc.amazingclass.common.bean.PeriodBean;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.utils.FilterPatternUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师创建班级
 */
public class CreateClassesActivity extends BaseMvpActivity<CreateClassesPresenter> implements ICreateClasses, TextWatcher {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    /**
     * Holds the chosen number label such as "3班". An empty value means no number is chosen, which
     * keeps the next button disabled while the number row is shown.
     */
    @BindView(R.id.tv_class_id)
    TextView tvClassId;
    /**
     * This row and its divider are shown only after a period with sub-levels is picked, and hidden
     * again when a period without sub-levels is picked.
     */
    @BindView(R.id.ll_class_id)
    LinearLayout llClassId;
    @BindView(R.id.view_line_class_id)
    View viewLineClassId;
    @BindView(R.id.ev_class_name)
    EditText evClassName;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.btn_next)
    Button btnNext;
    //学校对象
    private SchoolDataBean mSchoolDrawerBean;
    //返回选中的科目对象
    private List<SubjectBean> mSubjectList = new ArrayList<>();
    //返回学段对象
    private PeriodBean mPeriodEntity;

    /**
     * Name of the chosen sub-level, used as the prefix of the prefilled class name. It is set only
     * when a period with sub-levels is chosen.
     */
    private String periodLevelName = "";

    @Override
    public CreateClassesPresenter getPresenter() {
        return new CreateClassesPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        // The number row starts hidden, so a number is not required until a period with sub-levels
        // is picked.
        setClassVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // All four fields share this one watcher, so a change to any of them, including one made
        // by setText, re-checks the next button in onTextChanged.
        tvPeriod.addTextChangedListener(this);
        tvClassId.addTextChangedListener(this);
        evClassName.addTextChangedListener(this);
        tvSubject.addTextChangedListener(this);
        InputFilter stringInputFilter = FilterPatternUtils.getUtils().getEditTextNumberCharAndChineseFilter();
        InputFilter lengthInputFilter = FilterPatternUtils.getUtils().getEditTextInputLengthFilter(10);
        // setFilters replaces any filters the field already had, so the character filter and the
        // length filter built with 10 are applied together here.
        evClassName.setFilters(new InputFilter[]{stringInputFilter, lengthInputFilter});
        tvPeriod.setOnClickListener(v -> {
            // Hides the keyboard before the picker opens so the picker is not drawn under it.
            KeyboardUtils.hideSoftInput(CreateClassesActivity.this);
            ((CreateClassesPresenter) mPresenter).getPeriodList();
        });
        llClassId.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(CreateClassesActivity.this);
            showClissSelectDiaolg();
        });
        tvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subject choices are loaded per school id, so without a school only a short toast
                // is shown.
                if (mSchoolDrawerBean == null) {
                    ToastUtils.showShort("请加入学校后创建班级");
                } else {
                    // Request code 3 is the one onActivityResult checks before it takes the
                    // returned subjects.
                    MultipleSelectionSubjectActivity.startAty(CreateClassesActivity.this, mSchoolDrawerBean.getId(), 3);
                }
            }
        });
        // The button can only be pressed once onTextChanged has enabled it.
        btnNext.setOnClickListener(v -> {
            ((CreateClassesPresenter) mPresenter).createClass();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // The school comes from startAty under "key_school_bean" and may be null. getSchoolId and
        // the subject click both handle that case.
        mSchoolDrawerBean = (SchoolDataBean) bundle.getSerializable("key_school_bean");
        // Seeds the subject list with the user's cached subject, so the subject field starts
        // non-empty and only the period and name are needed to enable next.
        SubjectBean subjectBean = new SubjectBean();
        subjectBean.setId(UserCacheUtils.getUserSubjectId());
        subjectBean.setSubjectName(UserCacheUtils.getUserSubjectName());
        mSubjectList.add(subjectBean);
        tvSubject.setText(StringUtils.appendBlank(mSubjectList));
    }

    public void setClassVisibility(int visibility) {
        llClassId.setVisibility(visibility);
        viewLineClassId.setVisibility(visibility);
    }

    @Override
    public void showPeriodList(List<PeriodBean> list, List<List<PeriodBean>> lists) {
        // list holds the top-level periods and lists holds the sub-levels of each one, so the
        // picker shows two linked columns. options1 indexes list and option2 indexes the chosen
        // period's children.
        OptionsPickerView typeOptions = new OptionsPickerBuilder(CreateClassesActivity.this, (options1, option2, options3, v) -> {
            PeriodBean periodBean = list.get(options1);
            // A period without sub-levels becomes the selection itself. The number row is hidden
            // and the name is cleared, so the user must type a name.
            if (Helper.isEmpty(periodBean.getChild())) {
                mPeriodEntity = periodBean;
                tvPeriod.setText(periodBean.getName());
                setClassVisibility(View.GONE);
                evClassName.setText("");
            } else {
                // With sub-levels, the child becomes mPeriodEntity, so getGrade returns the
                // child's code. The field shows the parent and child names joined, for example
                // parent "A" and child "B" give "AB", and the name is prefilled starting with "B".
                periodLevelName = periodBean.getChild().get(option2).getName();
                mPeriodEntity = periodBean.getChild().get(option2);
                tvPeriod.setText(periodBean.getName() + periodLevelName);
                setClassVisibility(View.VISIBLE);
                evClassName.setText(periodLevelName + tvClassId.getText().toString());
            }
            // The class number is cleared on every period choice, so with the number row visible,
            // next stays disabled until a number is picked again.
            tvClassId.setText("");
            // Moves the cursor to the end of the prefilled name so the user can keep typing after
            // it.
            evClassName.setSelection(evClassName.length());
        })
                .setTitleText("学段选择")
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_color_theme))
                .setDividerColor(getResources().getColor(R.color.line_color_1))
                .setTextColorCenter(getResources().getColor(R.color.text_color_1))
                .setContentTextSize(20)
                .build();
        typeOptions.setPicker(list, lists);
        typeOptions.show();
    }

    private void showClissSelectDiaolg() {
        List<String> list = new ArrayList<>();
        // Builds the 30 labels "1班" to "30班". options1 is a zero-based index into this list.
        for (int i = 0; i < 30; i++) {
            list.add((i + 1) + "班");
        }
        OptionsPickerView typeOptions = new OptionsPickerBuilder(CreateClassesActivity.this, (options1, option2, options3, v) -> {
            tvClassId.setText(list.get(options1));
            // The name is the level prefix followed by the number label. For example, level "B"
            // with the third entry gives "B3班".
            evClassName.setText(periodLevelName + tvClassId.getText().toString());
            evClassName.setSelection(evClassName.length());
        })
                .setTitleText("班级选择")
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_color_theme))
                .setDividerColor(getResources().getColor(R.color.line_color_1))
                .setTextColorCenter(getResources().getColor(R.color.text_color_1))
                .setContentTextSize(20)
                .build();
        typeOptions.setPicker(list);
        typeOptions.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The number check runs first. While the number row is visible with no number, next is off
        // even if every other field is filled. Otherwise the period, name and subject must all be
        // non-empty: for example, a period without sub-levels plus a typed name plus the default
        // subject enables it.
        if (llClassId.getVisibility() == View.VISIBLE && tvClassId.length() == 0) {
            btnNext.setEnabled(false);
        } else if (tvPeriod.length() > 0 && evClassName.length() > 0 && tvSubject.length() > 0) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the subject picker started with code 3 are taken. They replace the
        // whole subject list rather than adding to it.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            List<SubjectBean> list = (List<SubjectBean>) bundle.getSerializable("key_subject_result");
            mSubjectList.clear();
            mSubjectList.addAll(list);
            tvSubject.setText(StringUtils.appendBlank(mSubjectList));
        }
    }


    @Override
    public String getGrade() {
        // Returns the code of the chosen period or sub-level. It needs a period choice first,
        // which the enabled next button implies, because tvPeriod is only filled together with
        // mPeriodEntity.
        return String.valueOf(mPeriodEntity.getCode());
    }

    @Override
    public String getClassNid() {
        // Returns the label text, such as "3班", or "" when no number is chosen.
        return tvClassId.getText().toString();
    }

    @Override
    public String getClassName() {
        return evClassName.getText().toString();
    }

    @Override
    public List<SubjectBean> getSubjectId() {
        // Returns the live list held by this screen.
        return mSubjectList;
    }

    @Override
    public String getSchoolId() {
        // An empty string stands for no school.
        if (mSchoolDrawerBean == null) {
            return "";
        } else {
            return String.valueOf(mSchoolDrawerBean.getId());
        }
    }

    @Override
    public void finishAty() {
        // Opens TeacherRootActivity. This method does not call finish itself.
        ActivityUtils.startActivity(TeacherRootActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_create_classes;
    }


    /**
     * @param periodBean 创建班级所属的学校
     */
    public static void startAty(SchoolDataBean periodBean) {
        // Packs the school under the same key that initData reads.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", periodBean);
        ActivityUtils.startActivity(bundle, CreateClassesActivity.class);
    }
}
