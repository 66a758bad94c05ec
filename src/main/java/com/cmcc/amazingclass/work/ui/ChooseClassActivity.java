/*
 * Lets the user pick classes and students from an expandable list, then returns the picks to the
 * caller. The LocalChooseClassBean arrives under "key_lesson_bean", and its allList fills the
 * adapter in initEvent. The confirm menu item runs sureResult. That method keeps the classes with
 * checked students, stores them in the same bean and returns it under the same key.
 */
package com.cmcc.amazingclass.work.ui;

import android.content.Intent;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.bean.LocalChooseClassBean;
import com.cmcc.amazingclass.work.ui.adapter.ChooseClassAdapter;
import com.velradex.core.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassActivity extends BaseActivity {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.suyuan_expanLv)
    ExpandableListView expandableListView;
    private ChooseClassAdapter adapter;

    private LocalChooseClassBean localChooseClassBean;

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.confirm);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            sureResult();
            return true;
        });
        // Both the input and the result use this key, so the caller gets back the object it passed
        // in, now updated.
        localChooseClassBean = (LocalChooseClassBean) getIntent().getSerializableExtra("key_lesson_bean");

        // Defaults to false when the extra is absent. The value is passed straight to the adapter.
        boolean isShow = getIntent().getBooleanExtra("is_show", false);
        adapter = new ChooseClassAdapter(this, isShow);
        expandableListView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The list is filled only when both the bean and its allList are non-empty according to
        // Helper.isEmpty. Otherwise the adapter keeps its initial data.
        if (!Helper.isEmpty(localChooseClassBean) && !Helper.isEmpty(localChooseClassBean.allList))
            adapter.setData(localChooseClassBean.allList);
    }

    private void sureResult() {
        List<UserClassBean> data = adapter.getData();
        List<UserClassBean> chooseList = new ArrayList<>();
        for (UserClassBean classBean : data) {
            // A class counts as chosen only if at least one of its students is checked. A class
            // with checkStuNumber 0 is skipped even if it was expanded.
            if (classBean.checkStuNumber > 0)
                chooseList.add(classBean);
        }
        // With no chosen class, the user sees a toast and the screen stays open without setting a
        // result.
        if (Helper.isEmpty(chooseList)) {
            ToastUtils.showShort("请选择班级和学生");
            return;
        }
        localChooseClassBean.chooseList = chooseList;
        Intent intent = new Intent();
        intent.putExtra("key_lesson_bean", localChooseClassBean);
        // Returns result code 0 with the updated bean; the caller reads it under
        // "key_lesson_bean".
        setResult(0, intent);
        finish();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_choose_class;
    }
}
