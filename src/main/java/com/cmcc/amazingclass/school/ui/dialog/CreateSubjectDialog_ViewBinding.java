/*
 * Connects a CreateSubjectDialog to its inflated view. The constructor looks up the subject field
 * and both buttons in source and routes the button clicks to the dialog's onViewClicked. unbind
 * reverses this. The button views are kept here only so unbind can detach their listeners.
 */
package com.cmcc.amazingclass.school.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.ClearableEditText;

public class CreateSubjectDialog_ViewBinding<T extends CreateSubjectDialog> implements Unbinder {
  protected T target;

  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public CreateSubjectDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These lookups throw, naming the field or method, if the id is missing from the layout or the
    // view has the wrong type.
    target.etSubjectName = Utils.findRequiredViewAsType(source, R.id.et_subject_name, "field 'etSubjectName'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSubjectName = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
