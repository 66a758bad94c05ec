/*
 * Bottom dialog listing built-in student avatar images in a four-column grid. Tapping one closes
 * the dialog and reports its position and relative path to a listener. setupDialog styles the
 * window. initViews fills the grid and chains the adapter's tap listener to the dialog's own
 * listener.
 */
package com.cmcc.amazingclass.common.ui.dialog.photo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.SystemPhotoHelp;
import com.velradex.core.ui.dialog.BaseDialog;

public class PhotoStudentSystemDialog extends BaseDialog {
    @BindView(R.id.rv_syste_photo)
    RecyclerView rvSystePhoto;

    private StudentPhotoSystemAdapter adapter;

    private PhotoSystemListener photoSystemListener;

    public void setPhotoSystemListener(PhotoSystemListener photoSystemListener) {
        this.photoSystemListener = photoSystemListener;
    }

    /**
     * The image list is loaded in initViews, so the arguments bundle carries nothing.
     */
    public static PhotoStudentSystemDialog newInstance() {
        Bundle bundle = new Bundle();
        PhotoStudentSystemDialog dialog = new PhotoStudentSystemDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    protected void setupDialog(Dialog dialog) {
        // A transparent window background lets only the layout's own shape show, and the window is
        // pinned to the bottom edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The width comes from the screen width in pixels, so the sheet spans edge to edge.
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = width;    //宽度设置为屏幕
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        // Tapping outside the sheet cancels it without any listener call.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSystePhoto.setLayoutManager(manager);
        adapter = new StudentPhotoSystemAdapter();
        rvSystePhoto.setAdapter(adapter);
        // Fills the grid with names from SystemPhotoHelp. The adapter prefixes each name with the
        // student icon folder before loading it.
        adapter.setNewData(SystemPhotoHelp.getSystemStuiconPhtot(getContext()));
        adapter.setPhotoSystemListener(new PhotoSystemListener() {
            @Override
            public void onSelectPhotoUrl(int position, String photoUrl) {
                // Closes first, then forwards. The outer listener is optional.
                dismiss();
                if (Helper.isNotEmpty(photoSystemListener))
                    photoSystemListener.onSelectPhotoUrl(position, photoUrl);
            }
        });
    }

    @Override
    protected void initEvents(View view) {

    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_photo_system;
    }
}
