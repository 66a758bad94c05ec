/*
 * Binds the three views of MessageListFragment from its inflated layout and clears them again. The
 * constructor looks up each id. unbind nulls the fields and then the target, so a second unbind
 * throws.
 */
package com.cmcc.amazingclass.message.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListFragment_ViewBinding<T extends MessageListFragment> implements Unbinder {
	protected T target;
	
	@UiThread
	public MessageListFragment_ViewBinding(T target, View source) {
		this.target = target;
		
		// Each lookup throws an error naming the field if the id is missing or the view has a
		// different type.
		target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field " +
				"'smartRefreshLayout'", SmartRefreshLayout.class);
		target.rvTabMsg = Utils.findRequiredViewAsType(source, R.id.rv_tab_msg, "field 'rvTabMsg'", RecyclerView
				.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.statusBarShadow = null;
		target.smartRefreshLayout = null;
		target.rvTabMsg = null;
		
		// Clearing target marks the binding as spent, and the null check above relies on it.
		this.target = null;
	}
}
