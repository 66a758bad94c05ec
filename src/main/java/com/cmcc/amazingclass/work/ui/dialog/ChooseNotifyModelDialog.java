/*
 * Lets the user pick one notification template from a list. The chosen template's title and
 * scrollable content show above the list, and the pick goes to a listener when confirmed. The list
 * arrives as a serializable argument; initViews takes the preselected bean or marks the first one,
 * and toSet copies its text into the header views. Each tap moves the isChoose flag to the tapped
 * bean, refreshes the header and redraws the list. modelBean is the state shared by these steps
 * and is what the confirm button reports.
 */
package com.cmcc.amazingclass.work.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.work.bean.ChooseNotifyModelBean;
import com.cmcc.amazingclass.work.ui.adapter.ChooseNotifyModelAdapter;
import com.velradex.core.ui.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 选择通知模板
 */
public class ChooseNotifyModelDialog extends BaseDialog {
	private OnClickIndexListener<ChooseNotifyModelBean> onClickIndexListener;
	private ChooseNotifyModelAdapter adapter;
	/**
	 * The chosen template; it stays null until initViews picks one, and stays null if the list has
	 * no entries.
	 */
	private ChooseNotifyModelBean modelBean;


	/**
	 * Callers must pass an ArrayList or the cast throws; the beans go through Bundle serialization
	 * under the key "list".
	 */
	public static ChooseNotifyModelDialog newInstance(List<ChooseNotifyModelBean> list) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("list", (ArrayList<ChooseNotifyModelBean>) list);
		ChooseNotifyModelDialog dialog = new ChooseNotifyModelDialog();
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	protected void setupDialog(Dialog dialog) {
		//底部弹出
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		int width = ScreenUtils.getScreenWidth();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = width;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);//添加动画
		dialog.setCanceledOnTouchOutside(true);
	}

	@Override
	protected void initViews(View contentView) {
		super.initViews(contentView);
		List<ChooseNotifyModelBean> list = (List<ChooseNotifyModelBean>) getArguments().getSerializable("list");
		if (Helper.isNotEmpty(list)) {
			// If several beans are flagged, the last one wins: flags false, true, true select
			// index 2.
			for (ChooseNotifyModelBean bean : list) {
				if (bean.isChoose) {
					modelBean = bean;
				}
			}
			if (Helper.isEmpty(modelBean)) {
				// With no flag set, the first template becomes the choice, and the flag is set on
				// the bean itself, so the list handed to the adapter carries the selection.
				list.get(0).isChoose = true;
				modelBean = list.get(0);
			}
			toSet();
		}

		adapter = new ChooseNotifyModelAdapter(list);
		rv.setLayoutManager(new LinearLayoutManager(getContext()));
		rv.setAdapter(adapter);

		// Lets the content text scroll when it is longer than its view.
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	@Override
	protected void initEvents(View contentView) {
		super.initEvents(contentView);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The click parameter named adapter shadows the field, hence the qualified
				// ChooseNotifyModelDialog.this.adapter. Clearing every flag first leaves exactly
				// one bean chosen after the tap.
				for (ChooseNotifyModelBean bean : ChooseNotifyModelDialog.this.adapter.getData()) {
					bean.isChoose = false;
				}
				modelBean = (ChooseNotifyModelBean) ChooseNotifyModelDialog.this.adapter.getItem(position);
				modelBean.isChoose = true;
				toSet();
				// Redraws all rows, since both the old and the new choice changed.
				ChooseNotifyModelDialog.this.adapter.notifyDataSetChanged();
			}
		});

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The index passed is always 0; the chosen bean itself carries the result.
				dismiss();
				if (Helper.isNotEmpty(onClickIndexListener)) {
					onClickIndexListener.onIndex(0, modelBean);
				}
			}
		});

	}

	/**
	 * Does nothing when no template is chosen, so the layout's text stays.
	 */
	private void toSet() {
		if (Helper.isNotEmpty(modelBean)) {
			title.setText(modelBean.title);
			content.setText(modelBean.content);
		}
	}

	public void setOnClickIndexListener(OnClickIndexListener<ChooseNotifyModelBean> onClickIndexListener) {
		this.onClickIndexListener = onClickIndexListener;
	}

	@Override
	protected int obtainCreateViewID() {
		return R.layout.dialog_choose_notify_model;
	}

	@BindView(R.id.close)
	ImageView close;
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.content)
	TextView content;
	@BindView(R.id.sure)
	Button sure;
}
