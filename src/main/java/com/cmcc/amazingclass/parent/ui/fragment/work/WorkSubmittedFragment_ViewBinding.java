/*
 * Attaches the target's view fields to views found by id under a given root view, and later
 * detaches them. The constructor looks up each id under source with Utils.findRequiredViewAsType,
 * which checks that the view exists and casts it to the field's type, then stores it on target.
 * unbind sets every one of those fields back to null and drops the target reference. Construction
 * must come first, and unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.cmcc.amazingclass.parent.ui.fragment.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkSubmittedFragment_ViewBinding<T extends WorkSubmittedFragment> implements Unbinder {
  /**
   * Holds the bound object until unbind runs; a null value afterwards is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Source must be the root that contains all 21 ids; a missing id or a view of the wrong type
   * makes the lookup throw instead of leaving the field null.
   */
  @UiThread
  public WorkSubmittedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imgTeacherHead = Utils.findRequiredViewAsType(source, R.id.img_teacher_head, "field 'imgTeacherHead'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llWorkContent = Utils.findRequiredViewAsType(source, R.id.ll_work_content, "field 'llWorkContent'", LinearLayout.class);
    target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_fold, "field 'btnFold'", ImageView.class);
    target.tvSubmitName = Utils.findRequiredViewAsType(source, R.id.tv_submit_name, "field 'tvSubmitName'", TextView.class);
    target.tvSubmitEdit = Utils.findRequiredViewAsType(source, R.id.tv_submit_edit, "field 'tvSubmitEdit'", TextView.class);
    target.tvSubmitContent = Utils.findRequiredViewAsType(source, R.id.tv_submit_content, "field 'tvSubmitContent'", TextView.class);
    target.nineGridSubmit = Utils.findRequiredViewAsType(source, R.id.nine_grid_submit, "field 'nineGridSubmit'", NineGridView.class);
    target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tv_submit_date, "field 'tvSubmitDate'", TextView.class);
    // The field name and the id differ here: cardView is bound to the layout_submit view.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'cardView'", CardView.class);
    target.rvVoices = Utils.findRequiredViewAsType(source, R.id.rv_voices, "field 'rvVoices'", RecyclerView.class);
    target.tvParentVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_parent_verify_num, "field 'tvParentVerifyNum'", TextView.class);
    target.tvVerifyHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_hint, "field 'tvVerifyHint'", TextView.class);
    target.layoutVerifyNum = Utils.findRequiredViewAsType(source, R.id.layout_verify_num, "field 'layoutVerifyNum'", LinearLayout.class);
    target.toLook = Utils.findRequiredViewAsType(source, R.id.to_look, "field 'toLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails loudly instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTeacherHead = null;
    target.tvTeacherName = null;
    target.tvClassName = null;
    target.tvSubject = null;
    target.tvContent = null;
    target.audioView = null;
    target.nineGridView = null;
    target.tvDate = null;
    target.llWorkContent = null;
    target.btnFold = null;
    target.tvSubmitName = null;
    target.tvSubmitEdit = null;
    target.tvSubmitContent = null;
    target.nineGridSubmit = null;
    target.tvSubmitDate = null;
    target.cardView = null;
    target.rvVoices = null;
    target.tvParentVerifyNum = null;
    target.tvVerifyHint = null;
    target.layoutVerifyNum = null;
    target.toLook = null;

    // Cleared last so that the guard above catches any later call.
    this.target = null;
  }
}
