/*
 * Connects ClassClassNotifyDetailActivity's view fields to the views in its layout. The
 * constructor looks up each id inside the given source view, casts it to the field's type and
 * assigns it. unbind clears all those fields and the stored target, so the activity no longer
 * holds references to its views. The constructor must run before the activity touches any bound
 * field, and unbind may run only once per binding.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassClassNotifyDetailActivity_ViewBinding<T extends ClassClassNotifyDetailActivity> implements Unbinder {
    /**
     * This holds the activity being bound while bindings are active. It is null after unbind, and
     * that is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public ClassClassNotifyDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required. findRequiredViewAsType fails if the id is missing or the view
        // has another type, and the quoted field name is used in that error message.
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.imgTeacherHead = Utils.findRequiredViewAsType(source, R.id.img_teacher_head, "field 'imgTeacherHead'", CircleImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
        target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btnVerify'", Button.class);
        target.tvParentVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_parent_verify_num, "field 'tvParentVerifyNum'", TextView.class);
        target.tvVerifyHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_hint, "field 'tvVerifyHint'", TextView.class);
        target.layoutVerifyNum = Utils.findRequiredViewAsType(source, R.id.layout_verify_num, "field 'layoutVerifyNum'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBarShadow = null;
        target.imgTeacherHead = null;
        target.tvTeacherName = null;
        target.tvClassName = null;
        target.tvContent = null;
        target.audioView = null;
        target.nineGridView = null;
        target.tvDate = null;
        target.btnVerify = null;
        target.tvParentVerifyNum = null;
        target.tvVerifyHint = null;
        target.layoutVerifyNum = null;

        // The target is cleared last, after its fields are nulled, so the guard above trips on any
        // later call.
        this.target = null;
    }
}
