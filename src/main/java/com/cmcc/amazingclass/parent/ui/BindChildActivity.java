/*
 * Lets a parent find a child in a class roster and bind to them. initData reads the class code and
 * asks the presenter for the roster, which arrives in showChildList and is kept as a master list.
 * The search box filters that master list by name without changing it. Selecting a child enables
 * the bind button, the button opens a relation dialog for that child, and the chosen relation is
 * sent with the child id to the presenter. On success bindSucceed opens the verification screen.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.BindChildBean;
import com.cmcc.amazingclass.common.bean.ChildBindBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.presenter.BindChildPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IBindChild;
import com.cmcc.amazingclass.parent.ui.adapter.BindChildAdapter;
import com.cmcc.amazingclass.parent.ui.dialog.RelationDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.LinkedList;
import java.util.List;

public class BindChildActivity extends BaseMvpActivity<BindChildPresenter> implements IBindChild {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_bind_child)
    Button btnBindChild;
    @BindView(R.id.rv_childs)
    RecyclerView rvChilds;
    @BindView(R.id.et_search_child)
    EditText etSearchChild;
    private BindChildAdapter mBindChildAdapter;
    private String classCode;
    /**
     * Full roster kept apart from what the adapter shows, so clearing the search can restore every
     * child.
     */
    private List<ChildBindBean> mChildBindBeans = new LinkedList<>();

    @Override
    public BindChildPresenter getPresenter() {
        return new BindChildPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
            finish();
        });
        // Stays disabled until the adapter reports a selected child.
        btnBindChild.setEnabled(false);
        rvChilds.setLayoutManager(new LinearLayoutManager(this));
        rvChilds.addItemDecoration(new LineDividerDecoration(this));
        mBindChildAdapter = new BindChildAdapter();
        rvChilds.setAdapter(mBindChildAdapter);
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_bind_child, null);
        mBindChildAdapter.addFooterView(footerView);
    }

    @Override
    protected void initData() {
        super.initData();
        classCode = getIntent().getExtras().getString("key_class_code");
        mPresenter.getChildListByClassNum(classCode);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBindChildAdapter.setOnBindChildListener((bean, position) -> {
            KeyboardUtils.hideSoftInput(this);
            // A null bean means the selection was cleared, which disables the button again.
            btnBindChild.setEnabled(bean != null);
        });
        btnBindChild.setOnClickListener(mView -> {
            RelationDialog relationDialog = RelationDialog.newInstance(mBindChildAdapter.getSelectChild());
            relationDialog.show(getSupportFragmentManager(), RelationDialog.class.getName());
            // The relation callback receives the child bean and relation chosen in the dialog, and
            // sends the child id as text with the relation name.
            relationDialog.setSelectRelationLitener((bean, relation) -> {
                String studentId = String.valueOf(bean.getId());
                String relationString = relation.getName();
                mPresenter.bindChild(studentId, relationString);
            });
        });
        etSearchChild.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the roster loads does nothing.
                if (Helper.isEmpty(mChildBindBeans))
                    return;
                String tag = s.toString();
                if (Helper.isEmpty(tag)) {
                    mBindChildAdapter.setNewData(mChildBindBeans);
                    return;
                }
                List<ChildBindBean> filterData = new LinkedList<>();
                for (ChildBindBean childBindBean :
                        mChildBindBeans) {
                    // Case-sensitive substring match, e.g. "Li" keeps "Li Ming" and drops "li
                    // ming".
                    if (childBindBean.getStuName().contains(tag))
                        filterData.add(childBindBean);
                }
                mBindChildAdapter.setNewData(filterData);
            }
        });
    }

    @Override
    public void bindSucceed(BindChildBean bindChildBean) {
        BindVerifyActivity.startAty(bindChildBean);
    }

    /**
     * 显示幼儿信息
     */
    @Override
    public void showChildList(List<ChildBindBean> childBindBeans) {
        // Appends to the master list and then shows that list.
        mChildBindBeans.addAll(childBindBeans);
        mBindChildAdapter.setNewData(mChildBindBeans);
    }

    /**
     * The key written here is the one initData reads.
     */
    public static void startAty(String classCode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_class_code", classCode);
        ActivityUtils.startActivity(bundle, BindChildActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_bind_child;
    }
}
