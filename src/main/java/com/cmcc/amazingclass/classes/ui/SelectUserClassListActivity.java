/*
 * Shows the user's classes in a selectable list and returns the chosen ones to the calling
 * activity as a result. A caller starts it through startAty with a maximum count, which initViews
 * reads from the extras and passes to the adapter. initData then asks the presenter for the
 * classes, and the presenter delivers them through showClassList. The adapter's selection callback
 * turns the next button on once a class is picked; pressing it puts the adapter's selected list
 * into the result intent under KEY_RESULT_CLASS_LIST and finishes.
 */
package com.cmcc.amazingclass.classes.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.classes.presenter.SelectUserClassListPresenter;
import com.cmcc.amazingclass.classes.presenter.view.ISelectUserClassList;
import com.cmcc.amazingclass.classes.ui.adapter.UserClassListAdapter;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

public class SelectUserClassListActivity extends BaseMvpActivity<SelectUserClassListPresenter> implements
        ISelectUserClassList {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    @BindView(R.id.btn_next)
    Button btnNext;

    private UserClassListAdapter classAdapter;

    /**
     * Extras key for the maximum class count; startAty writes it and initViews reads it.
     */
    public static final String KEY_MAX_CLASS_NUM = "key_max_class_num";
    private int mMaxClassNum;
    /**
     * Works out to 1089; the caller matches this code in its onActivityResult to recognise the
     * returned class list.
     */
    public static final int USER_CLASS_LISTREQUEST_CODE = 1001 + 88;

    public static final String KEY_RESULT_CLASS_LIST = "key_result_class_list";

    @Override
    public SelectUserClassListPresenter getPresenter() {
        return new SelectUserClassListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();


        // Reads the extras directly, so the activity expects to be started through startAty; the
        // one-argument overload stores -1 here.
        mMaxClassNum = getIntent().getExtras().getInt(KEY_MAX_CLASS_NUM);

        // The count is only handed to the adapter; this activity does not check it again when
        // returning the selection.
        classAdapter = new UserClassListAdapter(mMaxClassNum);
        rvClassList.setAdapter(classAdapter);
        rvClassList.setLayoutManager(new LinearLayoutManager(this));
        rvClassList.addItemDecoration(new LineDividerDecoration(this));
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });

        btnNext.setOnClickListener(v -> {

            // A second guard besides the button's enabled state: with nothing selected the user
            // gets a toast and no result is set.
            if (classAdapter.getClassBeanList().size() == 0) {
                ToastUtils.showShort("请选择班级");
                return;
            }
            Bundle bundle = new Bundle();

            // The cast succeeds only if the adapter's list object implements Serializable;
            // otherwise it throws ClassCastException at runtime.
            bundle.putSerializable(KEY_RESULT_CLASS_LIST, (Serializable) classAdapter
                    .getClassBeanList());

            Intent intent = new Intent();
            intent.putExtras(bundle);
            // RESULT_OK plus the bundle is what the caller's onActivityResult receives alongside
            // USER_CLASS_LISTREQUEST_CODE.
            setResult(RESULT_OK, intent);
            finish();
        });

        // selectCount is the adapter's current number of picked classes, so 0 disables the button
        // and 1 or more enables it.
        classAdapter.setOnUserClassListener((userClassBean, selectCount) -> {
            btnNext.setEnabled(selectCount > 0);
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.getUserClassList();
    }

    /*==============================ISelectUserClassList=================================*/

    @Override
    public void showClassList(List<UserClassBean> data) {
        // setNewData replaces whatever the adapter showed before with the list from the presenter.
        classAdapter.setNewData(data);

    }

    /**
     * The result comes back to the given activity's onActivityResult, not to whoever called this
     * static method.
     */
    public static void startAty(Activity activity, int maxClassNum) {

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MAX_CLASS_NUM, maxClassNum);
        ActivityUtils.startActivityForResult(bundle,
                activity, SelectUserClassListActivity.class, USER_CLASS_LISTREQUEST_CODE);
    }

    public static void startAty(Activity activity) {

        // Passes -1 as the maximum, which is forwarded unchanged to the adapter.
        startAty(activity, -1);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_select_my_class;
    }
}
