/*
 * Shows a bottom-anchored dialog holding a single non-cyclic wheel of items. A Builder collects
 * the title, items, starting index and two callbacks, and build() hands the Builder itself to a
 * new dialog. initViews reads the builder to fill the title and wheel, and tracks the wheel's
 * scrolled position in selectIndex. The confirm button reports that index, while the dismiss
 * callback fires from view teardown. setBuilder must run before the views are set up, because
 * initViews and the click handler read builder without a null check.
 */
package com.cmcc.amazingclass.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.velradex.core.ui.dialog.BaseDialog;

import java.util.List;

/**
 * 描述:滚轮dialog
 */

public class BasePickDialog extends BaseDialog {
    private BasePickDialog.Builder builder;
    @BindView(R.id.btn_title)
    TextView btnTitle;
    @BindView(R.id.wheelview)
    WheelView wheelview;
    /**
     * Starts as builder.currentIndex and changes only when the wheel reports a selection, so it
     * always holds the last settled position.
     */
    private int selectIndex = 0;


    public BasePickDialog() {
    }

    /* 选择监听 */
    public interface OnPickSelectLitener {
        void onSelect(int position);
    }

    /* dismiss */
    public interface OnPickDismissListener {
        void onDismiss();
    }

    public void setBuilder(BasePickDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));                    //设置对话框背景为透明
        dialog.getWindow().setGravity(Gravity.BOTTOM);    //底部显示
        int windowWidth = ScreenUtils.getScreenWidth();    //获取屏幕宽度
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Forcing the width to the full screen width makes the sheet span edge to edge at the
        // bottom.
        lp.width = windowWidth;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        // Seeding from the builder means confirming without scrolling reports the starting index
        // rather than 0.
        selectIndex = builder.currentIndex;
        btnTitle.setText(builder.titleName);
        wheelview.setCyclic(false);
        wheelview.setCurrentItem(builder.currentIndex);
        wheelview.setLineSpacingMultiplier(2);
        wheelview.setAdapter(new ArrayWheelAdapter(builder.dataList));
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectIndex = index;
            }
        });
    }

    @Override
    protected void initEvents(View view) {

    }

    /**
     * Both buttons close the dialog; only confirm also reports a selection.
     */
    @OnClick({R.id.btn_dismiss, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Dismissing first is harmless because selectIndex is a field that stays readable after
        // dismiss().
        dismiss();
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (builder.onPickSelectLitener != null) {
                    builder.onPickSelectLitener.onSelect(selectIndex);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs on every close, including confirm, cancel and an outside touch, so the
        // listener cannot tell a cancel from a confirmed pick.
        if (builder.onPickDismissListener != null) {
            builder.onPickDismissListener.onDismiss();
        }
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_pick;
    }

    public static class Builder {
        /**
         * The empty default keeps the title text non-null when setTitleName is never called.
         */
        String titleName = "";
        List<?> dataList;
        OnPickSelectLitener onPickSelectLitener;
        OnPickDismissListener onPickDismissListener;

        Context context;

        /**
         * Left at 0 unless a setter changes it, so the wheel opens on the first item.
         */
        int currentIndex;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        public Builder setDataList(List<?> dataList) {
            this.dataList = dataList;
            return this;
        }

        public Builder setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
            return this;
        }

        /**
         * dataList must be set first. indexOf gives -1 for an item not in the list, and that case
         * falls back to the first item.
         */
        public Builder setCurrentIndex(Object item) {
            if (Helper.isEmpty(item)) {
                currentIndex = 0;
            } else {
                // dataList must already be set here. For items [A, B, C], passing B gives 1, while
                // passing D gives indexOf -1, which max lifts to 0.
                currentIndex = Math.max(0, dataList.indexOf(item));
            }
            return this;
        }

        /**
         * A String argument resolves to this overload and matches items by toString, with the
         * first match winning. For Integer items [1, 2, 3], "2" gives 1. If nothing matches,
         * currentIndex keeps its previous value instead of resetting to 0.
         */
        public Builder setCurrentIndex(String item) {
            if (TextUtils.isEmpty(item) || Helper.isEmpty(dataList)) {
                currentIndex = 0;
            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.equals(item, dataList.get(i).toString())) {
                        currentIndex = i;
                        break;
                    }
                }
            }
            return this;
        }


        public Builder setOnPickSelectLitener(OnPickSelectLitener onPickSelectLitener) {
            this.onPickSelectLitener = onPickSelectLitener;
            return this;
        }

        public Builder setOnPickDismissLitener(OnPickDismissListener onPickDismissListener) {
            this.onPickDismissListener = onPickDismissListener;
            return this;
        }

        /**
         * Fields are read only when the dialog builds its views, so later setter calls on this
         * Builder still affect a dialog already built from it.
         */
        public BasePickDialog build() {
            BasePickDialog pickDialg = new BasePickDialog();
            pickDialg.setBuilder(this);
            return pickDialg;
        }
    }
}
