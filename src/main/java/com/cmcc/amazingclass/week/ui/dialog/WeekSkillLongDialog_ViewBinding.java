/*
 * Looks up WeekSkillLongDialog's close, reduce, content, add and sure views and assigns them to
 * its fields; unbind sets them back to null. The dialog wires its own clicks in initViews.
 */
package com.cmcc.amazingclass.week.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class WeekSkillLongDialog_ViewBinding<T extends WeekSkillLongDialog> implements Unbinder {
	protected T target;

	@UiThread
	public WeekSkillLongDialog_ViewBinding(T target, View source) {
		this.target = target;

		// Each view is required, so a missing id or mismatched type throws here.
		target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
		target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", TextView.class);
		target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
		target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
		target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, since target is cleared at the end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.close = null;
		target.reduce = null;
		target.content = null;
		target.add = null;
		target.sure = null;

		this.target = null;
	}
}
