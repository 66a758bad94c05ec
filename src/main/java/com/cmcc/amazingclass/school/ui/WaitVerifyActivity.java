/*
 * Shows the waiting-for-approval screen for a school join request. startAty packs a school bean
 * and a subject id into a Bundle, and initData reads them back. initData then wires the toolbar,
 * the info toggle and the teacher list, and asks the presenter for school info. The presenter
 * calls back through IWaitVerify: getSchoolId reads the bean stored by initData, showSchoolInfo
 * fills the teacher list, and finishAty closes the screen. The reapply button sends the stored
 * subject id to joinSchool, and the overflow popup calls exitSchool.
 */
package com.cmcc.amazingclass.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SchoolDetailDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.school.presenter.WaitVerifyPresenter;
import com.cmcc.amazingclass.school.presenter.view.IWaitVerify;
import com.cmcc.amazingclass.school.ui.adapter.TeacherAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class WaitVerifyActivity extends BaseMvpActivity<WaitVerifyPresenter> implements IWaitVerify {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.cb_switch_info)
    CheckBox cbSwitchInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.btn_reapply)
    TextView btnReapply;
    @BindView(R.id.rv_teachers)
    RecyclerView rvTeachers;
    private TeacherAdapter teacherAdapter;
    private SchoolDataBean mSchoolDrawerBean;
    private int subjectId;


    @Override
    public WaitVerifyPresenter getPresenter() {
        return new WaitVerifyPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The toolbar's navigation icon only closes this screen.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });
        String userName = UserCacheUtils.getUserName();
        tvName.setText(userName);

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (Helper.isNotEmpty(intent)) {
            // If the extra is absent the subject id becomes 0, and that 0 is what reapply later
            // sends.
            subjectId = intent.getIntExtra("key_subject_id", 0);
            // The keys match those written by startAty; both the toolbar title and getSchoolId
            // depend on this bean.
            mSchoolDrawerBean = (SchoolDataBean) intent.getExtras().getSerializable("key_school_bean");

            statusBarShadow.titleToolText.setText(mSchoolDrawerBean.getSchoolName());
            statusBarShadow.titleToolBar.inflateMenu(R.menu.dot);
            // The listener ignores which item was picked, so any item in the dot menu opens the
            // exit popup.
            statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
                showExitPop();
                return true;
            });
            // Checked shows llInfo and relabels the box to hide it; unchecked uses GONE so the
            // collapsed section takes no layout space.
            cbSwitchInfo.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    cbSwitchInfo.setText("隐藏申请信息");
                    llInfo.setVisibility(View.VISIBLE);
                } else {
                    cbSwitchInfo.setText("展开申请信息");
                    llInfo.setVisibility(View.GONE);
                }
            });

            // The adapter is attached before schoolInfo is requested, so showSchoolInfo has a list
            // to fill when the result arrives.
            teacherAdapter = new TeacherAdapter(this);
            rvTeachers.setAdapter(teacherAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvTeachers.setLayoutManager(manager);
            mPresenter.schoolInfo();
            btnReapply.setOnClickListener(v -> {
                mPresenter.joinSchool(subjectId);
            });
        }
    }

    /**
     * The static entry point; the bundle becomes the intent extras that initData reads under the
     * same two keys.
     */
    public static void startAty(SchoolDataBean bean, int subjectId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_subject_id", subjectId);
        bundle.putSerializable("key_school_bean", bean);
        ActivityUtils.startActivity(bundle, WaitVerifyActivity.class);
    }

    @Override
    public String getSchoolId() {
        // The presenter gets the school id as a string built from the bean's numeric id.
        return String.valueOf(mSchoolDrawerBean.getId());
    }

    @Override
    public void showSchoolInfo(SchoolDetailDto schoolDetailDto) {
        // Replaces the whole teacher list with the teachers in the returned detail.
        teacherAdapter.setNewData(schoolDetailDto.getTeachers());
    }

    @Override
    public void finishAty() {
        finish();
    }

    private void showExitPop() {
        // The popup is anchored to the toolbar and aligned to its end; any item calls exitSchool
        // and then dismisses the popup.
        PopupMenu menu = new PopupMenu(this, statusBarShadow.titleToolBar, Gravity.END);
        menu.inflate(R.menu.exit_school);
        menu.setOnMenuItemClickListener(item -> {
            mPresenter.exitSchool();
            menu.dismiss();
            return true;
        });
        menu.show();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_wait_verify;
    }
}
