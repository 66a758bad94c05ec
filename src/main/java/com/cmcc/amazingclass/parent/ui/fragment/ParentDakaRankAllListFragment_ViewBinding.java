/*
 * Binds the three views that ParentDakaRankAllListFragment marks with @BindView. The constructor
 * finds each id in the inflated source view and assigns the typed result to the fragment's field,
 * and unbind clears those fields again. unbind works only once per binding, because a second call
 * finds target null and throws.
 */
package com.cmcc.amazingclass.parent.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ParentDakaRankAllListFragment_ViewBinding<T extends ParentDakaRankAllListFragment> implements Unbinder {
	protected T target;

	@UiThread
	public ParentDakaRankAllListFragment_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails, naming the quoted field, if the id is missing from the
		// layout or has a different view type.
		target.startEndTime = Utils.findRequiredViewAsType(source, R.id.start_end_time, "field 'startEndTime'", TextView.class);
		target.notify = Utils.findRequiredViewAsType(source, R.id.notify, "field 'notify'", TextView.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.startEndTime = null;
		target.notify = null;
		target.rv = null;

		// Clearing target here is what makes a repeated unbind throw instead of clearing the
		// fields twice.
		this.target = null;
	}
}
