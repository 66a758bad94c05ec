/*
 * Connects EditWorkSubmitActivity's view fields to its layout. The constructor finds each id in
 * the source view, checks its type and assigns it to the activity. unbind nulls the same fields
 * and drops the target, after which any further unbind call fails. The constructor must run before
 * the activity uses these fields.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class EditWorkSubmitActivity_ViewBinding<T extends EditWorkSubmitActivity> implements Unbinder {
    /**
     * This is non-null only between construction and unbind, and it doubles as the already-unbound
     * flag.
     */
    protected T target;

    @UiThread
    public EditWorkSubmitActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent or the view's type
        // differs.
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.etContentText = Utils.findRequiredViewAsType(source, R.id.et_content_text, "field 'etContentText'", EditText.class);
        target.btnAddPhoto = Utils.findRequiredViewAsType(source, R.id.btn_add_photo, "field 'btnAddPhoto'", ImageView.class);
        target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        target.rvSecondList = Utils.findRequiredViewAsType(source, R.id.rv_second_list, "field 'rvSecondList'", RecyclerView.class);
        target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing the bindings twice is rejected with an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBarShadow = null;
        target.etContentText = null;
        target.btnAddPhoto = null;
        target.tvContentLength = null;
        target.rvPhotos = null;
        target.rvSecondList = null;
        target.btnAudio = null;

        // Dropping the target last is what makes the guard above reject later calls.
        this.target = null;
    }
}
