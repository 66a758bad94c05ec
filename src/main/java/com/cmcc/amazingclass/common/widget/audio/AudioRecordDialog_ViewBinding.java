/*
 * Connects AudioRecordDialog's view fields to the views under a given root, and later disconnects
 * them. The constructor looks up each required id, checks the view's type and assigns the field,
 * and unbind clears them all.
 */
package com.cmcc.amazingclass.common.widget.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class AudioRecordDialog_ViewBinding<T extends AudioRecordDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AudioRecordDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type, so the layout must contain all seven views.
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    target.audioRecordButton = Utils.findRequiredViewAsType(source, R.id.audio_record_button, "field 'audioRecordButton'", AudioRecordButton2.class);
    target.playAudioView = Utils.findRequiredViewAsType(source, R.id.play_audio_view, "field 'playAudioView'", AudioView2.class);
    target.tvBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'tvBottomHint'", TextView.class);
    target.btnRerecording = Utils.findRequiredViewAsType(source, R.id.btn_rerecording, "field 'btnRerecording'", TextView.class);
    target.btnCompleteRecord = Utils.findRequiredViewAsType(source, R.id.btn_complete_record, "field 'btnCompleteRecord'", TextView.class);
    target.layoutHandler = Utils.findRequiredViewAsType(source, R.id.layout_handler, "field 'layoutHandler'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopHint = null;
    target.audioRecordButton = null;
    target.playAudioView = null;
    target.tvBottomHint = null;
    target.btnRerecording = null;
    target.btnCompleteRecord = null;
    target.layoutHandler = null;

    this.target = null;
  }
}
