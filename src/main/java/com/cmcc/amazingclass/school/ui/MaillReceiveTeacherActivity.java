/*
 * Lets the user pick teachers to receive a message across three tabs built from one
 * ReceiveTeacherDto, and returns the picks as the activity result. startAty starts it for result
 * with code 97 and the dto. initData asks the presenter to split the dto into subject, grade and
 * main lists. It hands each fragment its list plus the same receiveTeacherList instance, seeded
 * from the dto's user list, so a change made through any fragment shows in the others and in the
 * result. Each ReceiveTeacherEvent refreshes the count title and confirm button, and confirm
 * returns the shared list.
 */
package com.cmcc.amazingclass.school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;
import com.cmcc.amazingclass.common.bean.ReceiveTeacherParentBean;
import com.cmcc.amazingclass.common.bean.dto.ReceiveTeacherDto;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.event.ReceiveTeacherEvent;
import com.cmcc.amazingclass.school.presenter.MaillReceiveTeacherPresenter;
import com.cmcc.amazingclass.school.presenter.view.IMaillReceiveTeacher;
import com.cmcc.amazingclass.school.ui.adapter.ReceiveTeacherPageAdapter;
import com.cmcc.amazingclass.school.ui.fragment.ReceiveTeacherListFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.velradex.core.ui.fragment.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaillReceiveTeacherActivity extends BaseMvpActivity<MaillReceiveTeacherPresenter> implements IMaillReceiveTeacher {
    public static final int REQUEST_CODE = 97;
    /**
     * Carries different types in each direction: a ReceiveTeacherDto going in, and a list of
     * ReceiveTeacherBean coming back in the result.
     */
    public static final String KEY_DATA_DTO = "key_data_dto";

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.view_page)
    NoScrollViewPager viewPage;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Fragments are created with the activity, so initViews can put them in the pager before
     * initData gives them data.
     */
    private ReceiveTeacherListFragment subjectFragment = new ReceiveTeacherListFragment();
    private ReceiveTeacherListFragment gradeFragment = new ReceiveTeacherListFragment();
    private ReceiveTeacherListFragment mainFragment = new ReceiveTeacherListFragment();
    private ReceiveTeacherDto mReceiveTeacherDto;

    /**
     * The one selection list passed by reference to all three fragments and returned as the
     * result; its size drives the title and the confirm button.
     */
    private List<ReceiveTeacherBean> receiveTeacherList = new ArrayList<>();

    @Override
    public MaillReceiveTeacherPresenter getPresenter() {
        return new MaillReceiveTeacherPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });
        // Must be inflated before setTitleText runs, since setVreifyBtn looks up meun_confirm in
        // this menu.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.confirm);

        // Array order sets tab order: subject, grade, then main.
        BaseFragment[] fragments = new BaseFragment[]{subjectFragment, gradeFragment, mainFragment};
        viewPage.setAdapter(new ReceiveTeacherPageAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPage);
    }

    @Override
    protected void initData() {
        super.initData();
        mReceiveTeacherDto = (ReceiveTeacherDto) getIntent().getExtras().getSerializable(KEY_DATA_DTO);

        List<ReceiveTeacherParentBean> subjectList = mPresenter.getSubjectList(mReceiveTeacherDto);
        List<ReceiveTeacherParentBean> gradeList = mPresenter.getGradeList(mReceiveTeacherDto);
        List<ReceiveTeacherParentBean> mainList = mPresenter.getMainList(mReceiveTeacherDto);

        // The result list starts as every user in the dto's getAllUserList.
        receiveTeacherList.addAll(mReceiveTeacherDto.getAllUserList());

        // Runs before the fragments get data, so the title reflects the initial list, e.g. 5 users
        // gives 选择接收人(5) with confirm enabled.
        setTitleText();

        subjectFragment.setData(subjectList, receiveTeacherList);
        gradeFragment.setData(gradeList, receiveTeacherList);
        mainFragment.setData(mainList, receiveTeacherList);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_DATA_DTO, (Serializable) receiveTeacherList);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTeacherEvent(ReceiveTeacherEvent receiveTeacherEvent) {
        setTitleText();
    }

    private void setVreifyBtn() {
        // Confirm is disabled when the list is empty, so an empty selection cannot be confirmed
        // from the menu.
        statusBarShadow.titleToolBar.getMenu().findItem(R.id.meun_confirm).setEnabled(receiveTeacherList.size() == 0 ? false : true);
    }

    private void setTitleText() {
        statusBarShadow.titleToolText.setText("选择接收人(" + receiveTeacherList.size() + ")");
        setVreifyBtn();
    }

    /**
     * Starts for result with REQUEST_CODE so the caller can match the returned list.
     */
    public static void startAty(Activity activity, ReceiveTeacherDto receiveTeacherDto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA_DTO, receiveTeacherDto);
        ActivityUtils.startActivityForResult(bundle, activity, MaillReceiveTeacherActivity.class, REQUEST_CODE);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_mainl_receive_teacher;
    }
}
