/*
 * Binds the views of WorkDetailNewActiviaty's layout to the fields the activity marks with
 * @BindView, one lookup per field. The constructor finds each view by id under the given root,
 * checks its type and assigns it. unbind() sets all of those fields back to null. unbind() can
 * succeed only once per binding.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class WorkDetailNewActiviaty_ViewBinding<T extends WorkDetailNewActiviaty> implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() depends on it.
   */
  protected T target;

  /**
   * Must run on the UI thread once the activity's layout exists under source; a missing id or a
   * wrong view type throws, so the layout and field types must stay in step.
   */
  @UiThread
  public WorkDetailNewActiviaty_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only names the field in the failure message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.contentLn = Utils.findRequiredViewAsType(source, R.id.content_ln, "field 'contentLn'", LinearLayout.class);
    target.openImage = Utils.findRequiredViewAsType(source, R.id.open_image, "field 'openImage'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // All eleven fields are assigned here; the activity's initViews uses them, so this binding
    // must finish before initViews runs.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so after this call any use of these views
    // in the activity throws a NullPointerException.
    target.statusBarShadow = null;
    target.tvWorkName = null;
    target.tvReleaseTime = null;
    target.tvContentText = null;
    target.audioView = null;
    target.nineGridView = null;
    target.tvClassName = null;
    target.contentLn = null;
    target.openImage = null;
    target.tabLayout = null;
    target.vpContent = null;

    // Done last so the guard above rejects any later call.
    this.target = null;
  }
}
