/*
 * Extends the AddWorkActivity binding with CreateNotifyActivity's template row, binding after the
 * parent and clearing after it.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class CreateNotifyActivity_ViewBinding<T extends CreateNotifyActivity> extends AddWorkActivity_ViewBinding<T> {
    @UiThread
    public CreateNotifyActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.chooseNotifyLn = Utils.findRequiredViewAsType(source, R.id.choose_notify_ln, "field 'chooseNotifyLn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind nulls this.target, so the field can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();
        target.chooseNotifyLn = null;
    }
}
