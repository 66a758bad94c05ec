/*
 * Fills TeacherInfoActivity's seven view fields and routes clicks on five views to its
 * onViewClicked. Each clickable view gets a debouncing listener that passes the clicked view on.
 * Each is also kept in its own field so unbind can detach that listener. btn_edit_subject is both
 * a field and a click source, so it is looked up once, then cast for the field and reused for the
 * listener.
 */
package com.cmcc.amazingclass.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherInfoActivity_ViewBinding<T extends TeacherInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields each keep one clickable view so unbind can remove its listener. The
   * constructor decides which view each one holds.
   */
  private View view2131296537;

  private View view2131296539;

  private View view2131296429;

  private View view2131296430;

  private View view2131296434;

  @UiThread
  public TeacherInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup before the view is stored in its own
    // field.
    View view;
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgTeacherHead = Utils.findRequiredViewAsType(source, R.id.img_teacher_head, "field 'imgTeacherHead'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherAccount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_account, "field 'tvTeacherAccount'", TextView.class);
    target.tvTeacherPassword = Utils.findRequiredViewAsType(source, R.id.tv_teacher_password, "field 'tvTeacherPassword'", TextView.class);
    target.tvTeacherSubject = Utils.findRequiredViewAsType(source, R.id.tv_teacher_subject, "field 'tvTeacherSubject'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_edit_subject, "field 'btnEditSubject' and method 'onViewClicked'");
    target.btnEditSubject = Utils.castView(view, R.id.btn_edit_subject, "field 'btnEditSubject'", RelativeLayout.class);
    view2131296434 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one editor or
    // dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the constructor so this anonymous listener can call back into the
        // activity.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_teacher_head, "method 'onViewClicked'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_teacher_name, "method 'onViewClicked'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_phone_num, "method 'onViewClicked'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_phone_password, "method 'onViewClicked'");
    view2131296430 = view;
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
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgTeacherHead = null;
    target.tvTeacherName = null;
    target.tvTeacherAccount = null;
    target.tvTeacherPassword = null;
    target.tvTeacherSubject = null;
    target.btnEditSubject = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity through target.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;

    this.target = null;
  }
}
