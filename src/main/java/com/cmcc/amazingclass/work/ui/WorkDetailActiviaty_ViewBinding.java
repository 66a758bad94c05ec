/*
 * Binds the views of WorkDetailActiviaty's layout to its fields and clears them again. The
 * constructor finds each view by id under the given root view and assigns it, with its type
 * checked, to the matching field of the target. Later, unbind() sets every one of those fields
 * back to null. The two methods are meant to run in that order, once each.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.lzy.ninegrid.NineGridView;

public class WorkDetailActiviaty_ViewBinding<T extends WorkDetailActiviaty> implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, after the layout containing these ids is attached under source;
   * each lookup throws if its id is absent or the view has another type.
   */
  @UiThread
  public WorkDetailActiviaty_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the lookup fails; it does not
    // affect the binding itself.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    target.imgWorkVerifyType = Utils.findRequiredViewAsType(source, R.id.img_work_verify_type, "field 'imgWorkVerifyType'", ImageView.class);
    target.tvVerifyType = Utils.findRequiredViewAsType(source, R.id.tv_verify_type, "field 'tvVerifyType'", TextView.class);
    target.tvVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_num, "field 'tvVerifyNum'", TextView.class);
    target.tvVerifyTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_total_num, "field 'tvVerifyTotalNum'", TextView.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btnVerify'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so the fields below are still nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each view reference lets the views be collected even if the activity object
    // outlives its layout.
    target.statusBarShadow = null;
    target.tvWorkName = null;
    target.tvReleaseTime = null;
    target.tvContentText = null;
    target.audioView = null;
    target.nineGridView = null;
    target.imgWorkVerifyType = null;
    target.tvVerifyType = null;
    target.tvVerifyNum = null;
    target.tvVerifyTotalNum = null;
    target.btnVerify = null;
    target.tvClassName = null;

    // Clearing this last is what makes any later unbind() hit the guard above.
    this.target = null;
  }
}
