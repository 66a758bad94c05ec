/*
 * Bottom dialog for choosing a user avatar. It shows either a caller-supplied photo list or, when
 * none is given, the built-in user icons. The list travels through the fragment arguments under
 * "list", and initViews reads it back to pick the adapter mode. Built-in names get the icon folder
 * prefix, while supplied entries are used as they are. A tap closes the dialog and passes the
 * position and path to the listener.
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

import java.util.ArrayList;
import java.util.List;

public class PhotoUserSystemDialog extends BaseDialog {
    @BindView(R.id.rv_syste_photo)
    RecyclerView rvSystePhoto;

    private UserPhotoSystemAdapter adapter;

    private PhotoSystemListener photoSystemListener;

    public void setPhotoSystemListener(PhotoSystemListener photoSystemListener) {
        this.photoSystemListener = photoSystemListener;
    }

    /**
     * photos must be an ArrayList or null because of the cast. Any other List type throws
     * ClassCastException.
     */
    public static PhotoUserSystemDialog newInstance(List<String> photos) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", (ArrayList<String>) photos);
        PhotoUserSystemDialog dialog = new PhotoUserSystemDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = width;    //宽度设置为屏幕
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        // photos stays null when there are no arguments, which selects the built-in set below.
        ArrayList<String> photos = null;
        if (Helper.isNotEmpty(getArguments())) {
            photos = getArguments().getStringArrayList("list");
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSystePhoto.setLayoutManager(manager);
        adapter = new UserPhotoSystemAdapter();
        rvSystePhoto.setAdapter(adapter);
        // Without supplied photos, the adapter loads the built-in icon names and keeps its default
        // prefixing. Otherwise prefixing is switched off before setNewData, so the rows are bound
        // in that mode and the entries load and report unchanged.
        if (!Helper.isNotEmpty(photos)) {
            adapter.setNewData(SystemPhotoHelp.getSystemUsericonPhoto(getContext()));
        } else {
            adapter.setAdd(false);
            adapter.setNewData(photos);
        }
        adapter.setPhotoSystemListener(new PhotoSystemListener() {
            @Override
            public void onSelectPhotoUrl(int position, String photoUrl) {
                // Closes first, then forwards to the optional outer listener.
                dismiss();
                if (Helper.isNotEmpty(photoSystemListener))
                    photoSystemListener.onSelectPhotoUrl(position, photoUrl);
            }
        });
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_photo_system;
    }
}
