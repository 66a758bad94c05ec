/*
 * Lets a parent submit a new honour for one student. The student id comes from the launch extras,
 * and initData asks the presenter for that student's data. showStudentData then seeds an
 * HonourBean with the student's name, class and ids and embeds the editable data fragment. The
 * submit button starts disabled and is toggled through onHonourDataChange. Tapping it reads the
 * filled-in bean from the fragment and hands it to the presenter, whose addFinish callback opens
 * the success screen. The presenter also pulls photos from the fragment through getPhotoList.
 */
package com.cmcc.amazingclass.honour.ui;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.listener.IHonourDataChangeListener;
import com.cmcc.amazingclass.honour.presenter.ParentAddHonourPresenter;
import com.cmcc.amazingclass.honour.presenter.view.IParentAddHonour;
import com.cmcc.amazingclass.honour.ui.fragment.HonourDataFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class ParentAddHonourActivity extends
        BaseMvpActivity<ParentAddHonourPresenter>
        implements IParentAddHonour,IHonourDataChangeListener{

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private int studentId;

    private HonourDataFragment mHonourDataFragment;//荣誉数据展示Fragment

    @Override
    public ParentAddHonourPresenter getPresenter() {
        return new ParentAddHonourPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
            finish();
        });
        // Starts disabled because mHonourDataFragment stays null until showStudentData runs, and
        // both addHonourFromParent and getPhotoList read it.
        btnSubmit.setEnabled(false);
        Bundle bundle = getIntent().getExtras();
        // Expects the extras put by startAty; getInt gives 0 if the key is absent.
        studentId = bundle.getInt("key_student_id");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getStudentDataById(studentId);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnSubmit.setOnClickListener(
                view -> addHonourFromParent());
    }

    private void addHonourFromParent() {
        // Reads the form's current contents from the fragment, so showStudentData must already
        // have run.
        HonourBean honourBean = mHonourDataFragment.getNewHonourDate();
        mPresenter.addHonourFromParent(honourBean);
    }

    @Override
    public List<String> getPhotoList() {
        return mHonourDataFragment.getPhotoList();
    }

    @Override
    public void addFinish() {
        // Opens the success screen without finishing this activity, so it stays on the back stack.
        ActivityUtils.startActivity(ParentSubmitSuccessActivity.class);
    }

    @Override
    public void showStudentData(ChildScoreDataBean bean) {
        HonourBean honourBean = new HonourBean();
        honourBean.setStuName(bean.getStuName());
        honourBean.setClassName(bean.getClassName());
        honourBean.setStuId(bean.getStuId());
        honourBean.setClassId(bean.getClassId());
        // Uses a different set of three flags from the read-only detail screen, which passes all
        // false.
        mHonourDataFragment = HonourDataFragment.newInstance(honourBean,true,false,true);
        FragmentUtils.add(getSupportFragmentManager(),
                mHonourDataFragment,
                R.id.fl_comment);

    }

    public static void startAty(int studentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_student_id", studentId);
        ActivityUtils.startActivity(bundle,
                ParentAddHonourActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_parent_add;
    }

    @Override
    public void onHonourDataChange(boolean enable) {
        // Mirrors the fragment's report, so submit is enabled only while it passes true.
        btnSubmit.setEnabled(enable);
    }
}
