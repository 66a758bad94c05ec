/*
 * Shows a dialog at 90% of screen width and 70% of height that hosts one of two child fragments in
 * fl_content: a skill info view for the passed classes or a skill type chooser. The checkbox
 * switches between them. On load the presenter fetches the default skills and calls
 * showDefaultWeekSkillList, which stores them and redraws the info view. changeSubject does the
 * same for a type chosen elsewhere and checks the box. The right-hand menu opens a school report
 * or a single class's report, chosen by the title and the class count.
 */
package com.cmcc.amazingclass.week.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.week.bean.ChooseWeekSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekClassBean;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.presenter.WeekSkillPresenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekSkill;
import com.cmcc.amazingclass.week.ui.SchoolReportMainActivity;
import com.cmcc.amazingclass.week.ui.WeekClassReportActivity;
import com.cmcc.amazingclass.week.ui.fragment.WeekSkillShowInfoFragment;
import com.cmcc.amazingclass.week.ui.fragment.WeekSkillTypeFragment;
import com.velradex.core.ui.dialog.BaseMvpDialog;

import java.io.Serializable;
import java.util.List;

public class WeekSkillDialog extends BaseMvpDialog<WeekSkillPresenter> implements IWeekSkill {
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.tv_right_menu)
    TextView  tvRightMenu;
    @BindView(R.id.cb_current_subject)
    CheckBox cbCurrentSubject;

    /**
     * The skills passed to the info fragment; null until the presenter or changeSubject supplies
     * them.
     */
    private List<WeekSkillBean>      weekSkillBeans;
    private List<WeekClassBean> weekClassBeanList;
    private String title;


    /**
     * The class list is cast to Serializable, so the caller's List must be a serializable
     * implementation or the cast throws.
     */
    public static WeekSkillDialog newInstance(List<WeekClassBean> weekClassBeans, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_class_list", (Serializable) weekClassBeans);
        bundle.putSerializable("key_skill_dialog_title", title);
        WeekSkillDialog dialog = new WeekSkillDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_week_skill;
    }

    @Override
    public WeekSkillPresenter getPresenter() {
        return new WeekSkillPresenter();
    }

    /**
     * For example, a 1080x1920 screen gives a window 972 wide and 1344 tall.
     */
    @Override
    protected void setupDialog(Dialog dialog) {

        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (width * 0.9f);
        lp.height = (int) (height * 0.7);
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        weekClassBeanList = (List<WeekClassBean>) getArguments().getSerializable("key_class_list");
        title = getArguments().getString("key_skill_dialog_title");
        tvTitle.setText(title);
        // The whole-school title gets a link to the school report. Otherwise only a list of
        // exactly one class gets a link to that class's report, and the menu keeps its layout
        // state for several or no classes.
        if (title.equals("全校打分")) {
            tvRightMenu.setText("校园报告");
            tvRightMenu.setOnClickListener(v -> {
                dismiss();
                SchoolReportMainActivity.startAty();
            });
        } else if (Helper.isNotEmpty(weekClassBeanList) && weekClassBeanList.size() == 1) {
            tvRightMenu.setText("评分档案");
            tvRightMenu.setOnClickListener(v -> {
                dismiss();
                WeekClassBean weekClassBean = weekClassBeanList.get(0);
                WeekClassReportActivity.startAty(weekClassBean.getId(), weekClassBean.getClassName(), null);
            });
        }
    }

    @Override
    protected void initEvents(View view) {
        super.initEvents(view);
        btnClose.setOnClickListener(v -> dismiss());
        // Checked shows the skill info view; unchecked shows the skill type chooser.
        cbCurrentSubject.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                showSkillInfoFragment();
            } else {

                showSkillTypeFragment();
            }
        });
        // The info view is shown at once, before the presenter's list arrives, so weekSkillBeans
        // may still be null at this point.
        showSkillInfoFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading indicator goes up before the request, whose answer arrives through
        // showDefaultWeekSkillList.
        showLoading();
        mPresenter.getDefaultWeekScoreSkillList();

    }

    @Override
    public void showDefaultWeekSkillList(ChooseWeekSkillTypeBean weekSkillTypeBean) {
        weekSkillBeans = weekSkillTypeBean.schoolSkillResultList;
        // The checkbox label becomes the loaded type's property name.
        cbCurrentSubject.setText(Helper.isNotEmpty(weekSkillTypeBean) ? weekSkillTypeBean.skillPropertyName : "");
        showSkillInfoFragment();
    }

    @Override
    public void showWeekSkillList(List<WeekSkillBean> weekSkillList) {

    }


    /**
     * Built from weekClassBeanList by StringUtils.appendComma for the IWeekSkill view contract.
     */
    @Override
    public String getClassIdList() {
        return StringUtils.appendComma(weekClassBeanList);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    /**
     * A null type keeps the current skills and label. Checking the box fires the change listener,
     * which rebuilds the info view, but CompoundButton notifies only on a real change, so nothing
     * fires if the box is already checked.
     */
    public void changeSubject(ChooseWeekSkillTypeBean weekSkillTypeBean) {
        if (weekSkillTypeBean != null) {
            weekSkillBeans = weekSkillTypeBean.schoolSkillResultList;
            cbCurrentSubject.setText(Helper.isNotEmpty(weekSkillTypeBean) ? weekSkillTypeBean.skillPropertyName : "");
        }
        cbCurrentSubject.setChecked(true);
    }

    /**
     * Pops the child back stack before replacing, so switching views never piles up fragments.
     */
    private void showSkillInfoFragment() {
        FragmentUtils.popAll(getChildFragmentManager());
        FragmentUtils.replace(getChildFragmentManager(), WeekSkillShowInfoFragment.newInstance(weekClassBeanList, weekSkillBeans), R.id.fl_content);
    }

    private void showSkillTypeFragment() {
        FragmentUtils.popAll(getChildFragmentManager());
        FragmentUtils.replace(getChildFragmentManager(), WeekSkillTypeFragment.newInstance(), R.id.fl_content);
    }

}
