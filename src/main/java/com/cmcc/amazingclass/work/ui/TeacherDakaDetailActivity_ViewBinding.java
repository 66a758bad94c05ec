/*
 * Connects TeacherDakaDetailActivity to its layout. The constructor looks up each @BindView id in
 * the source view and assigns it, cast to the declared type, to the matching field. unbind later
 * sets every field and the target back to null. findRequiredViewAsType fails with an error naming
 * the field when a view is missing or has the wrong type, so the layout must contain all fifteen
 * ids.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.lzy.ninegrid.NineGridView;

/**
 * 老师端打卡详情的ButterKnife
 */
public class TeacherDakaDetailActivity_ViewBinding<T extends TeacherDakaDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null from construction until unbind runs.
   */
  protected T target;

  /**
   * Must run on the UI thread after the layout is inflated, because each id is searched for in the
   * source view.
   */
  @UiThread
  public TeacherDakaDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is missing or the view is
    // not a MainStatusBar. The same pattern repeats for every field below.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.showHideLn = Utils.findRequiredViewAsType(source, R.id.show_hide_ln, "field 'showHideLn'", LinearLayout.class);
    target.showHideImage = Utils.findRequiredViewAsType(source, R.id.show_hide_image, "field 'showHideImage'", ImageView.class);
    target.detailTop = Utils.findRequiredViewAsType(source, R.id.detail_top, "field 'detailTop'", CardView.class);
    target.detailSta = Utils.findRequiredViewAsType(source, R.id.detail_sta, "field 'detailSta'", CardView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.recordGv = Utils.findRequiredViewAsType(source, R.id.record_gv, "field 'recordGv'", GridView.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after unbinding, then drops
   * the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvContentText = null;
    target.audioView = null;
    target.nineGridView = null;
    target.tvClassName = null;
    target.tvFinishTime = null;
    target.showHideLn = null;
    target.showHideImage = null;
    target.detailTop = null;
    target.detailSta = null;
    target.recordTime = null;
    target.recordGv = null;

    // Clearing target last is what makes the check above catch repeated calls.
    this.target = null;
  }
}
