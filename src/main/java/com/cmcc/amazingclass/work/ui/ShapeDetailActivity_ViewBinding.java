/*
 * Attaches the nine views of a ShapeDetailActivity's layout to its fields and detaches them again.
 * The constructor runs on the main thread and fills the fields that the activity's initViews
 * reads. unbind nulls all of them and the target, after which the binding is spent.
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
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ShapeDetailActivity_ViewBinding<T extends ShapeDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value doubles as the cleared flag.
   */
  protected T target;

  @UiThread
  public ShapeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type. A layout that drops one of these ids therefore fails at bind time
    // rather than later.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvShapeName = Utils.findRequiredViewAsType(source, R.id.tv_shape_name, "field 'tvShapeName'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
    target.imgWorkVerifyType = Utils.findRequiredViewAsType(source, R.id.img_work_verify_type, "field 'imgWorkVerifyType'", ImageView.class);
    target.tvVerifyType = Utils.findRequiredViewAsType(source, R.id.tv_verify_type, "field 'tvVerifyType'", TextView.class);
    target.tvVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_num, "field 'tvVerifyNum'", TextView.class);
    target.tvVerifyTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_total_num, "field 'tvVerifyTotalNum'", TextView.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btnVerify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvShapeName = null;
    target.tvReleaseTime = null;
    target.tvContentText = null;
    target.imgWorkVerifyType = null;
    target.tvVerifyType = null;
    target.tvVerifyNum = null;
    target.tvVerifyTotalNum = null;
    target.btnVerify = null;

    this.target = null;
  }
}
