/*
 * Looks up WeekSkillDialog's close button, title, right menu and subject checkbox in the source
 * view and assigns them to its fields; unbind clears them. No click handlers are set here; the
 * dialog attaches its own.
 */
package com.cmcc.amazingclass.week.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class WeekSkillDialog_ViewBinding<T extends WeekSkillDialog> implements Unbinder {
	protected T target;

	@UiThread
	public WeekSkillDialog_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has a different type.
		target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'tvRightMenu'", TextView.class);
		target.cbCurrentSubject = Utils.findRequiredViewAsType(source, R.id.cb_current_subject, "field 'cbCurrentSubject'", CheckBox.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Only the first unbind succeeds, because target is nulled at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btnClose = null;
		target.tvTitle = null;
		target.tvRightMenu = null;
		target.cbCurrentSubject = null;

		this.target = null;
	}
}
