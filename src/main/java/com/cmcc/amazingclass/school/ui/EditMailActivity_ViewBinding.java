/*
 * Connects EditMailActivity's four view fields and the recipient button's click to the activity.
 * The constructor finds each view by id and stores it in the activity. It keeps the button so that
 * unbind can remove the listener it installs, and clicks are routed through a
 * DebouncingOnClickListener to onViewClicked. unbind clears the fields, detaches the listener and
 * forgets the target, so a second call throws IllegalStateException.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class EditMailActivity_ViewBinding<T extends EditMailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener installed in the constructor.
   */
  private View btnSelectReceiveView;

  @UiThread
  public EditMailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etMailContent = Utils.findRequiredViewAsType(source, R.id.et_mail_content, "field 'etMailContent'", EditText.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvTextLeng = Utils.findRequiredViewAsType(source, R.id.tv_text_leng, "field 'tvTextLeng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_receive, "method 'onViewClicked'");
    btnSelectReceiveView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etMailContent = null;
    target.tvSelectNum = null;
    target.tvTextLeng = null;

    // Detaching the listener drops its captured reference to the activity once the bindings are
    // cleared.
    btnSelectReceiveView.setOnClickListener(null);
    btnSelectReceiveView = null;

    this.target = null;
  }
}
