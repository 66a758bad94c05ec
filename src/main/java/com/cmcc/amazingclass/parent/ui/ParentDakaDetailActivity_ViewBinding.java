/*
 * Connects the detail screen's fields to its layout. The constructor looks up each view by id in
 * the given root view, checks its type and assigns it to the matching field of the target
 * activity; Butter Knife's required lookup throws if a view is absent or of another type. unbind
 * reverses this by clearing every field and then the stored target, so the object can be unbound
 * only once.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.GridViewInScroll;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.lzy.ninegrid.NineGridView;

public class ParentDakaDetailActivity_ViewBinding<T extends ParentDakaDetailActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ParentDakaDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each string names the field for Butter Knife's error message when the id is missing from the
    // layout.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.detailTop = Utils.findRequiredViewAsType(source, R.id.detail_top, "field 'detailTop'", CardView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.recordGv = Utils.findRequiredViewAsType(source, R.id.record_gv, "field 'recordGv'", GridViewInScroll.class);
    target.bottomStatus = Utils.findRequiredViewAsType(source, R.id.bottom_status, "field 'bottomStatus'", TextView.class);
    target.cardNoreadMsg = Utils.findRequiredViewAsType(source, R.id.card_noread_msg, "field 'cardNoreadMsg'", CardView.class);
    target.noreadMsg = Utils.findRequiredViewAsType(source, R.id.noread_msg, "field 'noreadMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fourteen view fields bound in the constructor are cleared here so the activity no longer
    // refers to its views.
    target.statusBarShadow = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContentText = null;
    target.audioView = null;
    target.nineGridView = null;
    target.tvStatus = null;
    target.tvFinishTime = null;
    target.detailTop = null;
    target.recordTime = null;
    target.recordGv = null;
    target.bottomStatus = null;
    target.cardNoreadMsg = null;
    target.noreadMsg = null;

    this.target = null;
  }
}
