/*
 * Connects WorkSeeFragment's annotated fields to the views in its layout and later clears them.
 * The constructor looks up each id under source and casts it to the field's type, failing with a
 * message naming the field if the view is absent or has another class. unbind nulls the same
 * fields and then the target reference, so a second call throws.
 */
package com.cmcc.amazingclass.parent.ui.fragment.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkSeeFragment_ViewBinding<T extends WorkSeeFragment> implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  protected T target;

  /**
   * Call on the UI thread with the inflated root, since every lookup searches below source.
   */
  @UiThread
  public WorkSeeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imgTeacherHead = Utils.findRequiredViewAsType(source, R.id.img_teacher_head, "field 'imgTeacherHead'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvParentVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_parent_verify_num, "field 'tvParentVerifyNum'", TextView.class);
    target.tvVerifyHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_hint, "field 'tvVerifyHint'", TextView.class);
    // This list must mirror the fragment's @BindView fields and the list cleared in unbind; a
    // field set here but never cleared would keep its view reachable.
    target.layoutVerifyNum = Utils.findRequiredViewAsType(source, R.id.layout_verify_num, "field 'layoutVerifyNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a double unbind, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgTeacherHead = null;
    target.tvTeacherName = null;
    target.tvClassName = null;
    target.tvContent = null;
    target.audioView = null;
    target.nineGridView = null;
    target.tvDate = null;
    target.tvSubject = null;
    target.tvParentVerifyNum = null;
    target.tvVerifyHint = null;
    target.layoutVerifyNum = null;

    this.target = null;
  }
}
