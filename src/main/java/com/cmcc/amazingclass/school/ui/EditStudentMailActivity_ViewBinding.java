/*
 * Binds the six view fields of EditStudentMailActivity from a root view and clears them again. The
 * constructor looks each view up by id and type and writes it into the activity. unbind nulls
 * every field and drops the target, so a second call throws IllegalStateException. No click
 * handling is wired here; the activity sets its own listeners.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class EditStudentMailActivity_ViewBinding<T extends EditStudentMailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditStudentMailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvSondNum = Utils.findRequiredViewAsType(source, R.id.tv_sond_num, "field 'tvSondNum'", TextView.class);
    target.etMailContent = Utils.findRequiredViewAsType(source, R.id.et_mail_content, "field 'etMailContent'", EditText.class);
    target.tvTextLeng = Utils.findRequiredViewAsType(source, R.id.tv_text_leng, "field 'tvTextLeng'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    // Bound as a LinearLayout so the activity can attach its own click listener that opens the
    // grade picker.
    target.btnSelectReceive = Utils.findRequiredViewAsType(source, R.id.btn_select_receive, "field 'btnSelectReceive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvSondNum = null;
    target.etMailContent = null;
    target.tvTextLeng = null;
    target.tvSelectNum = null;
    target.btnSelectReceive = null;

    this.target = null;
  }
}
