/*
 * A screen for editing a single name, started for a result. initViews shows the passed title and
 * current name, installs the input filters and adds a confirm menu. Confirming refuses an empty
 * name with a toast; otherwise it returns the new name under KEY_NAME with RESULT_OK and closes.
 * The back arrow closes without setting a result, and the clear button empties the field.
 */
package com.cmcc.amazingclass.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.FilterPatternUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseActivity;

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.btn_clean)
    ImageView btnClean;

    public static final String KEY_TITLE = "key_edit_name_title";
    public static final String KEY_NAME = "key_edit_name_name";
    /**
     * startAty launches with this code, so the caller's result arrives tagged with 110.
     */
    public static final int REQUEST_CODE = 110;


    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        String title = intent.getExtras().getString(KEY_TITLE);
        statusBarShadow.titleToolText.setText(title);
        String editName = intent.getExtras().getString(KEY_NAME);
        // This text is set before the filters are installed below, so an initial name longer than
        // the limit is shown untruncated.
        etUserName.setText(editName);
        statusBarShadow.titleToolBar.inflateMenu(R.menu.confirm);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            String newName = etUserName.getText().toString();
            // An empty name shows a toast and keeps the screen open. Returning true marks the menu
            // click as handled.
            if(Helper.isEmpty(newName)){
                ToastUtils.showShort("名字不能为空");
                return true;
            }
            Bundle bundle=new Bundle();
            bundle.putString(KEY_NAME, newName);
            Intent resIntent = new Intent();
            resIntent.putExtras(bundle);
            // The result is set before finish so that it is delivered with the closing activity.
            setResult(Activity.RESULT_OK, resIntent);
            finish();
            return true;
        });
        btnClean.setOnClickListener(v -> etUserName.setText(""));
        // setFilters replaces any filters already on the EditText with these two: a character
        // filter and a length filter of 10.
        InputFilter chinessFilter = FilterPatternUtils.getUtils().getEditTextNumberCharAndChineseFilter();
        InputFilter lengthFilter = FilterPatternUtils.getUtils().getEditTextInputLengthFilter(10);
        etUserName.setFilters(new InputFilter[]{chinessFilter,lengthFilter});
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_edit_name;
    }

    /**
     * Puts the title and the current name into extras and starts the screen for a result with
     * REQUEST_CODE.
     */
    public static void startAty(Activity activity,String title,String editName){
        Bundle bundle=new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_NAME, editName);
        ActivityUtils.startActivityForResult(bundle,activity ,EditNameActivity.class,REQUEST_CODE);
    }
}
