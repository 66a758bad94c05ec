/*
 * Butter Knife binding for BasePickDialog. It assigns the title TextView and the WheelView to the
 * dialog's fields. It routes the dismiss and confirm clicks to onViewClicked through debouncing
 * listeners, keeping both button views here for unbind. unbind nulls everything and throws
 * IllegalStateException if called twice.
 */
package com.cmcc.amazingclass.common.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.contrarywind.view.WheelView;

public class BasePickDialog_ViewBinding<T extends BasePickDialog> implements Unbinder {
  protected T target;

  /**
   * The dialog has no field for this button, so this reference is the only way unbind can reach
   * it.
   */
  private View btnDismissView;

  private View btnConfirmView;

  @UiThread
  public BasePickDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", TextView.class);
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
    // Only the click handler needs this view, so the error description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onViewClicked'");
    btnDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnTitle = null;
    target.wheelview = null;

    // The listeners are removed through the kept views, since the dialog never held these buttons.
    btnDismissView.setOnClickListener(null);
    btnDismissView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
