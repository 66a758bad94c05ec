/*
 * Fills CommentWorkDialog's nine view fields from its layout by id and clears them on unbind. The
 * dialog's initViews and initEvents dereference these fields, so binding has to happen before
 * those run.
 */
package com.cmcc.amazingclass.work.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.hedgehog.ratingbar.RatingBar;

public class CommentWorkDialog_ViewBinding<T extends CommentWorkDialog> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the dialog is already unbound.
   */
  protected T target;

  @UiThread
  public CommentWorkDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type in source. Otherwise it throws, naming the
    // field in the message.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentLenght = Utils.findRequiredViewAsType(source, R.id.tv_content_lenght, "field 'tvContentLenght'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", ImageView.class);
    target.dzSwitch = Utils.findRequiredViewAsType(source, R.id.dz_switch, "field 'dzSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the dialog's references to the views of this layout.
    target.btnClose = null;
    target.btnSend = null;
    target.ratingbar = null;
    target.etContent = null;
    target.tvContentLenght = null;
    target.tvHint = null;
    target.audioView = null;
    target.btnAudio = null;
    target.dzSwitch = null;

    this.target = null;
  }
}
