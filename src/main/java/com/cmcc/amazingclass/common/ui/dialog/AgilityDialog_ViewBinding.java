/*
 * Butter Knife binding for AgilityDialog. The constructor finds the four TextViews and the line
 * view in the inflated source and assigns them to the dialog's package-private fields. It routes
 * clicks on both buttons to onViewClicked through debouncing listeners. It keeps the two button
 * views so unbind can detach their listeners. unbind nulls everything and works only once; a
 * second call throws IllegalStateException.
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

public class AgilityDialog_ViewBinding<T extends AgilityDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btCancelView;

  private View btnConfirmView;

  @UiThread
  public AgilityDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAgilityTitle = Utils.findRequiredViewAsType(source, R.id.tv_agility_title, "field 'tvAgilityTitle'", TextView.class);
    target.tvAgilityContent = Utils.findRequiredViewAsType(source, R.id.tv_agility_content, "field 'tvAgilityContent'", TextView.class);
    // The description names both the field and the method, because both need this view if it is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.btn_cancel, "field 'btCancel'", TextView.class);
    btCancelView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvAgilityTitle = null;
    target.tvAgilityContent = null;
    target.btCancel = null;
    target.btnConfirm = null;
    target.viewLine = null;

    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
