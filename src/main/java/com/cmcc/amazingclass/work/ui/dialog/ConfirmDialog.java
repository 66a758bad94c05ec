/*
 * A configurable confirm box with an optional title, message, text input, cancel button and
 * confirm button, all driven by a ConfirmBean passed as an argument. initViews hides each part
 * whose text is empty and attaches both button handlers. When the input is shown, confirming
 * requires non-empty text, which is then handed to an OnResultListener.
 */
package com.cmcc.amazingclass.work.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.work.bean.ConfirmBean;
import com.velradex.core.ui.dialog.BaseDialog;

/**
 * desc   : 通用的编辑框对话框
 */
public class ConfirmDialog extends BaseDialog {


	/**
	 * Optional; without it, confirming only closes the dialog.
	 */
	private OnResultListener listener;

	public static ConfirmDialog newInstance(ConfirmBean confirmBean) {
		Bundle args = new Bundle();
		args.putSerializable("bean",confirmBean);
		ConfirmDialog fragment = new ConfirmDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void setupDialog(Dialog dialog) {
		// 90% of screen width: a 1080 pixel screen gives 972.
		int width = (int) (ScreenUtils.getScreenWidth());
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = (int) (width * 0.9f);
		dialog.getWindow().setAttributes(params);
		dialog.setCanceledOnTouchOutside(true);
	}

	@Override
	protected void initViews(View contentView) {
		super.initViews(contentView);
		ConfirmBean confirmBean = (ConfirmBean) getArguments().getSerializable("bean");
		// With no bean the layout stays as inflated, and neither button gets a handler.
		if (Helper.isEmpty(confirmBean)){
			return;
		}
		if (!TextUtils.isEmpty(confirmBean.title)){
			dialogTitle.setText(confirmBean.title);
		}else {
			dialogTitle.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(confirmBean.content)){
			dialogContent.setText(confirmBean.content);
		}else {
			dialogContent.setVisibility(View.GONE);
		}
		// The input box shows only when isEditShow is true; hint and inputType apply only then.
		if (!confirmBean.isEditShow){
			dilogEdit.setVisibility(View.GONE);
		}else {
			if (!TextUtils.isEmpty(confirmBean.hint)){
				dilogEdit.setHint(confirmBean.hint);
			}
			if (!TextUtils.isEmpty(confirmBean.inputType)){
				// inputType is taken as the set of allowed characters, so "0123456789" permits
				// digits only.
				dilogEdit.setKeyListener(DigitsKeyListener.getInstance(confirmBean.inputType));
			}
		}

		if (!TextUtils.isEmpty(confirmBean.cancelS)){
			dialogCancel.setText(confirmBean.cancelS);
		}else {
			// Hiding either button also hides the divider line between them.
			dialogVerLine.setVisibility(View.GONE);
			dialogCancel.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(confirmBean.sureS)){
			dialogSure.setText(confirmBean.sureS);
		}else {
			dialogVerLine.setVisibility(View.GONE);
			dialogSure.setVisibility(View.GONE);
		}

		dialogCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		dialogSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String edit = dilogEdit.getText().toString();
				// Reads the bean captured in initViews, so this check follows the same isEditShow
				// that decided whether the box is visible.
				if (confirmBean.isEditShow){
					if (!TextUtils.isEmpty(edit)){
						dismiss();
						if (ConfirmDialog.this.listener != null){
							ConfirmDialog.this.listener.onResult(0,"",edit);
						}
					}else {
						// Empty input keeps the dialog open and shows a short toast.
						ToastUtils.showShort("请输入");
					}
				}else {
					dismiss();
					if (ConfirmDialog.this.listener != null){
						// Without an input box, the result text is an empty string.
						ConfirmDialog.this.listener.onResult(0,"","");
					}
				}

			}
		});
	}

	@Override
	protected int obtainCreateViewID() {
		return R.layout.layout_dialog_enter_pw;
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	@BindView(R.id.dialog_title)
	TextView dialogTitle;
	@BindView(R.id.dialog_content)
	TextView dialogContent;
	@BindView(R.id.dilog_edit)
	EditText dilogEdit;
	@BindView(R.id.dialog_ver_line)
	TextView dialogVerLine;
	@BindView(R.id.dialog_cancel)
	TextView dialogCancel;
	@BindView(R.id.dialog_sure)
	TextView dialogSure;
}
