/*
 * Wires AccountManagerActivity to its layout. It fills the status bar, avatar and name fields, and
 * it attaches a click listener to each of six buttons that forwards to target.onViewClicked. The
 * button views are kept in private fields so that unbind can detach their listeners. unbind nulls
 * the target's fields, removes all six listeners and drops the target, after which a second call
 * throws.
 */
package com.cmcc.amazingclass.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountManagerActivity_ViewBinding<T extends AccountManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Button references are held only for unbind, which sets each listener back to null. Without
   * these references the buttons would keep calling the target after unbinding.
   */
  private View btnUserInfo;

  private View btnProposal;

  private View btnAbout;

  private View btnSwitchIdentity;

  private View btnExitAccount;

  private View btnNewSetting;

  @UiThread
  public AccountManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgTeacherHead = Utils.findRequiredViewAsType(source, R.id.img_teacher_head, "field 'imgTeacherHead'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    View view;
    // findRequiredView fails with a message naming onViewClicked if the button id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.btn_user_info, "method 'onViewClicked'");
    btnUserInfo = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. A fast double tap therefore reaches onViewClicked once, so, for example, logout
    // is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining buttons follow the same steps: look up the view, remember it for unbind, then
    // attach a debounced listener that forwards the click.
    view = Utils.findRequiredView(source, R.id.btn_proposal, "method 'onViewClicked'");
    btnProposal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onViewClicked'");
    btnAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_identity, "method 'onViewClicked'");
    btnSwitchIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_account, "method 'onViewClicked'");
    btnExitAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_setting, "method 'onViewClicked'");
    btnNewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgTeacherHead = null;
    target.tvTeacherName = null;

    // Each listener is detached before its field is cleared, because once the reference is gone
    // the view can no longer be reached.
    btnUserInfo.setOnClickListener(null);
    btnUserInfo = null;
    btnProposal.setOnClickListener(null);
    btnProposal = null;
    btnAbout.setOnClickListener(null);
    btnAbout = null;
    btnSwitchIdentity.setOnClickListener(null);
    btnSwitchIdentity = null;
    btnExitAccount.setOnClickListener(null);
    btnExitAccount = null;
    btnNewSetting.setOnClickListener(null);
    btnNewSetting = null;

    this.target = null;
  }
}
