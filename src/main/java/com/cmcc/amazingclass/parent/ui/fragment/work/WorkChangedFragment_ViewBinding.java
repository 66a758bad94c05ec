/*
 * Connects the view fields of WorkChangedFragment to the views in its layout for ButterKnife, and
 * clears them again. The constructor looks up each id under source, checks the view's type and
 * assigns it to the matching field on target. unbind sets those fields, and its own target
 * reference, to null. The binding holds target between the two calls, so unbind can run only once:
 * a second call finds target null and throws.
 */
package com.cmcc.amazingclass.parent.ui.fragment.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkChangedFragment_ViewBinding<T extends WorkChangedFragment> implements Unbinder {
  /**
   * Kept so that unbind can reach the same fragment; null means the binding has already been
   * cleared.
   */
  protected T target;

  @UiThread
  public WorkChangedFragment_ViewBinding(T target, View source) {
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
    // Field names need not match ids: layout_submit is bound to cardView, and the quoted text
    // names the field, not the id.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'cardView'", CardView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvCommentHint = Utils.findRequiredViewAsType(source, R.id.tv_comment_hint, "field 'tvCommentHint'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.rvVoices = Utils.findRequiredViewAsType(source, R.id.rv_voices, "field 'rvVoices'", RecyclerView.class);
    target.tvParentVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_parent_verify_num, "field 'tvParentVerifyNum'", TextView.class);
    target.tvVerifyHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_hint, "field 'tvVerifyHint'", TextView.class);
    target.layoutVerifyNum = Utils.findRequiredViewAsType(source, R.id.layout_verify_num, "field 'layoutVerifyNum'", LinearLayout.class);
    target.toLook = Utils.findRequiredViewAsType(source, R.id.to_look, "field 'toLook'", TextView.class);
    // tv_status must be a Button in the layout, since that is the type checked here and the type
    // of the field.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", Button.class);
    target.audioViewTeacher = Utils.findRequiredViewAsType(source, R.id.audio_view_teacher, "field 'audioViewTeacher'", AudioView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target acts as the bound flag: null means unbind has already run, and a repeat call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting all 26 fields to null drops the fragment's references to the old views, and any
    // later use of a field fails with a NullPointerException.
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
    target.ratingbar = null;
    target.tvCommentHint = null;
    target.tvCommentContent = null;
    target.rvVoices = null;
    target.tvParentVerifyNum = null;
    target.tvVerifyHint = null;
    target.layoutVerifyNum = null;
    target.toLook = null;
    target.tvStatus = null;
    target.audioViewTeacher = null;

    // Clearing target last releases the fragment and sets up the repeat-call check above.
    this.target = null;
  }
}
