/*
 * Looks up the head layout and the group name view for a GroupRandomDialog and clears them again
 * on unbind; it binds no clicks.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.GroupHeadLayout;

public class GroupRandomDialog_ViewBinding<T extends GroupRandomDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GroupRandomDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.groupHeadLayout = Utils.findRequiredViewAsType(source, R.id.group_head_layout, "field 'groupHeadLayout'", GroupHeadLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind. Setting tvGroupName to null here is what the dialog's tick guard
    // checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupHeadLayout = null;
    target.tvGroupName = null;

    this.target = null;
  }
}
