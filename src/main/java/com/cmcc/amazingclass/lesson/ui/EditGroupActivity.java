/*
 * Screen for renaming a group and changing its members. It reads the group, its scheme and the
 * current student list from the launching intent, then shows the name and the member names.
 * Members are picked in SelectStudentActivity. The presenter pulls the edited name, the group id
 * and the comma-joined student ids through the IEditGroup getters when the button is tapped, and
 * finishAty closes the screen on its behalf. studentList is the shared state: onActivityResult
 * replaces its contents in place, so later getStudentIds calls see the new selection.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.lesson.presenter.EditGroupPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.IEditGroup;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @description: 编辑分组
 */
public class EditGroupActivity extends BaseMvpActivity<EditGroupPresenter> implements IEditGroup {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_group_name)
    AppCompatEditText etGroupName;
    @BindView(R.id.tb_students)
    TextView tbStudents;
    @BindView(R.id.btn_create_group)
    Button btnCreateGroup;

    /**
     * Scheme that is only forwarded to the student picker.
     */
    private GroupSchemeDto.GroupSchemeBean mGroupSchemeBean;

    private GroupBean mGroupBean;
    /**
     * List taken from the intent and refilled in place by onActivityResult; both getStudentIds and
     * the picker read it.
     */
    private List<StudentBean> studentList;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    public EditGroupPresenter getPresenter() {
        return new EditGroupPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener((view) -> finish());
        statusBarShadow.titleToolText.setText("编辑分组");

    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // When Helper.isEmpty reports the intent empty, there is nothing to edit. The screen
        // closes, and the return keeps the extras from being read.
        if (Helper.isEmpty(intent)) {
            finish();
            return;
        }

        // The keys must match the ones written in startAty. A missing group bean would make the
        // setText call below fail.
        mGroupSchemeBean = (GroupSchemeDto.GroupSchemeBean) intent.getExtras().getSerializable("key_group_scheme_bean");
        mGroupBean = (GroupBean) intent.getExtras().getSerializable("key_group_bena");
        studentList = (List<StudentBean>) intent.getExtras().getSerializable("key_student_list");

        etGroupName.setText(mGroupBean.getGroupName());
        tbStudents.setText(StringUtils.getStudentNames(studentList));
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Both text fields re-run checkStatus, so the button tracks every name edit and every
        // rewrite of the member text.
        etGroupName.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkStatus();
            }
        });
        tbStudents.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkStatus();
            }
        });
        // Sends the group id and the current members to the picker; onActivityResult below accepts
        // only request code 1.
        tbStudents.setOnClickListener((view) -> SelectStudentActivity.startAty(EditGroupActivity.this, mGroupSchemeBean, mGroupBean.getId(), studentList));
        btnCreateGroup.setOnClickListener((view) -> mPresenter.editGroup());
    }


    /**
     * Enables the button only when both the name and the member text are non-empty. For example,
     * name "A" with an empty member text leaves it disabled.
     */
    private void checkStatus() {
        if (tbStudents.length() > 0 && etGroupName.length() > 0) {
            btnCreateGroup.setEnabled(true);
        } else {
            btnCreateGroup.setEnabled(false);
        }
    }

    @Override
    public String getGroupName() {
        return etGroupName.getText().toString();
    }

    @Override
    public String getGroupId() {
        return String.valueOf(mGroupBean.getId());
    }

    @Override
    public String getStudentIds() {
        // Joins the current list, so it reflects any selection returned from the picker.
        return StringUtils.appendComma(studentList);
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK and non-null data is handled; a cancelled pick keeps
        // the old members.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The picker returns a map keyed by integer, and only its values are used, in the
            // map's iteration order.
            Map<Integer, StudentBean> mStudentBeanList = (Map<Integer, StudentBean>) data.getExtras().getSerializable("key_select_studelt_list");

            // Clearing before addAll makes the selection replace the old members instead of
            // appending to them.
            studentList.clear();
            studentList.addAll(mStudentBeanList.values());

            // Setting the text also fires the listener added in initEvent, which refreshes the
            // button.
            tbStudents.setText(StringUtils.getStudentNames(studentList));
        }
    }

    /**
     * Passes the three values as serializable extras. The list is cast to Serializable, so it must
     * be an implementation such as ArrayList, or the cast throws.
     */
    public static void startAty(GroupSchemeDto.GroupSchemeBean groupSchemeBean, GroupBean groupBean, List<StudentBean> studentList) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_group_scheme_bean", groupSchemeBean);
        bundle.putSerializable("key_group_bena", groupBean);
        bundle.putSerializable("key_student_list", (Serializable) studentList);
        ActivityUtils.startActivity(bundle, EditGroupActivity.class);
    }
}
