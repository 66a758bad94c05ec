/*
 * Shows a row of score choices for a skill and hands the tapped value to a listener as text.
 * newInstance stores the SkillBean in the arguments. setupDialog sizes the window. initEvents
 * reads the bean back, picks which round views to use and wires their clicks. The sign of the
 * bean's skill value decides whether the choices count up from 1 or down from 0.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.skill.listener.OnCustomSkillListener;
import com.velradex.core.ui.dialog.BaseDialog;

public class CustomSkillDialog extends BaseDialog {
    /**
     * Default choice views for a positive skill; initEvents swaps in a six-entry array when the
     * skill value is zero or negative.
     */
    private int[] ids = new int[]{R.id.tv_round_1, R.id.tv_round_2, R.id.tv_round_3, R.id.tv_round_4, R.id.tv_round_5};

    private OnCustomSkillListener onSelectCustomScoreListener;
    private SkillBean mSkillBean;

    public void setOnSelectCustomScoreListener(final OnCustomSkillListener onSelectCustomScoreListener) {
        this.onSelectCustomScoreListener = onSelectCustomScoreListener;
    }

    public static CustomSkillDialog newInstance(SkillBean skillBean) {
        Bundle args = new Bundle();
        args.putSerializable("key_skill_bean", skillBean);
        CustomSkillDialog fragment = new CustomSkillDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int screenWidth = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Window width is 80% of the screen, e.g. 1080 px gives 864 px; the transparent background
        // lets the layout's own shape show through.
        layoutParams.width = (int) (screenWidth * 0.8f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void initEvents(View rootView) {
        super.initEvents(rootView);
        // Reads the bean stored by newInstance, so the dialog must be created through it.
        mSkillBean = (SkillBean) getArguments().getSerializable("key_skill_bean");
        if (mSkillBean.getSkillValue() <= 0) {
            findView(R.id.tv_round_0).setVisibility(View.VISIBLE);
            ids = new int[]{R.id.tv_round_0, R.id.tv_round_1, R.id.tv_round_2, R.id.tv_round_3, R.id.tv_round_4, R.id.tv_round_5};
        }
        for (int i = 0, size = ids.length; i < size; i++) {
            final TextView tvScore = (TextView) findView(ids[i]);
            // A positive skill gives labels 1 to 5; zero or negative gives 0, -1 down to -5, using
            // the extra tv_round_0 view for the 0.
            tvScore.setText(mSkillBean.getSkillValue() > 0 ? String.valueOf(i + 1) : String.valueOf(0 - i));
            tvScore.setOnClickListener(v -> {
                // Dismisses before notifying, and the listener gets the label text rather than a
                // number; with no listener set, the tap only closes the dialog.
                dismiss();
                if (onSelectCustomScoreListener != null) {
                    onSelectCustomScoreListener.onCustomSkill(tvScore.getText().toString());
                }
            });
        }
        findView(R.id.img_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_custom_skill;
    }
}
