/*
 * Binds the twelve view fields of NotifyDetailActiviaty to views found in a root view, and clears
 * them again. The constructor resolves each field by resource id, checks its type and assigns it
 * on the target, so all of them are non-null once it returns. unbind nulls every field and then
 * the binder's own target reference, so it can run only once per instance.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.lzy.ninegrid.NineGridView;

public class NotifyDetailActiviaty_ViewBinding<T extends NotifyDetailActiviaty> implements Unbinder {
    protected T target;

    @UiThread
    public NotifyDetailActiviaty_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent or the view has a
        // different type. Any layout change must therefore keep every id and type listed here.
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
        target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
        target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
        target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
        target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
        target.imgWorkVerifyType = Utils.findRequiredViewAsType(source, R.id.img_work_verify_type, "field 'imgWorkVerifyType'", ImageView.class);
        target.tvVerifyType = Utils.findRequiredViewAsType(source, R.id.tv_verify_type, "field 'tvVerifyType'", TextView.class);
        target.tvVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_num, "field 'tvVerifyNum'", TextView.class);
        target.tvVerifyTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_total_num, "field 'tvVerifyTotalNum'", TextView.class);
        target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btnVerify'", LinearLayout.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because the first one cleared target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBarShadow = null;
        target.tvWorkName = null;
        target.tvReleaseTime = null;
        target.tvContentText = null;
        target.audioView = null;
        target.nineGridView = null;
        target.imgWorkVerifyType = null;
        target.tvVerifyType = null;
        target.tvVerifyNum = null;
        target.tvVerifyTotalNum = null;
        target.btnVerify = null;
        target.tvClassName = null;

        // Dropping the reference releases the binder's hold on the activity and arms the check
        // above.
        this.target = null;
    }
}
