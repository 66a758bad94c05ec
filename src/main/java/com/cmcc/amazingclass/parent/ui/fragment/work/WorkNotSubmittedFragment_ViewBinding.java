/*
 * Connects WorkNotSubmittedFragment's annotated fields to the views in its inflated layout and
 * clears them again. The constructor looks up each id under source and casts it to the field's
 * type. Utils.findRequiredViewAsType fails with a message naming the field if a view is missing or
 * has another class. unbind nulls the same set of fields and then drops the target, so it can
 * succeed only once per binding.
 */
package com.cmcc.amazingclass.parent.ui.fragment.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkNotSubmittedFragment_ViewBinding<T extends WorkNotSubmittedFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  protected T target;

  /**
   * Call on the UI thread after inflation; source is the root view that every id is searched
   * under.
   */
  @UiThread
  public WorkNotSubmittedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imgTeacherHead = Utils.findRequiredViewAsType(source, R.id.img_teacher_head, "field 'imgTeacherHead'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The class argument must match the field's declared type, here Button.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", Button.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvParentVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_parent_verify_num, "field 'tvParentVerifyNum'", TextView.class);
    target.tvVerifyHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_hint, "field 'tvVerifyHint'", TextView.class);
    target.layoutVerifyNum = Utils.findRequiredViewAsType(source, R.id.layout_verify_num, "field 'layoutVerifyNum'", LinearLayout.class);
    target.toLook = Utils.findRequiredViewAsType(source, R.id.to_look, "field 'toLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgTeacherHead = null;
    target.tvTeacherName = null;
    target.tvClassName = null;
    target.tvContent = null;
    target.audioView = null;
    target.nineGridView = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvSubject = null;
    target.tvParentVerifyNum = null;
    target.tvVerifyHint = null;
    target.layoutVerifyNum = null;
    // Clears the same thirteen fields the constructor set, so none keeps a view alive after
    // unbinding.
    target.toLook = null;

    // Nulling target last is what makes any later unbind hit the check above.
    this.target = null;
  }
}
