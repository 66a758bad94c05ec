/*
 * Attaches the share page's four views to the activity's fields by id and detaches them again. The
 * constructor looks up each id in source and casts it, failing with the quoted field name if a
 * view is missing or of another type. unbind nulls every field and then the target, so a second
 * call throws.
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

public class ParentDakaSuccessShareActivity_ViewBinding<T extends ParentDakaSuccessShareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParentDakaSuccessShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.shareDelete = Utils.findRequiredViewAsType(source, R.id.share_delete, "field 'shareDelete'", ImageView.class);
    target.shareShare = Utils.findRequiredViewAsType(source, R.id.share_share, "field 'shareShare'", TextView.class);
    target.shareDownload = Utils.findRequiredViewAsType(source, R.id.share_download, "field 'shareDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareImg = null;
    target.shareDelete = null;
    target.shareShare = null;
    target.shareDownload = null;

    this.target = null;
  }
}
