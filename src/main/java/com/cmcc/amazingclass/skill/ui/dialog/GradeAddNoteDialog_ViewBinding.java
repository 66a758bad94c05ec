/*
 * Fills the GradeAddNoteDialog fields etContent, btnComment and rvPhotos from its view, and sends
 * clicks on the comment, close and add-photo views to onViewClicked. unbind reverses both steps
 * and refuses to run twice. The comment button is both a bound field and a click target, so it is
 * looked up once and reused for both.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class GradeAddNoteDialog_ViewBinding<T extends GradeAddNoteDialog> implements Unbinder {
  protected T target;

  private View btnCommentView;

  private View btnCloseView;

  private View addPhotoView;

  @UiThread
  public GradeAddNoteDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or is of another type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    // castView checks that the view already found is a Button before storing it in the field.
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_photo, "method 'onViewClicked'");
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the dialog's fields first, so any code that checks them after unbind sees null.
    target.etContent = null;
    target.btnComment = null;
    target.rvPhotos = null;

    // The click views are kept here because the add-photo and close views have no field on the
    // dialog.
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;

    this.target = null;
  }
}
