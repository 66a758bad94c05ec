/*
 * Screen for commenting on many homework submissions at once. The submissions arrive through the
 * bundle that startAty builds and are shown by BatchCommentWorkAdapter, where the teacher selects
 * items one by one or with the select-all box. The per-item listener and the select-all listener
 * keep the box, the adapter's selection map and the send button in step. Sending opens
 * CommentWorkDialog, and its result goes to the presenter together with the selected values joined
 * by commas.
 */
package com.cmcc.amazingclass.work.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.presenter.BatchCommentWorkPresenter;
import com.cmcc.amazingclass.work.presenter.view.IBatchCommentWork;
import com.cmcc.amazingclass.work.ui.adapter.BatchCommentWorkAdapter;
import com.cmcc.amazingclass.work.ui.dialog.CommentWorkDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchCommentWorkActivity extends BaseMvpActivity<BatchCommentWorkPresenter> implements IBatchCommentWork {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_parents)
    RecyclerView rvParents;
    @BindView(R.id.btn_send_comment)
    Button btnSendComment;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    private BatchCommentWorkAdapter mAdapter;

    /**
     * 初始化data
     */
    private List<SubmitBean> beans;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_work_batch_comment_work;
    }

    @Override
    public BatchCommentWorkPresenter getPresenter() {
        return new BatchCommentWorkPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        Bundle bundle = getIntent().getExtras();
        // Expects the list that startAty stores under "key_submit_data"; the cast is unchecked.
        beans = (List<SubmitBean>) bundle.getSerializable("key_submit_data");

        mAdapter = new BatchCommentWorkAdapter();
        mAdapter.setNewData(beans);
        rvParents.setAdapter(mAdapter);
        rvParents.setLayoutManager(new LinearLayoutManager(this));

        // setCompoundDrawables draws only within the drawable's bounds, so the icon is sized to a
        // 25dp square first.
        Drawable drawable = getResources().getDrawable(R.drawable.select_def_1);
        drawable.setBounds(0, 0, SizeUtils.dp2px(25), SizeUtils.dp2px(25));
        cbSelectAll.setCompoundDrawables(drawable, null, null, null);

        // Sending stays disabled until at least one item is selected.
        btnSendComment.setEnabled(false);
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnBatchCommentWorkListener(bean -> {
            //判断是否全选
            cbSelectAll.setChecked(mAdapter.getData().size() == mAdapter.getSelectMap().size());
            //设置按钮是否可用
            btnSendComment.setEnabled(mAdapter.getSelectMap().size() >= 1);
        });

        cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 这样的话只有被人触发转变的时候才会进入这个监听回调
            if (!buttonView.isPressed()) {
                return;
            }
            if (isChecked) {
                mAdapter.selectAll();
            } else {
                mAdapter.cleanAll();
            }
            // After select-all or clear-all the button follows the box: enabled when checked.
            btnSendComment.setEnabled(isChecked);
        });

        btnSendComment.setOnClickListener(v -> {
            CommentWorkDialog dialog = new CommentWorkDialog();
            dialog.show(getSupportFragmentManager(), CommentWorkDialog.class.getName());
            dialog.setOnCommentScoreResult((comment, finishStatus, levelName, level, replenish) -> {
                //通过选中的map拼接id
                String submitIds = StringUtils.appendComma(new ArrayList<>(mAdapter.getSelectMap().values()));
                mPresenter.commentSubmit(submitIds, comment, finishStatus, levelName, level, replenish);
            });
        });
    }

    @Override
    public void finishAty() {
        // Closes this screen once the presenter has finished.
        finish();
    }


    public static void startAty(List<SubmitBean> beans) {
        Bundle bundle = new Bundle();
        // The list is cast to Serializable for the bundle; a List implementation that is not
        // Serializable would throw ClassCastException here.
        bundle.putSerializable("key_submit_data", (Serializable) beans);
        ActivityUtils.startActivity(bundle, BatchCommentWorkActivity.class);
    }

}
