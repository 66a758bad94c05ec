/*
 * Connects SchoolMainActivity's fields and click handler to its layout. The constructor looks up
 * each id in the given source view, casts it to the field's type and stores it on the target, and
 * fails if the layout lacks a required id. Ten clickable views get a debouncing listener that
 * forwards to onViewClicked, and each of them is also kept in a field here. unbind nulls the
 * target's view fields, detaches every stored listener and drops the target; a second call throws.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.JudgeNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolMainActivity_ViewBinding<T extends SchoolMainActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding is already released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener. The nine fields below do the
   * same for the other clickable views.
   */
  private View view2131296507;

  private View view2131296462;

  private View view2131296456;

  private View view2131296478;

  private View view2131296538;

  private View view2131296541;

  private View view2131296544;

  private View view2131296542;

  private View view2131296543;

  private View view2131296545;

  @UiThread
  public SchoolMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each view that is both a field and a click source, or only a click source.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'scrollView'", JudgeNestedScrollView.class);
    target.toolHandlerBar = Utils.findRequiredViewAsType(source, R.id.tool_handler_bar, "field 'toolHandlerBar'", LinearLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    target.bgSchoolMain = Utils.findRequiredViewAsType(source, R.id.img_handler, "field 'bgSchoolMain'", RelativeLayout.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.imgIsAuthentication = Utils.findRequiredViewAsType(source, R.id.img_is_authentication, "field 'imgIsAuthentication'", ImageView.class);
    target.tvManagerNum = Utils.findRequiredViewAsType(source, R.id.tv_manager_num, "field 'tvManagerNum'", TextView.class);
    target.tvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'tvTeacherNum'", TextView.class);
    target.tvTitleSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_title_school_name, "field 'tvTitleSchoolName'", TextView.class);
    // For a button that is both a field and a click target, the view is found once, cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_send_mail, "field 'btnSendMail' and method 'onViewClicked'");
    target.btnSendMail = Utils.castView(view, R.id.btn_send_mail, "field 'btnSendMail'", ImageView.class);
    view2131296507 = view;
    // The debouncing listener filters out rapid repeat clicks before it forwards to the activity's
    // single click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_inbox, "field 'btn_inbox' and method 'onViewClicked'");
    target.btn_inbox = Utils.castView(view, R.id.btn_inbox, "field 'btn_inbox'", TextView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_outbox, "field 'btn_outbox' and method 'onViewClicked'");
    target.btn_outbox = Utils.castView(view, R.id.btn_outbox, "field 'btn_outbox'", TextView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_teacher_list, "field 'btn_teacher_list' and method 'onViewClicked'");
    target.btn_teacher_list = Utils.castView(view, R.id.btn_teacher_list, "field 'btn_teacher_list'", TextView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is a plain View, so no cast is needed.
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.imgTitleSetting = Utils.findRequiredViewAsType(source, R.id.img_title_setting, "field 'imgTitleSetting'", ImageView.class);
    // From here on the views have no field on the activity; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_invite_teacher, "method 'onViewClicked'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onViewClicked'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_setting, "method 'onViewClicked'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_inbox, "method 'onViewClicked'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_outbox, "method 'onViewClicked'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_teacher_list, "method 'onViewClicked'");
    view2131296545 = view;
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
    // Local copy, so the null check and the field writes use the same reference.
    T target = this.target;
    // Refuses a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to its views. Code that runs later and
    // touches them, such as the delayed load-more callback, has to check for null.
    target.scrollView = null;
    target.toolHandlerBar = null;
    target.llHeight = null;
    target.bgSchoolMain = null;
    target.tvSchoolName = null;
    target.imgIsAuthentication = null;
    target.tvManagerNum = null;
    target.tvTeacherNum = null;
    target.tvTitleSchoolName = null;
    target.btnSendMail = null;
    target.smartRefreshLayout = null;
    target.btn_inbox = null;
    target.btn_outbox = null;
    target.btn_teacher_list = null;
    target.view_bg = null;
    target.imgTitleSetting = null;

    // Each stored view loses its listener, which holds the target, and the view itself is then
    // dropped.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;

    // Marks the binding as released for the guard at the top.
    this.target = null;
  }
}
