/*
 * Shows a popup list of group schemes: tapping a row hands that scheme to OnGroupSchemeListener,
 * and tapping the footer proposes a new, unused scheme name. The constructor builds a vertical
 * RecyclerView over the given list, adds a footer row and wires both kinds of click, reading the
 * listener at click time. setBackgroundAlpha dims the activity while the popup is shown and undoes
 * it on dismiss.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.TimeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.lesson.ui.adapter.GroupSchemeListAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class GroupSchemeListDialog extends PopupWindow {

    private OnGroupSchemeListener onGroupSchemeListener;
    public void setOnGroupSchemeListener(OnGroupSchemeListener onGroupSchemeListener) {
        this.onGroupSchemeListener = onGroupSchemeListener;
    }

    private View parentView;
    /**
     * Kept as a field so the click handlers can read the current names and items from it.
     */
    private GroupSchemeListAdapter listAdapter;

    public GroupSchemeListDialog(Context context, List<GroupSchemeDto.GroupSchemeBean> schemeBeanList) {
        super(context);
        this.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setClippingEnabled(false);

        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_group_scheme_list, null);
        this.setContentView(parentView);

        this.setBackgroundDrawable(new ColorDrawable(0));

        RecyclerView rvSchemeList = (RecyclerView) parentView.findViewById(R.id.rv_scheme_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSchemeList.setLayoutManager(layoutManager);

        listAdapter = new GroupSchemeListAdapter();
        // Rows come only from the list passed in. Item-click positions index into this adapter
        // data.
        listAdapter.setNewData(schemeBeanList);
        rvSchemeList.setAdapter(listAdapter);

        //add footer view
        View footerView = LayoutInflater.from(context).inflate(R.layout.footer_group_scheme_list, null);
        // The footer sits after the rows, and its click is handled apart from the adapter's item
        // clicks.
        listAdapter.setFooterView(footerView);
        footerView.setOnClickListener(v -> {
            if(onGroupSchemeListener != null) {
                // The prefix is a fixed text plus the current date as yyMMdd, so every name
                // suggested on the same day shares one prefix.
                String prefixName = "分组" + TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyMMdd"));
                List<String> nameList = listAdapter.getNameList();
                String schemeName = prefixName;
                int index = 1;
                // Finds the first free name. With prefix P and existing names P and P-1, it tries
                // P (taken), then P-1 (taken), and returns P-2. If P itself is free, no suffix is
                // added.
                while (nameList.contains(schemeName)) {
                    schemeName = prefixName + "-" + (index++);
                }
                onGroupSchemeListener.onAddScheme(schemeName);
            }
            // Unlike item clicks, the callback here runs before dismiss. With no listener, the tap
            // only closes the popup.
            dismiss();
        });

        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            if(onGroupSchemeListener != null) {
                // The scheme is looked up after dismissing, from the adapter's data at the tapped
                // position.
                GroupSchemeDto.GroupSchemeBean groupSchemeBean = listAdapter.getItem(position);
                onGroupSchemeListener.onSwitchScheme(groupSchemeBean);
            }
        });
    }

    public interface OnGroupSchemeListener {
        public void onAddScheme(String schemeName);
        public void onSwitchScheme(GroupSchemeDto.GroupSchemeBean schemeBean);
    }

    /**
     * Fades the activity window to 40% opacity with the dim flag set. A dismiss listener restores
     * full opacity and clears the flag, replacing any listener set earlier, so this must be called
     * before dismissal for the restore to run.
     */
    public void setBackgroundAlpha(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        this.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = activity.getWindow()
                    .getAttributes();
            lp1.alpha = 1f;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp1);
        });
    }
}
