/*
 * Connects WeekGradeAddNoteDialog to its layout. It looks up etContent, btnComment and rvPhotos in
 * the source view and routes clicks on the comment, close and add-photo views to onViewClicked.
 * unbind undoes all of this and may run only once.
 */
package com.cmcc.amazingclass.week.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class WeekGradeAddNoteDialog_ViewBinding<T extends WeekGradeAddNoteDialog> implements Unbinder {
	protected T target;

	/**
	 * view2131296404 holds the comment button, view2131296403 the close view and view2131296317
	 * the add-photo view; they are kept so unbind can detach their listeners.
	 */
	private View view2131296404;

	private View view2131296403;

	private View view2131296317;

	@UiThread
	public WeekGradeAddNoteDialog_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
		// One lookup serves both the field and the click handler; findRequiredView throws if the
		// id is missing from the layout.
		view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
		target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
		view2131296404 = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not
		// reach onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
		view2131296403 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.add_photo, "method 'onViewClicked'");
		view2131296317 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call throws, because target is cleared at the end of the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.etContent = null;
		target.btnComment = null;
		target.rvPhotos = null;

		// Detaching the listeners stops the views from keeping a reference to the dialog after
		// unbinding.
		view2131296404.setOnClickListener(null);
		view2131296404 = null;
		view2131296403.setOnClickListener(null);
		view2131296403 = null;
		view2131296317.setOnClickListener(null);
		view2131296317 = null;

		this.target = null;
	}
}
