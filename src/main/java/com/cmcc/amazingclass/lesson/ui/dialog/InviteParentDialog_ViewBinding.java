/*
 * Routes clicks on InviteParentDialog's invite and close buttons to its onViewClicked method and
 * removes those listeners on unbind. The two view fields exist only so unbind can reach the same
 * buttons again.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class InviteParentDialog_ViewBinding<T extends InviteParentDialog> implements Unbinder {
  protected T target;

  private View view2131296459;

  private View view2131296403;

  @UiThread
  public InviteParentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id must exist in the layout or binding fails immediately; the string names the method
    // for that failure message.
    view = Utils.findRequiredView(source, R.id.btn_invite_parent, "method 'onViewClicked'");
    view2131296459 = view;
    // The debouncing listener drops a repeat click that arrives before it re-arms, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close button shares the same target method; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners stops late clicks from reaching a dialog whose bindings are gone.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;

    this.target = null;
  }
}
