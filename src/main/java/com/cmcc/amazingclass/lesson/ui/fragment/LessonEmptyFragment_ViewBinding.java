/*
 * Binds the status bar and school name views of a LessonEmptyFragment, and routes clicks on the
 * add-class button to onViewClicked. The button is kept in a field so that unbind can remove its
 * listener, clear the view fields and drop the target. A second unbind throws.
 */
package com.cmcc.amazingclass.lesson.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class LessonEmptyFragment_ViewBinding<T extends LessonEmptyFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the button only so that unbind can detach the listener set in the constructor.
   */
  private View view2131296378;

  @UiThread
  public LessonEmptyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", MainStatusBar.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    // The quoted text names the handler method in the error thrown if the button is missing.
    view = Utils.findRequiredView(source, R.id.btn_add_class, "method 'onViewClicked'");
    view2131296378 = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap opens the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.tvSchoolName = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;

    this.target = null;
  }
}
