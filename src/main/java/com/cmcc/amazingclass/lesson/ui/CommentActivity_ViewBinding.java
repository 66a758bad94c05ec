/*
 * Links the four CommentActivity view fields to views found by id in a source view, and clears
 * them again on unbind. Each lookup casts to the field's type and fails with the quoted field name
 * when the view is missing or of the wrong type.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  @UiThread
  public CommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.commentContentLn = Utils.findRequiredViewAsType(source, R.id.comment_content_ln, "field 'commentContentLn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.commentContentLn = null;

    // Releases the activity and marks the binding as cleared.
    this.target = null;
  }
}
