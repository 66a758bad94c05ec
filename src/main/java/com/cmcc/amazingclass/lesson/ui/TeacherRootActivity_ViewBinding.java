/*
 * Binds the teacher root screen's views and click handlers to a TeacherRootActivity, and releases
 * them again. The constructor looks up each required view in the source view and writes it into
 * the activity's fields. It then attaches a debouncing click listener to five views, and all five
 * forward to the activity's single onViewClicked method. unbind reverses both steps and must
 * follow the constructor, and a second call to it throws.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity through target and keeps its own references to the five clickable views, so
 * that unbind can detach their listeners.
 */
public class TeacherRootActivity_ViewBinding<T extends TeacherRootActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null as its already-cleared marker.
   */
  protected T target;

  /**
   * Each of these five fields holds a view that the constructor gives a click listener; the field
   * is kept only so unbind can remove that listener.
   */
  private View rlUserInfoView;

  private View btnSettingView;

  private View btnCalssManagerView;

  private View btnClassWeeklyView;

  private View btnUseHelpView;

  @UiThread
  public TeacherRootActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted text names the field in that error.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvSchoolPermission = Utils.findRequiredViewAsType(source, R.id.tv_school_permission, "field 'tvSchoolPermission'", TextView.class);
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.btnMySchool = Utils.findRequiredViewAsType(source, R.id.btn_my_school, "field 'btnMySchool'", LinearLayout.class);
    target.schoolMailDot = Utils.findRequiredViewAsType(source, R.id.school_mail_dot, "field 'schoolMailDot'", ImageView.class);
    target.imgWeekDot = Utils.findRequiredViewAsType(source, R.id.img_week_dot, "field 'imgWeekDot'", ImageView.class);
    target.layoutWeek = Utils.findRequiredViewAsType(source, R.id.layout_week, "field 'layoutWeek'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // One local is reused for each clickable view, and each lookup result is stored in its field
    // before the listener is set on it.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    rlUserInfoView = view;
    // The debouncing listener drops repeat clicks that come in quick succession and passes the
    // clicked view on, so onViewClicked must tell the five sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calss_manager, "method 'onViewClicked'");
    btnCalssManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_class_weekly, "method 'onViewClicked'");
    btnClassWeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_help, "method 'onViewClicked'");
    btnUseHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUserHead = null;
    target.tvUserName = null;
    target.tvSchoolName = null;
    target.tvSchoolPermission = null;
    target.rvLessonList = null;
    target.drawerLayout = null;
    target.btnMySchool = null;
    target.schoolMailDot = null;
    target.imgWeekDot = null;
    target.layoutWeek = null;
    target.swipeRefreshLayout = null;

    // Removing each listener drops that anonymous listener's reference to target.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnCalssManagerView.setOnClickListener(null);
    btnCalssManagerView = null;
    btnClassWeeklyView.setOnClickListener(null);
    btnClassWeeklyView = null;
    btnUseHelpView.setOnClickListener(null);
    btnUseHelpView = null;

    // Cleared last, so the check above catches any later call.
    this.target = null;
  }
}
