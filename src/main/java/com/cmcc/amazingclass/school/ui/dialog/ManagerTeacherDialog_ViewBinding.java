/*
 * Attaches a ManagerTeacherDialog to its inflated view. For each of the four action buttons, the
 * constructor finds the view, casts it into the matching TextView field of the dialog and gives it
 * a debounced click listener that calls onViewClicked. btn_clean gets only the listener. unbind
 * undoes both halves and can run once.
 */
package com.cmcc.amazingclass.school.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ManagerTeacherDialog_ViewBinding<T extends ManagerTeacherDialog> implements Unbinder {
  protected T target;

  /**
   * These references exist so unbind can detach listeners; they include btn_clean, which has no
   * field in the dialog.
   */
  private View btnSetSuperManagerView;

  private View btnSetManagerView;

  private View btnRemoveManagerView;

  private View btnDeleteView;

  private View btnCleanView;

  @UiThread
  public ManagerTeacherDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the quoted description if the id is missing, and castView throws if
    // the view is not a TextView. A mismatched layout therefore fails at bind time rather than as
    // a null later.
    view = Utils.findRequiredView(source, R.id.btn_set_super_manager, "field 'btnSetSuperManager' and method 'onViewClicked'");
    target.btnSetSuperManager = Utils.castView(view, R.id.btn_set_super_manager, "field 'btnSetSuperManager'", TextView.class);
    btnSetSuperManagerView = view;
    // Debouncing suppresses a second click before the first is handled, so one tap triggers at
    // most one dismiss and one listener action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_manager, "field 'btnSetManager' and method 'onViewClicked'");
    target.btnSetManager = Utils.castView(view, R.id.btn_set_manager, "field 'btnSetManager'", TextView.class);
    btnSetManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_manager, "field 'btnRemoveManager' and method 'onViewClicked'");
    target.btnRemoveManager = Utils.castView(view, R.id.btn_remove_manager, "field 'btnRemoveManager'", TextView.class);
    btnRemoveManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clean, "method 'onViewClicked'");
    btnCleanView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the dialog's fields and then each stored view's listener removes the references in
    // both directions between the dialog and the view hierarchy.
    target.btnSetSuperManager = null;
    target.btnSetManager = null;
    target.btnRemoveManager = null;
    target.btnDelete = null;

    btnSetSuperManagerView.setOnClickListener(null);
    btnSetSuperManagerView = null;
    btnSetManagerView.setOnClickListener(null);
    btnSetManagerView = null;
    btnRemoveManagerView.setOnClickListener(null);
    btnRemoveManagerView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnCleanView.setOnClickListener(null);
    btnCleanView = null;

    this.target = null;
  }
}
