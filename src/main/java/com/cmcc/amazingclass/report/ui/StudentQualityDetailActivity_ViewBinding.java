/*
 * Binds the four views that StudentQualityDetailActivity marks with BindView. Each view is looked
 * up by id under the source view and cast to its declared type, and unbind clears the same four
 * fields. A missing id or a wrong view type makes the lookup throw, and the quoted field name
 * appears in the message.
 */
package com.cmcc.amazingclass.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.MyRadarChart;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class StudentQualityDetailActivity_ViewBinding<T extends StudentQualityDetailActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public StudentQualityDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myRadar = Utils.findRequiredViewAsType(source, R.id.my_radar, "field 'myRadar'",
        MyRadarChart.class);
    target.radarRv = Utils.findRequiredViewAsType(source, R.id.radar_rv, "field 'radarRv'",
        RecyclerView.class);
    target.radarBt = Utils.findRequiredViewAsType(source, R.id.radar_bt, "field 'radarBt'",
        Button.class);
    target.statusBarShadow =
        Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'",
            MainStatusBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Prevents a double unbind: the target is nulled at the end, so only the first call gets past
    // here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.myRadar = null;
    target.radarRv = null;
    target.radarBt = null;
    target.statusBarShadow = null;

    this.target = null;
  }
}
