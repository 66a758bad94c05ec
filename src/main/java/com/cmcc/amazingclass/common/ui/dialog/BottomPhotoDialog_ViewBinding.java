/*
 * Connects the four buttons of the photo dialog layout to BottomPhotoDialog.onViewClicked and
 * disconnects them again. The constructor looks up each button in the source view, keeps it in a
 * field and attaches a DebouncingOnClickListener that forwards the click to the target. unbind
 * removes those listeners, drops the references and may succeed only once.
 */
package com.cmcc.amazingclass.common.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class BottomPhotoDialog_ViewBinding<T extends BottomPhotoDialog> implements Unbinder {
  protected T target;

  /**
   * One held view per button, kept so that unbind can remove its listener.
   */
  private View view2131296385;

  private View view2131296521;

  private View view2131296392;

  private View view2131296535;

  @UiThread
  public BottomPhotoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view; the text names the bound
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_album, "method 'onViewClicked'");
    view2131296385 = view;
    // The debouncing listener lets rapid repeated taps through as one, so a double tap does not
    // open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shot, "method 'onViewClicked'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_system, "method 'onViewClicked'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;

    target = null;
  }
}
