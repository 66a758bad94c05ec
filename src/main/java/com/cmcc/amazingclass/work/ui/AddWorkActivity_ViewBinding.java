/*
 * Fills the @BindView fields of AddWorkActivity from the inflated view in the constructor and sets
 * them back to null in unbind. ButterKnife's Utils.findRequiredViewAsType throws when an id is
 * missing or the view has a different type, so layout and field types must match.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

/**
 * Generic over subclasses, so every AddWorkActivity subclass is bound with the same lookups.
 */
public class AddWorkActivity_ViewBinding<T extends AddWorkActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the fields; null once unbind has run.
   */
  protected T target;

  @UiThread
  public AddWorkActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup takes a resource id, a description used in the error message and the expected
    // view class.
    target.baseRl = Utils.findRequiredViewAsType(source, R.id.base_rl, "field 'baseRl'", RelativeLayout.class);
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etContentText = Utils.findRequiredViewAsType(source, R.id.et_content_text, "field 'etContentText'", EditText.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", ImageButton.class);
    target.btnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btnPhoto'", ImageButton.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.tvSubmitHint = Utils.findRequiredViewAsType(source, R.id.tv_submit_hint, "field 'tvSubmitHint'", TextView.class);
    target.switchFeedback = Utils.findRequiredViewAsType(source, R.id.switch_feedback, "field 'switchFeedback'", Switch.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.chooseClassRl = Utils.findRequiredViewAsType(source, R.id.choose_class_rl, "field 'chooseClassRl'", RelativeLayout.class);
    target.chooseStuNumber = Utils.findRequiredViewAsType(source, R.id.choose_stu_number, "field 'chooseStuNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseRl = null;
    target.statusBarShadow = null;
    target.etContentText = null;
    target.rvPhotos = null;
    target.btnAudio = null;
    target.btnPhoto = null;
    target.tvContentLength = null;
    target.tvSubmitHint = null;
    target.switchFeedback = null;
    target.rvClassList = null;
    target.audioView = null;
    target.chooseClassRl = null;
    target.chooseStuNumber = null;

    // Dropping the reference marks this binding as spent.
    this.target = null;
  }
}
