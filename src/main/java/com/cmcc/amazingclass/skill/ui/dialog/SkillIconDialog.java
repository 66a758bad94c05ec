/*
 * Shows a grid of system skill icons in a dialog at the bottom of the screen and reports the URL
 * of the icon the user taps. initData asks the presenter for the icons, and showSkillIconList
 * loads them into the adapter. A tap passes that icon's URL to the optional listener and then
 * closes the dialog.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.skill.bean.SkillIconBean;
import com.cmcc.amazingclass.skill.listener.OnSkillIconListener;
import com.cmcc.amazingclass.skill.presenter.SkillIconListPresenter;
import com.cmcc.amazingclass.skill.presenter.view.ISkillIconList;
import com.cmcc.amazingclass.skill.ui.adapter.SkillIconAdapter;
import com.velradex.core.ui.dialog.BaseMvpDialog;

import java.util.List;

public class SkillIconDialog extends BaseMvpDialog<SkillIconListPresenter> implements ISkillIconList {
    @BindView(R.id.rv_syste_photo)
    RecyclerView rvSystePhoto;

    private SkillIconAdapter iconAdapter;
    private OnSkillIconListener onSkillIconListener;

    @Override
    public SkillIconListPresenter getPresenter() {
        return new SkillIconListPresenter();
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // Replaces the default window background with a transparent one, so only what the layout
        // draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The window is a square as wide as the screen, so a screen 1080 pixels wide gives a 1080
        // by 1080 window.
        lp.width = width;
        lp.height = width;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View fragmentView) {
        iconAdapter = new SkillIconAdapter();
        rvSystePhoto.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener((adapter, view, position) -> {
            SkillIconBean iconBean = iconAdapter.getItem(position);
            // The listener is optional, and without one a tap only dismisses the dialog.
            if (onSkillIconListener != null) {
                onSkillIconListener.onSelectIcon(iconBean.getUrl());
            }
            dismiss();
        });
        // Lays the icons out in four columns that scroll vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvSystePhoto.setLayoutManager(layoutManager);
    }

    @Override
    protected void initEvents(View fragmentView) {

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getSystemSkillIconList();
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_skill_icon;
    }

    @Override
    public void showSkillIconList(List<SkillIconBean> iconBeans) {
        // setNewData replaces any list shown earlier instead of adding to it.
        iconAdapter.setNewData(iconBeans);
    }

    /**
     * The click handler reads this field at tap time, so it must be set before the user picks an
     * icon.
     */
    public void setOnSkillIconListener(OnSkillIconListener onSkillIconListener) {
        this.onSkillIconListener = onSkillIconListener;
    }
}
