/*
 * Binds eight views of the text-and-image evaluation screen by resource id into the matching
 * fields of an ImgAndTextGradeActivity, and clears them again. The constructor has to run on the
 * inflated content before the activity's initViews and initEvent use those fields. unbind nulls
 * each field it set and then drops the target, so a second call throws.
 */
package com.cmcc.amazingclass.skill.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ImgAndTextGradeActivity_ViewBinding<T extends ImgAndTextGradeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImgAndTextGradeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both the id and the class; a missing view or a mismatched type throws
    // with the quoted field description, so the layout must contain all eight ids.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etContentText = Utils.findRequiredViewAsType(source, R.id.et_content_text, "field 'etContentText'", EditText.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.btnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btnPhoto'", ImageView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", ImageView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etContentText = null;
    target.audioView = null;
    target.rvPhotos = null;
    target.btnPhoto = null;
    target.btnAudio = null;
    target.viewContent = null;
    target.llAudio = null;

    // Clearing the target last arms the check above against a repeated unbind.
    this.target = null;
  }
}
