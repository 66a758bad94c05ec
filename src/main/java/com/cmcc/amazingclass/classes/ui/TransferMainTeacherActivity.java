/*
 * Lists a class's other teachers and hands the main-teacher role to the one the user confirms.
 * startAty puts the class bean into the extras, and initData reads it before asking the presenter
 * for the teacher list; the presenter reads the bean back through getClassBean. Tapping a row
 * opens a confirmation dialog whose confirm action passes that row's teacher to
 * transferMainTeacher. transferMainSuccess then opens ClassListActivity.
 */
package com.cmcc.amazingclass.classes.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassOtherTeacherBean;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.presenter.TransferMainPresenter;
import com.cmcc.amazingclass.classes.presenter.view.ITransferMain;
import com.cmcc.amazingclass.classes.ui.adapter.ClassTeacherAdapter;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class TransferMainTeacherActivity extends BaseMvpActivity<TransferMainPresenter> implements ITransferMain {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    @BindView(R.id.rv_teacher_list)
    RecyclerView rvTeacherList;
    private ClassTeacherAdapter mTeacherAdapter;
    /**
     * Null until initData reads it, so getClassBean returns null before then.
     */
    private JoinClassBean mClasseBean;

    @Override
    public TransferMainPresenter getPresenter() {
        return new TransferMainPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });

        mTeacherAdapter = new ClassTeacherAdapter();
        rvTeacherList.setAdapter(mTeacherAdapter);
        rvTeacherList.addItemDecoration(new LineDividerDecoration(this));

        rvTeacherList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {
        super.initData();

        // Must be read before getClassTeacherList below, because the presenter takes the class
        // from getClassBean.
        mClasseBean = (JoinClassBean) getIntent().getExtras().getSerializable("key_class_bean");


        mPresenter.getClassTeacherList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mTeacherAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The cast holds because showTeacherBeanList fills the adapter only with
            // ClassOtherTeacherBean items.
            ClassOtherTeacherBean item = (ClassOtherTeacherBean) adapter.getItem(position);

            // The dialog text is the fixed content string followed by the tapped teacher's user
            // name.
            new AgilityDialog.Buidler()
                    .setTitle(getString(R.string.dialog_title_transfer_main_teacher))
                    .setContent(getString(R.string.dialog_content_transfer_main_teacher) + item.getUserName())
                    .setConfirmListener(v -> {

                        // The transfer starts only from the confirm button; dismissing the dialog
                        // changes nothing.
                        mPresenter.transferMainTeacher(item);
                    })
                    .build()
                    .show(getSupportFragmentManager(),
                            AgilityDialog.class.getName());
        });

    }

    /*====================ITransferMain================*/


    @Override
    public JoinClassBean getClassBean() {
        return mClasseBean;
    }

    @Override
    public void showTeacherBeanList(List<ClassOtherTeacherBean> data) {
        mTeacherAdapter.setNewData(data);
    }

    @Override
    public void transferMainSuccess() {
        // Opens ClassListActivity without extras; this method does not call finish() here.
        ActivityUtils.startActivity(ClassListActivity.class);
    }

    /**
     * The bean is passed as a Serializable extra, so the activity works on a deserialized instance
     * rather than the caller's object.
     */
    public static void startAty(JoinClassBean joinClassBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_class_bean", joinClassBean);
        ActivityUtils.startActivity(bundle, TransferMainTeacherActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_transfer_main_teacher;
    }
}
