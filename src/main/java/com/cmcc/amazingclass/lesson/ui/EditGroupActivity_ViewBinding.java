/*
 * Attaches the status bar, the group-name editor, the member text and the save button of an
 * EditGroupActivity to its fields, and nulls them on unbind. Binding happens once, in the
 * constructor, on the UI thread. unbind releases the target, and a second call throws
 * IllegalStateException.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class EditGroupActivity_ViewBinding<T extends EditGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    // The layout element must be an AppCompatEditText; a view of any other type fails the lookup.
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", AppCompatEditText.class);
    target.tbStudents = Utils.findRequiredViewAsType(source, R.id.tb_students, "field 'tbStudents'", TextView.class);
    target.btnCreateGroup = Utils.findRequiredViewAsType(source, R.id.btn_create_group, "field 'btnCreateGroup'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etGroupName = null;
    target.tbStudents = null;
    target.btnCreateGroup = null;

    this.target = null;
  }
}
