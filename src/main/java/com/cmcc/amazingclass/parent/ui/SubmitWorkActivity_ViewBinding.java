/*
 * Binds the seven annotated views of SubmitWorkActivity by id when constructed: the toolbar, text
 * box, length label, add-photo button, photo row, recording list and audio button. unbind sets
 * every one back to null and then clears target.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SubmitWorkActivity_ViewBinding<T extends SubmitWorkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SubmitWorkActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. A
    // layout lacking any of these seven views therefore fails at bind time rather than later, when
    // the activity first uses the field.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etContentText = Utils.findRequiredViewAsType(source, R.id.et_content_text, "field 'etContentText'", EditText.class);
    target.btnAddPhoto = Utils.findRequiredViewAsType(source, R.id.btn_add_photo, "field 'btnAddPhoto'", ImageView.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.rvSecondList = Utils.findRequiredViewAsType(source, R.id.rv_second_list, "field 'rvSecondList'", RecyclerView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only one unbind is allowed; target is cleared at the end, so a repeat call reaches the check
    // below and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etContentText = null;
    target.btnAddPhoto = null;
    target.tvContentLength = null;
    target.rvPhotos = null;
    target.rvSecondList = null;
    target.btnAudio = null;

    this.target = null;
  }
}
