/*
 * Lets the user rename a school and passes the new name to the presenter. The school comes in
 * under key_school_bean, and its current name pre-fills the text field. The confirm menu triggers
 * the presenter's editSchoolName, which can read the id and name back through getSchoolId and
 * getSchoolName. Input passes through a character filter and a 20-character length cap, and
 * finishAty simply closes the screen.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.utils.FilterPatternUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.presenter.EditSchoolNamePresenter;
import com.cmcc.amazingclass.school.presenter.view.IEditSchoolName;
import com.velradex.core.ui.activity.BaseMvpActivity;

/**
 * 编辑学校名称
 */

public class EditSchoolNameActivity extends BaseMvpActivity<EditSchoolNamePresenter> implements IEditSchoolName {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;

    private SchoolDataBean mSchoolDataBean;

    @Override
    public EditSchoolNamePresenter getPresenter() {
        return new EditSchoolNamePresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.confirm);
        // The clicked item is not inspected, so any menu item starts the rename.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            mPresenter.editSchoolName();
            return true;
        });

        //创建文本过滤器
        InputFilter filter = FilterPatternUtils.getUtils().getEditTextNumberCharAndChineseFilter();
        // Caps the school name at 20 characters.
        InputFilter lengthFilter = FilterPatternUtils.getUtils().getEditTextInputLengthFilter(20);

        // setFilters replaces any filters set earlier. Each edit runs through both filters in
        // array order: first the character filter, then the length cap.
        etSchoolName.setFilters(new InputFilter[]{filter,lengthFilter});
    }

    @Override
    protected void initData() {
        super.initData();

        mSchoolDataBean = (SchoolDataBean) getIntent().getExtras().getSerializable("key_school_bean");

        etSchoolName.setText(mSchoolDataBean.getSchoolName());
    }

    @Override
    public String getSchoolId() {
        return String.valueOf(mSchoolDataBean.getId());
    }

    @Override
    public String getSchoolName() {
        // Read at call time, so the presenter sees the text as it stands when it asks.
        return etSchoolName.getText().toString();
    }


    @Override
    public void finishAty() {
        finish();
    }

    /**
     * Puts the school under key_school_bean, the key initData reads, and starts this activity.
     */
    public static void startAty(SchoolDataBean data) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key_school_bean", data);
        ActivityUtils.startActivity(mBundle, EditSchoolNameActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_edit_school_name;
    }
}
