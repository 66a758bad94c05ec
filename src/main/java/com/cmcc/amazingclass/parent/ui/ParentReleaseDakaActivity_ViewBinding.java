/*
 * ButterKnife binding that fills the seven @BindView fields of ParentReleaseDakaActivity from a
 * root view and clears them again. The constructor looks up each id with findRequiredViewAsType,
 * which throws if a view is absent or of the wrong class, so the layout must contain all seven.
 * unbind nulls every field and drops the target.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ParentReleaseDakaActivity_ViewBinding<T extends ParentReleaseDakaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParentReleaseDakaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etContentText = Utils.findRequiredViewAsType(source, R.id.et_content_text, "field 'etContentText'", EditText.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", ImageButton.class);
    target.btnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btnPhoto'", ImageButton.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etContentText = null;
    target.btnAudio = null;
    target.btnPhoto = null;
    target.tvContentLength = null;
    target.audioView = null;
    target.rvPhotos = null;

    // Clearing the target last marks these bindings as spent.
    this.target = null;
  }
}
