/*
 * Shows a class's grade, name and icon without edit controls and offers only leaving the class.
 * The class arrives from startAty as a JoinClassBean, getClassBean exposes it to the presenter,
 * and exitSuccess opens the class list once leaving succeeds.
 */
package com.cmcc.amazingclass.classes.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.presenter.OrdinaryTeacherSettingPresenter;
import com.cmcc.amazingclass.classes.presenter.view.IOrdinaryTeacherSetting;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrdinaryTeacherSettingActivity extends BaseMvpActivity<OrdinaryTeacherSettingPresenter> implements IOrdinaryTeacherSetting {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_class_icon)
    CircleImageView imgClassIcon;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.btn_exit_class)
    TextView btnExitClass;
    /**
     * Set once in initViews from the "key_class_bean" extra and null before that.
     */
    private JoinClassBean mClasseBean;

    @Override
    public OrdinaryTeacherSettingPresenter getPresenter() {
        return new OrdinaryTeacherSettingPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_ordinary_teacher_setting;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        Bundle bundle = getIntent().getExtras();
        // This requires the extras that startAty provides. Without them the bundle is null and
        // this line throws.
        mClasseBean = (JoinClassBean) bundle.getSerializable("key_class_bean");

        tvGradeName.setText(mClasseBean.getGradeName());
        tvClassName.setText(mClasseBean.getClassName());
        Glide.with(this).load(mClasseBean.getIcon()).into(imgClassIcon);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // There is no confirmation step, so a single tap calls exitClass.
        btnExitClass.setOnClickListener(view -> mPresenter.exitClass());
    }

    /**
     * 获取所属接班
     */
    @Override
    public JoinClassBean getClassBean() {
        return mClasseBean;
    }

    @Override
    public void exitSuccess() {
        // Opens the class list, but this screen itself is not finished here.
        ActivityUtils.startActivity(ClassListActivity.class);
    }

    public static void startAty(JoinClassBean classBean) {
        Bundle params = new Bundle();
        params.putSerializable("key_class_bean", classBean);
        ActivityUtils.startActivity(params, OrdinaryTeacherSettingActivity.class);
    }
}
