/*
 * Looks up the close button, title, skill list, save button and edit-notify button in the given
 * view and stores them in the fields of the student skill group dialog. Unbind clears those fields
 * again. The target reference is the only shared state: construction fills it and unbind empties
 * it, so unbind can succeed only once.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class StudentSkillGroupDialog_ViewBinding<T extends StudentSkillGroupDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, when the id is missing or the view has another type, so
   * a broken layout fails here instead of giving a null later.
   */
  @UiThread
  public StudentSkillGroupDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.btnEditNotify = Utils.findRequiredViewAsType(source, R.id.btn_edit_notify, "field 'btnEditNotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target last makes a second unbind call throw rather than repeat silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.tvTitle = null;
    target.rvSkillList = null;
    target.btnSave = null;
    target.btnEditNotify = null;

    this.target = null;
  }
}
