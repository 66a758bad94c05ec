/*
 * Fills the fragment's six bound view fields from its inflated view by id, and unbind nulls them
 * all along with its own target reference. The fields are package-visible, which lets this class
 * in the same package assign them directly.
 */
package com.cmcc.amazingclass.skill.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class StudentSkillListFragment_ViewBinding<T extends StudentSkillListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StudentSkillListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not the requested class. The quoted
    // field name is used in that error message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.rlImgScore = Utils.findRequiredViewAsType(source, R.id.rl_img_score, "field 'rlImgScore'", RelativeLayout.class);
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
    target.tvTbMoreModel = Utils.findRequiredViewAsType(source, R.id.tv_tb_more_model, "field 'tvTbMoreModel'", TextView.class);
    target.tvReturnUp = Utils.findRequiredViewAsType(source, R.id.tv_return_up, "field 'tvReturnUp'", TextView.class);
    target.multipleCommentSwitch = Utils.findRequiredViewAsType(source, R.id.multiple_comment_switch, "field 'multipleCommentSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.rlImgScore = null;
    target.rvSkillList = null;
    target.tvTbMoreModel = null;
    target.tvReturnUp = null;
    target.multipleCommentSwitch = null;

    // Dropping the reference stops this binding from keeping the fragment reachable once the views
    // are released.
    this.target = null;
  }
}
