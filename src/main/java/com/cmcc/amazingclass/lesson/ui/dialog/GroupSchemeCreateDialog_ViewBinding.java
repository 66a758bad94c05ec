/*
 * Connects GroupSchemeCreateDialog's annotated fields to views in its inflated layout by id and
 * releases them again. The constructor assigns each of the seven fields once; unbind sets them
 * back to null and must run only once per binding.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class GroupSchemeCreateDialog_ViewBinding<T extends GroupSchemeCreateDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup checks that the id exists in the source view and casts it to the declared type,
   * failing at once otherwise, so a layout change that drops or retypes a view breaks here rather
   * than later.
   */
  @UiThread
  public GroupSchemeCreateDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.etSchemeTitle = Utils.findRequiredViewAsType(source, R.id.et_scheme_title, "field 'etSchemeTitle'", TextView.class);
    target.etSchemeName = Utils.findRequiredViewAsType(source, R.id.et_scheme_name, "field 'etSchemeName'", AppCompatEditText.class);
    target.rbScoreType1 = Utils.findRequiredViewAsType(source, R.id.rb_score_type_1, "field 'rbScoreType1'", RadioButton.class);
    target.rbScoreType2 = Utils.findRequiredViewAsType(source, R.id.rb_score_type_2, "field 'rbScoreType2'", RadioButton.class);
    target.rgScoreType = Utils.findRequiredViewAsType(source, R.id.rg_score_type, "field 'rgScoreType'", RadioGroup.class);
    target.btnClean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'btnClean'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSchemeTitle = null;
    target.etSchemeName = null;
    target.rbScoreType1 = null;
    target.rbScoreType2 = null;
    target.rgScoreType = null;
    target.btnClean = null;
    target.btnConfirm = null;

    // Dropping the target reference is what makes a repeated unbind detectable.
    this.target = null;
  }
}
