/*
 * Shows a drop-down list of sort options under an anchor view and reports the option the user
 * picks. showPopup builds the options from sortType, marks the one whose code equals nowSort, and
 * binds them to a RecyclerView adapter. It then calls init, which wraps the inflated view in a new
 * PopupWindow and shows it. The item click handler reads mPopupWindow, so init has to run before
 * the user can tap an item. Each showPopup call replaces both fields with new instances.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.bean.TeacherSortBean;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.lesson.ui.adapter.TeacherSortPopupAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeacherSortPopupWindow {
    private RecyclerView sortRv;
    private PopupWindow mPopupWindow;



    public void showPopup(Context context, View anchorView,int sortType,int nowSort, OnResultListener<TeacherSortBean> onResultListener){
        View mPopupView = LayoutInflater.from(context).inflate(R.layout.layout_teacher_sort_popup, null);
        sortRv = mPopupView.findViewById(R.id.sort_rv);

        sortRv.setLayoutManager(new LinearLayoutManager(context));
        //创建并设置Adapter
        TeacherSortPopupAdapter sortPopupAdapter=new TeacherSortPopupAdapter();
        sortRv.setAdapter(sortPopupAdapter);

        List<TeacherSortBean> dataList = new ArrayList<>();
        // sortType 1 yields three options with codes 1, 4 and 5, and sortType 2 yields codes 1 and
        // 4; any other value leaves the list empty. The middle argument is 1 only for the option
        // whose code equals nowSort, so nowSort 4 marks only the second entry.
        if (sortType == 1) {
            dataList.add(new TeacherSortBean("姓名排序",1==nowSort?1:0, 1));
            dataList.add(new TeacherSortBean("分值排序",4==nowSort?1:0, 4));
            dataList.add(new TeacherSortBean("学号排序",5==nowSort?1:0, 5));
        } else if (sortType == 2) {
            dataList.add(new TeacherSortBean("姓名排序",1==nowSort?1:0, 1));
            dataList.add(new TeacherSortBean("分值排序",4==nowSort?1:0, 4));
        }

        sortPopupAdapter.setNewData(dataList);
        sortPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TeacherSortBean> data = adapter.getData();
                TeacherSortBean teacherSortBean = data.get(position);
                // Dismissing before the check means tapping the option that is already marked just
                // closes the popup and never calls the listener.
                mPopupWindow.dismiss();

                if (teacherSortBean.isDefault == 1) {
                    return;
                }
                // Clearing every flag first keeps exactly one option marked within this list; the
                // next showPopup rebuilds the flags from nowSort anyway.
                for (TeacherSortBean item : data) {
                    item.isDefault = 0;
                }
                teacherSortBean.isDefault = 1;

                if (onResultListener != null) {
                    // Always reports code 0 and an empty message, with the chosen bean as the
                    // payload.
                    onResultListener.onResult(0,"",teacherSortBean);
                }
            }
        });



        init(mPopupView,anchorView);
    }


    private void init(View mPopupView,View anchorView) {

        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A MeasureSpec of 0 is UNSPECIFIED, so the content measures at its natural height, and
        // that height then becomes the popup height.
        mPopupWindow.getContentView().measure(0, 0);
        mPopupWindow.setHeight(mPopupWindow.getContentView().getMeasuredHeight());
        mPopupWindow.setTouchable(true);

        // Outside touches dismiss the popup; returning false still lets the window handle the
        // event normally.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        // A transparent background keeps only the inflated layout visible around the list.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(colorDrawable);

        // Positions the popup directly below the anchor view, aligned to its left edge.
        mPopupWindow.showAsDropDown(anchorView);
    }
}
