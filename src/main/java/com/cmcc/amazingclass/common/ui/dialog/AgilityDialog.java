/*
 * A confirm/cancel dialog whose title, content, button texts, cancel visibility, confirm text
 * color and click listeners all come from a Buidler. build() creates the dialog with an empty
 * arguments Bundle and hands it the builder; initViews then copies those settings onto the bound
 * views of the dialog_agility layout. A click on either button dismisses the dialog first and then
 * calls that button's listener, if one was set. The builder must be attached before initViews
 * runs, since initViews and onViewClicked read it without a null check.
 */
package com.cmcc.amazingclass.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.velradex.core.ui.dialog.BaseDialog;

/**
 * 描述:简单的dialog
 */

public class AgilityDialog extends BaseDialog {
    /**
     * Set by build() through setBuidler, then read by initViews and onViewClicked for every
     * setting and listener.
     */
    private AgilityDialog.Buidler buidler;
    @BindView(R.id.tv_agility_title)
    TextView tvAgilityTitle;
    @BindView(R.id.tv_agility_content)
    TextView tvAgilityContent;
    @BindView(R.id.btn_cancel)
    TextView btCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.view_line)
    View viewLine;

    public void setBuidler(AgilityDialog.Buidler buidler) {
        this.buidler = buidler;

    }

    private static AgilityDialog newInstance(){
        Bundle bundle = new Bundle();
        AgilityDialog simpleDialg = new AgilityDialog();
        simpleDialg.setArguments(bundle);
        return simpleDialg;
    }

    @Override
    protected void setupDialog(Dialog dialog) {

    }

    @Override
    protected void initViews(View view) {
        tvAgilityTitle.setText(buidler.title);
        tvAgilityContent.setText(buidler.content);
            // maxLines is 0 unless setMaxLines was called, and 0 keeps the layout's own limit;
            // setMaxLines(3) caps the content at three lines.
            if (buidler.maxLines>0){
                tvAgilityContent.setMaxLines(buidler.maxLines);
            }
        // gravity is a boxed Integer that stays null until setGravity is called.
        if (Helper.isNotEmpty(buidler.gravity)) {
            tvAgilityContent.setGravity(buidler.gravity);
        }
        if (Helper.isNotEmpty(buidler.confirmText)) {
            btnConfirm.setText(buidler.confirmText);
        }
        // Hiding cancel also hides the line view, so the confirm button stands alone.
        if (!buidler.isShowCancelBtn){
            btCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }else {
            if (Helper.isNotEmpty(buidler.cancelText)) {
                btCancel.setText(buidler.cancelText);
            }
        }
        // A color of 0 counts as unset and keeps the layout's color; any other color int replaces
        // it.
        if (buidler.confirmBtnTextColor != 0) {
            btnConfirm.setTextColor(buidler.confirmBtnTextColor);
        }

    }

    @Override
    protected void initEvents(View view) {

    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both buttons dismiss before their listener runs, so a listener sees the dismiss already
        // requested.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (buidler.cancelListener != null) {
                    buidler.cancelListener.onClick(view);
                }
                break;
            case R.id.btn_confirm:
                if (buidler.confirmListener != null) {
                    buidler.confirmListener.onClick(view);
                }
                break;
        }
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_agility;
    }

    /**
     * Holds the settings in package-private fields that the dialog reads directly; each setter
     * returns this so calls can be chained before build().
     */
    public static class Buidler {
        private int confirmBtnTextColor=0;
        String title;
        String content;
        String cancelText;
        String confirmText;
        /**
         * The cancel button shows by default; hintCancelBtn turns it off.
         */
        boolean isShowCancelBtn=true;
        View.OnClickListener confirmListener;
        View.OnClickListener cancelListener;
        Integer gravity;
        int maxLines;

        public Buidler hintCancelBtn(){
            this.isShowCancelBtn=false;
            return this;
        }

        public Buidler setTitle(String title) {
            this.title = title;
            return this;
        }

        public Buidler setContent(String content) {
            this.content = content;
            return this;
        }

        public Buidler setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Buidler setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Buidler setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }
        public Buidler setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Despite its name, this sets the cancel button's listener.
         */
        public Buidler setCleanListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Buidler setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Buidler setConfirmBtnTextColor(int confirmBtnTextColor) {
            this.confirmBtnTextColor = confirmBtnTextColor;
            return this;
        }

        /**
         * The dialog keeps a reference to this builder, not a copy, so setter calls made before
         * its views are initialized still take effect.
         */
        public AgilityDialog build() {
            AgilityDialog dialog = newInstance();
            dialog.setBuidler(this);
            return dialog;
        }


    }


}
