/*
 * Connects the views of an inflated release-daka screen to the fields of a ReleaseDakaActivity,
 * and later releases them. The constructor looks up each required view in the source hierarchy by
 * resource id and writes it, cast to the field's type, into the activity. unbind() sets every one
 * of those fields back to null and then drops its own reference to the activity. Construction must
 * come first, and unbind() may run only once per binding, because a second call throws
 * IllegalStateException.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ReleaseDakaActivity_ViewBinding<T extends ReleaseDakaActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null means the bindings were already cleared, which
   * is the state unbind() checks for.
   */
  protected T target;

  /**
   * Each lookup goes through Butter Knife's findRequiredViewAsType, which fails if the id is
   * absent from the layout. The quoted "field '...'" text names the field in that failure, so the
   * layout must contain every id listed here.
   */
  @UiThread
  public ReleaseDakaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.chooseClassNum = Utils.findRequiredViewAsType(source, R.id.choose_class_num, "field 'chooseClassNum'", TextView.class);
    target.chooseClassRl = Utils.findRequiredViewAsType(source, R.id.choose_class_rl, "field 'chooseClassRl'", RelativeLayout.class);
    target.chooseClassRv = Utils.findRequiredViewAsType(source, R.id.choose_class_rv, "field 'chooseClassRv'", RecyclerView.class);
    target.tvTitleEdit = Utils.findRequiredViewAsType(source, R.id.tv_title_edit, "field 'tvTitleEdit'", EditText.class);
    target.etContentText = Utils.findRequiredViewAsType(source, R.id.et_content_text, "field 'etContentText'", EditText.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", ImageButton.class);
    target.btnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btnPhoto'", ImageButton.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    // AudioView and MainStatusBar are the app's own widgets, so the layout must declare these ids
    // with those exact classes for the cast to succeed.
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startTimeRl = Utils.findRequiredViewAsType(source, R.id.start_time_rl, "field 'startTimeRl'", RelativeLayout.class);
    target.tvPinci = Utils.findRequiredViewAsType(source, R.id.tv_pinci, "field 'tvPinci'", TextView.class);
    target.pinciRl = Utils.findRequiredViewAsType(source, R.id.pinci_rl, "field 'pinciRl'", RelativeLayout.class);
    target.tvZhouqi = Utils.findRequiredViewAsType(source, R.id.tv_zhouqi, "field 'tvZhouqi'", TextView.class);
    target.zhouqiRl = Utils.findRequiredViewAsType(source, R.id.zhouqi_rl, "field 'zhouqiRl'", RelativeLayout.class);
    target.notifyTime = Utils.findRequiredViewAsType(source, R.id.notify_time, "field 'notifyTime'", TextView.class);
    target.notifyTimeRl = Utils.findRequiredViewAsType(source, R.id.notify_time_rl, "field 'notifyTimeRl'", RelativeLayout.class);
    // The add-score switch, its value text and the value row are bound as separate views, so the
    // activity can reach each one on its own.
    target.switchAddScore = Utils.findRequiredViewAsType(source, R.id.switch_add_score, "field 'switchAddScore'", SwitchCompat.class);
    target.addScoreValue = Utils.findRequiredViewAsType(source, R.id.add_score_value, "field 'addScoreValue'", TextView.class);
    target.addScoreValueRl = Utils.findRequiredViewAsType(source, R.id.add_score_value_rl, "field 'addScoreValueRl'", RelativeLayout.class);
    target.helpStateLn = Utils.findRequiredViewAsType(source, R.id.help_state_ln, "field 'helpStateLn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the activity stops holding references to views from the discarded
    // layout after unbinding.
    target.statusBarShadow = null;
    target.chooseClassNum = null;
    target.chooseClassRl = null;
    target.chooseClassRv = null;
    target.tvTitleEdit = null;
    target.etContentText = null;
    target.btnAudio = null;
    target.btnPhoto = null;
    target.tvContentLength = null;
    target.audioView = null;
    target.rvPhotos = null;
    target.startTime = null;
    target.startTimeRl = null;
    target.tvPinci = null;
    target.pinciRl = null;
    target.tvZhouqi = null;
    target.zhouqiRl = null;
    target.notifyTime = null;
    target.notifyTimeRl = null;
    target.switchAddScore = null;
    target.addScoreValue = null;
    target.addScoreValueRl = null;
    target.helpStateLn = null;

    // Clearing target last is what arms the guard above for any later call.
    this.target = null;
  }
}
