/*
 * Shows the waiting-for-approval screen after a child-binding request. It reads a BindChildBean
 * from the start intent and shows the bean's class name and a hint built from its student name.
 * startAty packs the bean under the same key that initViews reads. Both the toolbar back arrow and
 * the back key open StartBindChildActivity rather than going back normally.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.BindChildBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseActivity;

public class BindVerifyActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private BindChildBean mBindChildBean;

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> StartBindChildActivity.startAty());
        // Needs the extras and the serialized bean; if the activity was not started through
        // startAty, getExtras() or the bean can be null and the calls below throw.
        mBindChildBean= (BindChildBean) getIntent().getExtras().getSerializable("key_child_beans");
        tvClassName.setText(mBindChildBean.getClassName());
        tvHint.setText("并绑定您的孩子"+mBindChildBean.getStuName()+"，请等待班主任审核");
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_bind_verify;
    }

    public static void startAty(BindChildBean bindChildBean) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("key_child_beans",bindChildBean);
        ActivityUtils.startActivity(bundle, BindVerifyActivity.class);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key only opens StartBindChildActivity and
        // does not finish this activity here.
        StartBindChildActivity.startAty();
    }
}
