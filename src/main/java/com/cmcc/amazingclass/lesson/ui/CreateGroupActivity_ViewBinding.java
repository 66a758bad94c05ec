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

public class CreateGroupActivity_ViewBinding<T extends CreateGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or has a different class.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", AppCompatEditText.class);
    target.tbStudents = Utils.findRequiredViewAsType(source, R.id.tb_students, "field 'tbStudents'", TextView.class);
    target.btnCreateGroup = Utils.findRequiredViewAsType(source, R.id.btn_create_group, "field 'btnCreateGroup'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared once; a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.statusBarShadow = null;
    target.etGroupName = null;
    target.tbStudents = null;
    target.btnCreateGroup = null;

    this.target = null;
  }
}
