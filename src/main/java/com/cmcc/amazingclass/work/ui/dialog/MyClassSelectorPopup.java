/*
 * Shows a full-screen drop-down popup that lists classes as wrapping items, lets the user tick any
 * number of them, and on confirm hands the chosen class ids to a listener. showPopup inflates the
 * layout and wires the list and both buttons, then init builds the window and shows it below the
 * anchor. The window is kept in mPopupWindow, which dismiss() and isShowing() both read. dismiss()
 * nulls it, so before a show or after a close, isShowing() returns false and dismiss() does
 * nothing.
 */
package com.cmcc.amazingclass.work.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.SupportPopupWindow;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.work.ui.adapter.MyClassSelectorAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class MyClassSelectorPopup {

  private SupportPopupWindow mPopupWindow;

  private RecyclerView classRv;
  private TextView close;
  private TextView sure;

  /**
   * Each call inflates a new view and builds a new window, overwriting the stored views and
   * window. Selection lives in the isCheck flag of the beans the adapter holds, so beans that
   * arrive already flagged count as selected on confirm even if never tapped.
   */
  public void showPopup(Context context, List<UserClassBean> mList, View anchor, final OnResultListener<String> onResultListener) {
    View view = LayoutInflater.from(context).inflate(R.layout.popup_my_class_selector, null);
    classRv = view.findViewById(R.id.class_rv);
    close = view.findViewById(R.id.close);
    sure = view.findViewById(R.id.sure);

    // Items run left to right and wrap onto a new line when a row is full; they are packed from
    // the start and stretched to the line height.
    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
    classRv.setLayoutManager(flexboxLayoutManager);
    final MyClassSelectorAdapter adapter = new MyClassSelectorAdapter(mList);
    classRv.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserClassBean bean = (UserClassBean) adapter.getData().get(position);
        // A tap toggles the flag and redraws only that row.
        bean.isCheck = !bean.isCheck;
        adapter.notifyItemChanged(position);
      }
    });

    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onResultListener != null) {
          boolean hasCheck = false;
          List<String> classIds = new ArrayList<>();
          // Collects the id of every flagged bean, in list order, as strings; for example, ticking
          // classes 12 and 40 gives "12","40", which are then passed through
          // StringUtils.getStringList.
          for (UserClassBean bean : (List<UserClassBean>) adapter.getData()) {
            if (bean.isCheck) {
              hasCheck = true;
              classIds.add(String.valueOf(bean.getId()));
            }
          }

          // With nothing ticked, a short toast asks for at least one class and the popup stays
          // open; with no listener the popup simply closes.
          if (!hasCheck) {
            ToastUtils.showShort("请至少选择一个班级");
            return;
          }
          onResultListener.onResult(0, "", StringUtils.getStringList(classIds));
        }
        dismiss();
      }
    });

    init(view, anchor);
  }

  private void init(View root, View anchor) {
    mPopupWindow = new SupportPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    mPopupWindow.setTouchable(true);
    mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // An outside touch closes the window directly but leaves mPopupWindow set; both branches
        // return false, so the window still handles the event itself.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
          mPopupWindow.dismiss();
          return false;
        }
        return false;
      }
    });
    mPopupWindow.setFocusable(true);
    mPopupWindow.setOutsideTouchable(true);
    mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    // Gives the window a fully transparent background colour.
    ColorDrawable dw = new ColorDrawable(0x00000000);
    mPopupWindow.setBackgroundDrawable(dw);
    mPopupWindow.showAsDropDown(anchor);
  }

  public boolean isShowing() {
    if (mPopupWindow != null) {
      return mPopupWindow.isShowing();
    }
    return false;
  }

  public void dismiss() {
    if (mPopupWindow != null) {
      mPopupWindow.dismiss();
      mPopupWindow = null;
    }
  }
}
