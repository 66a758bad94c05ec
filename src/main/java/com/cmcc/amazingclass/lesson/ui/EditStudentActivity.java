/*
 * Screen for editing or deleting one student. It loads the student from the intent and shows the
 * avatar, name and number. Save and delete go through ManageStudentPersenter, which reads the
 * current values through the IManageStudent getters. studentIcon is the shared state: it starts as
 * the student's icon URL and is replaced when SelectStudentHeadActivity returns a new one.
 * getErrorResult shows name and number conflict hints for three seconds, using a Handler whose
 * pending work is dropped in onDestroy.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.FilterPatternUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.presenter.ManageStudentPersenter;
import com.cmcc.amazingclass.lesson.presenter.view.IManageStudent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditStudentActivity extends BaseMvpActivity<ManageStudentPersenter> implements IManageStudent {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_student_head)
    CircleImageView imgStudentHead;
    @BindView(R.id.et_student_name)
    EditText etStudentName;
    @BindView(R.id.et_student_number)
    EditText etStudentNumber;
    @BindView(R.id.btn_sace)
    Button btnSace;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.name_exist)
    TextView nameExist;
    @BindView(R.id.number_exist)
    TextView numberExist;

    public static final String KEY_STUDENT_BEAN = "key_student_bean";

    /**
     * Set only when an intent is present; getStudentId relies on it.
     */
    private StudentBean mStudentBean;
    /**
     * Avatar URL sent on save and replaced by the avatar picker's result.
     */
    private String studentIcon;

    /**
     * Created while the activity is constructed on the UI thread, so its tasks run on the main
     * looper and may touch views.
     */
    private Handler handler = new Handler();

    @Override
    public int setResLayoutId() {
        return R.layout.activity_edit_student;
    }

    @Override
    public ManageStudentPersenter getPresenter() {
        return new ManageStudentPersenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener((view) -> finish());

        Intent intent = getIntent();
        // Click listeners are set only inside this branch. Without an intent the fields stay empty
        // and the buttons get no handlers.
        if(Helper.isNotEmpty(intent)) {
            mStudentBean = (StudentBean) intent.getExtras().getSerializable(KEY_STUDENT_BEAN);
            studentIcon = mStudentBean.getIconUrl();

            Glide.with(this).load(studentIcon).into(imgStudentHead);
            etStudentName.setText(mStudentBean.getStuName());
            etStudentNumber.setText(mStudentBean.getStuNumber());

            etStudentName.addTextChangedListener(new OnTextChangedListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Save is enabled only while the name is non-empty; the number field has no
                    // such check.
                    btnSace.setEnabled(s.length() > 0);
                }
            });
            // Passes the current icon to the picker; the chosen URL comes back in onActivityResult
            // under request code 1002.
            imgStudentHead.setOnClickListener((view) -> SelectStudentHeadActivity.startAty(EditStudentActivity.this, studentIcon));
            btnSace.setOnClickListener((view2) -> mPresenter.editStudent());
            btnDelete.setOnClickListener((view3) -> mPresenter.deleteStudent());
        }

        //过滤器
        InputFilter filter1 = FilterPatternUtils.getUtils().getEditTextNumberCharAndChineseFilter();
        // The filters are applied after the name was loaded, and setFilters does not re-filter
        // existing text. A loaded name that breaks the rules stays until it is edited.
        InputFilter filter2 = FilterPatternUtils.getUtils().getEditTextInputLengthFilter(5);
        etStudentName.setFilters(new InputFilter[]{filter1, filter2});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1002 with RESULT_OK and non-null data replaces the avatar; any other
        // result keeps the current one.
        if(requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            studentIcon = data.getExtras().getString("key_student_icon");
            Glide.with(this).load(studentIcon).into(imgStudentHead);
        }
    }

    @Override
    public String getStudentId() {
        // Throws if mStudentBean is null, which is the case when the screen opened without an
        // intent.
        return String.valueOf(mStudentBean.getId());
    }

    @Override
    public String getStudentName() {
        return etStudentName.getText().toString();
    }

    @Override
    public String getStudentIcon() {
        return studentIcon;
    }

    @Override
    public String getStuNumber() {
        return etStudentNumber.getText().toString();
    }

    @Override
    public void getErrorResult(String nameError, String numberError) {
        // An empty or null message hides its hint. For example, nameError "exists" with a null
        // numberError shows only the name hint.
        nameExist.setVisibility(TextUtils.isEmpty(nameError) ? View.GONE : View.VISIBLE);
        numberExist.setVisibility(TextUtils.isEmpty(numberError) ? View.GONE : View.VISIBLE);

        // After 3000 ms both hints are hidden, whichever of them was shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nameExist.setVisibility(View.GONE);
                numberExist.setVisibility(View.GONE);
            }
        }, 3000);
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops pending hide tasks so they do not touch the views of a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only the student bean is passed, under KEY_STUDENT_BEAN, which initViews reads back.
     */
    public static void startAty(StudentBean studentBena) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_STUDENT_BEAN, studentBena);
        ActivityUtils.startActivity(bundle, EditStudentActivity.class);
    }
}
