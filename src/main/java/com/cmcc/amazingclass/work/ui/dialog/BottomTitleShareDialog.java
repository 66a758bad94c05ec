/*
 * Shows a list of strings as a bottom sheet of choices with a cancel button, and reports the
 * tapped entry to an optional listener. newInstance stores the list in the fragment arguments.
 * setupDialog pins the window to the bottom at full screen width. initViews reads the list back
 * and fills the adapter, then initEvents wires the taps. initEvents uses the adapter that
 * initViews creates, so initViews has to run first.
 */
package com.cmcc.amazingclass.work.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.work.ui.adapter.BottomTitleShareAdapter;
import com.velradex.core.ui.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomTitleShareDialog extends BaseDialog {

    /**
     * Optional; while it is null, tapping an entry only closes the dialog.
     */
    private OnClickIndexListener<String> onClickIndexListener;
    private BottomTitleShareAdapter shareAdapter;


    public static final String SHARE_WEIXIN = "微信";

    /**
     * The list is cast to ArrayList for Bundle storage, so callers must pass an ArrayList or the
     * cast throws ClassCastException. It is stored under the key "list", which initViews reads
     * back.
     */
    public static BottomTitleShareDialog newInstance(List<String> list) {
        Bundle args = new Bundle();
        args.putStringArrayList("list", (ArrayList<String>) list);
        BottomTitleShareDialog fragment = new BottomTitleShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        //底部弹出
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Full screen width in pixels, so the sheet spans edge to edge; the transparent background
        // lets the layout's own shape show.
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);//添加动画
        dialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        ArrayList<String> list = getArguments().getStringArrayList("list");
        shareRv.setLayoutManager(new LinearLayoutManager(getContext()));
        shareAdapter = new BottomTitleShareAdapter();
        shareRv.setAdapter(shareAdapter);

        shareAdapter.setNewData(list);
    }

    @Override
    protected void initEvents(View contentView) {
        super.initEvents(contentView);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog closes before the listener runs, whether or not a listener is set.
                // position is the adapter index, so the listener gets the same index into the list
                // passed to newInstance.
                dismiss();
                String item = shareAdapter.getData().get(position);
                if (onClickIndexListener != null) {
                    onClickIndexListener.onIndex(position, item);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_bottom_title_share;
    }

    public void setOnClickIndexListener(OnClickIndexListener<String> onClickIndexListener) {
        this.onClickIndexListener = onClickIndexListener;
    }

    /**
     * Filled by ButterKnife from the layout by id before initViews dereferences them.
     */
    @BindView(R.id.share_rv)
    RecyclerView shareRv;
    @BindView(R.id.cancel)
    TextView cancel;
}
