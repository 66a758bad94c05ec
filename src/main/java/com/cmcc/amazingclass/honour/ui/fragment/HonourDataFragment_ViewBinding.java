/*
 * Connects HonourDataFragment's eight @BindView fields to views found by id in its layout, and
 * clears them afterwards. The constructor assigns each field from source and fails on a missing
 * view or a wrong type, so the layout must hold every id listed. unbind sets the same eight fields
 * and the stored target back to null.
 */
package com.cmcc.amazingclass.honour.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class HonourDataFragment_ViewBinding<T extends HonourDataFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HonourDataFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // tvHonourName and tvHonourAwardingUnit are bound as EditText, matching the fragment's field
    // types, while the other text fields are plain TextView.
    target.tvHonourName = Utils.findRequiredViewAsType(source, R.id.tv_honour_name, "field 'tvHonourName'", EditText.class);
    target.tvHonourLevel = Utils.findRequiredViewAsType(source, R.id.tv_honour_level, "field 'tvHonourLevel'", TextView.class);
    target.tvHonourType = Utils.findRequiredViewAsType(source, R.id.tv_honour_type, "field 'tvHonourType'", TextView.class);
    target.tvHonourAwardingUnit = Utils.findRequiredViewAsType(source, R.id.tv_honour_awarding_unit, "field 'tvHonourAwardingUnit'", EditText.class);
    target.tvHonourDate = Utils.findRequiredViewAsType(source, R.id.tv_honour_date, "field 'tvHonourDate'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStudentName = null;
    target.tvClassName = null;
    target.tvHonourName = null;
    target.tvHonourLevel = null;
    target.tvHonourType = null;
    target.tvHonourAwardingUnit = null;
    target.tvHonourDate = null;
    target.rvPhotos = null;

    this.target = null;
  }
}
