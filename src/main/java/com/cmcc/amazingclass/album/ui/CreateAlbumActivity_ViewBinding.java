/*
 * Binds the album creation screen's eleven views into its fields and releases them again. The
 * constructor finds each view by id under the root view, checks its type and assigns it. unbind
 * nulls the same eleven fields and then the target. Create it after the layout is set, and call
 * unbind only once.
 */
package com.cmcc.amazingclass.album.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.MaxHeightRecyclerView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

/**
 * T can be CreateAlbumActivity or a subclass, and target keeps the typed reference until unbind.
 */
public class CreateAlbumActivity_ViewBinding<T extends CreateAlbumActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateAlbumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException with the quoted field
    // name in the message, so a mismatched layout fails here when the screen opens.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow,
        "field 'statusBarShadow'", MainStatusBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'",
        EditText.class);
    target.btnEmoji = Utils.findRequiredViewAsType(source, R.id.btn_emoji, "field 'btnEmoji'",
        ImageView.class);
    target.tvContentLenght = Utils.findRequiredViewAsType(source, R.id.tv_content_lenght,
        "field 'tvContentLenght'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'",
        TextView.class);
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btn_location, "field 'btnLocation'",
        LinearLayout.class);
    target.tvAlbumVisible = Utils.findRequiredViewAsType(source, R.id.tv_album_visible, "field 'tvAlbumVisible'", TextView.class);
    target.btnVisible = Utils.findRequiredViewAsType(source, R.id.btn_visible, "field 'btnVisible'", LinearLayout.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.btnAddClass = Utils.findRequiredViewAsType(source, R.id.btn_add_class, "field 'btnAddClass'", RelativeLayout.class);
    // The lookup checks for MaxHeightRecyclerView, so the layout must use that class or a subclass
    // of it, not a plain RecyclerView.
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", MaxHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etContent = null;
    target.btnEmoji = null;
    target.tvContentLenght = null;
    target.tvLocation = null;
    target.btnLocation = null;
    target.tvAlbumVisible = null;
    target.btnVisible = null;
    target.rvPhotos = null;
    target.btnAddClass = null;
    target.rvClassList = null;

    // Nulling target last arms the guard above.
    this.target = null;
  }
}
