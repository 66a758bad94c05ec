/*
 * Binds ChildGrowupShareActivity's image, close icon, and share and download labels from a root
 * view, and releases them in unbind. The activity's onClick switches on these views' ids, so they
 * must be bound before initEvent attaches the listener.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ChildGrowupShareActivity_ViewBinding<T extends ChildGrowupShareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChildGrowupShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws with the field name if its id is missing or the view is not of the given
    // class.
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.shareDelete = Utils.findRequiredViewAsType(source, R.id.share_delete, "field 'shareDelete'", ImageView.class);
    target.shareShare = Utils.findRequiredViewAsType(source, R.id.share_share, "field 'shareShare'", TextView.class);
    target.shareDownload = Utils.findRequiredViewAsType(source, R.id.share_download, "field 'shareDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareImg = null;
    target.shareDelete = null;
    target.shareShare = null;
    target.shareDownload = null;

    this.target = null;
  }
}
