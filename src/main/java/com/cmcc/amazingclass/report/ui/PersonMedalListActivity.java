/*
 * Lists one student's medals and lets the user withdraw a medal after confirming. initData asks
 * the presenter for the list, and setData fills the title, count and rows from the returned bean.
 * Tapping a row opens a confirmation dialog. Its positive button passes the item to the
 * presenter's medalWithdraw, and the view's medalWithdraw callback then drops the item from the
 * adapter and recounts. The student id travels as a long from startAty to getStuId.
 */
package com.cmcc.amazingclass.report.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.report.bean.PersonMedalBean;
import com.cmcc.amazingclass.report.bean.PersonMedalItemBean;
import com.cmcc.amazingclass.report.presenter.PersonMedalListPresenter;
import com.cmcc.amazingclass.report.presenter.view.IPersonMedalList;
import com.cmcc.amazingclass.report.ui.adapter.PersonMedalListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class PersonMedalListActivity extends BaseMvpActivity<PersonMedalListPresenter>
    implements IPersonMedalList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.medal_list_num)
    TextView      medalListNum;
    @BindView(R.id.medal_list_rv)
    RecyclerView  medalListRv;

    private long stuId;
    private PersonMedalListAdapter adapter;

    @Override
    public PersonMedalListPresenter getPresenter() {
        return new PersonMedalListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());

        // getLongExtra matches putLong in startAty. A missing id yields 0.
        stuId = getIntent().getLongExtra("key_student_id", 0);

        // The row listener receives the tapped medal item, which is handed straight to the
        // confirmation dialog.
        adapter = new PersonMedalListAdapter(new OnClickIndexListener<PersonMedalItemBean>() {
            @Override
            public void onIndex(int index, PersonMedalItemBean data) {

                showDialog(data);

            }
        });
        medalListRv.setLayoutManager(new LinearLayoutManager(this));
        medalListRv.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getPersonMedalList();
    }

    /**
     * Only the positive button withdraws the medal. The negative button just dismisses the dialog
     * and leaves the list unchanged.
     */
    private void showDialog(PersonMedalItemBean item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认撤回奖章?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                mPresenter.medalWithdraw(item);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_person_medal_list;
    }

    public static void startAty(long stuId) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_student_id", stuId);
        ActivityUtils.startActivity(bundle, PersonMedalListActivity.class);
    }

    @Override
    public long getStuId() {
        return stuId;
    }

    @Override
    public void setData(PersonMedalBean bean) {
        // Title and count come from the bean, and the rows come from its medal list.
        statusBarShadow.titleToolText.setText(bean.stuName + "的奖章列表");
        medalListNum.setText("共获得奖章次数：" + bean.medalNumber);
        adapter.setNewData(bean.medalList);
    }

    @Override
    public void medalWithdraw(PersonMedalItemBean item) {

        // Removes the item from the adapter's list by equality and redraws every row. The count
        // then shows the remaining list size: for example, 5 rows minus one withdrawn medal shows
        // 4.
        adapter.getData().remove(item);
        adapter.notifyDataSetChanged();
        medalListNum.setText("共获得奖章次数：" + adapter.getData().size());

    }
}
