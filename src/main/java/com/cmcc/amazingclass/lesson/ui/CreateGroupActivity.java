/*
 * Collects a name and a set of students for a new group inside a group scheme, then asks the
 * presenter to create it. startAty passes the scheme bean as a serializable extra, and initData
 * reads it back. The students are picked in SelectStudentActivity and come back through
 * onActivityResult. The presenter pulls its input through getName, getStudentIds and getSchemeId,
 * and calls finishAty when done. The create button is enabled only while both the name field and
 * the student text are non-empty; checkStatus re-evaluates this on every text change in either
 * view.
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
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.lesson.presenter.CreateGroupPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.ICreateGroup;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateGroupActivity extends BaseMvpActivity<CreateGroupPresenter> implements ICreateGroup {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_group_name)
    AppCompatEditText etGroupName;
    @BindView(R.id.tb_students)
    TextView tbStudents;
    @BindView(R.id.btn_create_group)
    Button btnCreateGroup;
    /**
     * Stays "" until the first student selection returns.
     */
    private String studentIds = "";
    /**
     * Null until a selection returns. It is passed to SelectStudentActivity as the current
     * selection on each open.
     */
    private List<StudentBean> studentList;
    /**
     * Read from the intent in initData. getSchemeId needs it to be non-null.
     */
    private GroupSchemeDto.GroupSchemeBean mGroupSchemeBean;

    @Override
    public CreateGroupPresenter getPresenter() {
        return new CreateGroupPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        statusBarShadow.titleToolText.setText("添加分组");
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (Helper.isEmpty(intent)) {
            finish();
            return;
        }
        // The cast relies on startAty having stored a GroupSchemeBean under this key.
        mGroupSchemeBean = (GroupSchemeDto.GroupSchemeBean) intent.getExtras().getSerializable("key_group_scheme_bean");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // 输入框内容
        etGroupName.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkStatus();
            }
        });

        // Setting the names in onActivityResult fires this watcher, so picking students also
        // refreshes the button state.
        tbStudents.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkStatus();
            }
        });

        tbStudents.setOnClickListener(view -> {
            SelectStudentActivity.startAty(this, mGroupSchemeBean, 0, studentList);
        });

        btnCreateGroup.setOnClickListener(view -> {
            mPresenter.createGroup();
        });

    }


    /**
     * Example: a name "A" with no students gives lengths 1 and 0, so the button stays disabled
     * until names are shown.
     */
    private void checkStatus() {
        if (tbStudents.length() > 0 && etGroupName.length() > 0) {
            btnCreateGroup.setEnabled(true);
        } else {
            btnCreateGroup.setEnabled(false);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode -1 is Activity.RESULT_OK, so a cancelled picker leaves the earlier selection
        // in place.
        if (requestCode == 1 && resultCode == -1 && data != null) {
            Bundle bundle = data.getExtras();
            // The picker returns a map of selected students; only its values are used, in the
            // map's iteration order.
            Map<String, StudentBean> studentMap = (Map) bundle.getSerializable("key_select_studelt_list");
            studentList = new ArrayList<>(studentMap.values());
            // The comma-joined ids and the displayed names both come from the same list, so they
            // stay in step.
            studentIds = StringUtils.appendComma(studentList);

            tbStudents.setText(StringUtils.getStudentNames(studentList));
        }
    }

    @Override
    public String getName() {
        return etGroupName.getText().toString();
    }

    @Override
    public String getStudentIds() {
        return studentIds;
    }

    @Override
    public String getSchemeId() {
        // Converts the scheme's id to text for the presenter.
        return String.valueOf(mGroupSchemeBean.getId());
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_group;
    }

    /**
     * The bean must be serializable to travel in the bundle that initData reads.
     */
    public static void startAty(GroupSchemeDto.GroupSchemeBean schemeBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_group_scheme_bean", schemeBean);
        ActivityUtils.startActivity(bundle, CreateGroupActivity.class);
    }
}
