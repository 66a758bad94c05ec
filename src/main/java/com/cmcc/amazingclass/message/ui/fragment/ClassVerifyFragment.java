/*
 * Shows the class verification messages in a paged list and lets the user accept or reject each
 * one through a presenter. initViews builds the adapter and list. initData asks the presenter for
 * the first page and for the pending count. initEvent wires the row buttons and the load-more
 * gesture to presenter calls. Results come back through the IClassVerify methods: showMsg replaces
 * the rows, addMsg appends a page, verifyFinsh redraws the rows, and showMsgNum forwards the count
 * to the hosting VerifyMsgActivity.
 */
package com.cmcc.amazingclass.message.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ClassVerifyMsgBean;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.message.listener.OnClassVerifyListener;
import com.cmcc.amazingclass.message.presenter.ClassVerifyPresenter;
import com.cmcc.amazingclass.message.presenter.view.IClassVerify;
import com.cmcc.amazingclass.message.ui.VerifyMsgActivity;
import com.cmcc.amazingclass.message.ui.adapter.ClassVerifyAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ClassVerifyFragment extends BaseMvpFragment<ClassVerifyPresenter> implements
        IClassVerify {
	@BindView(R.id.rv_data_list)
	RecyclerView rvDataList;
	@BindView(R.id.smart_refresh_layout)
	SmartRefreshLayout smartRefreshLayout;
	
	private ClassVerifyAdapter mClassVerifyAdapter;
	
	/**
	 * The Bundle is empty, since the fragment reads no arguments, but attaching one keeps
	 * getArguments non-null.
	 */
	public static ClassVerifyFragment newInstance() {
		Bundle bundle = new Bundle();
		ClassVerifyFragment fragment = new ClassVerifyFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public ClassVerifyPresenter getPresenter() {
		
		return new ClassVerifyPresenter();
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// Both verify fragments inflate this same layout, so the ids bound above must exist in it.
		return inflater.inflate(R.layout.fragment_message_verify, null);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		mClassVerifyAdapter = new ClassVerifyAdapter();
		
		rvDataList.setAdapter(mClassVerifyAdapter);
		rvDataList.setLayoutManager(new LinearLayoutManager(getContext()));
		rvDataList.addItemDecoration(new LineDividerDecoration(getContext()));
		
		// The adapter shows this layout whenever it holds no rows, including after showMsg
		// receives an empty list.
		mClassVerifyAdapter.setEmptyView(R.layout.empty_verify_msg, rvDataList);
		
		// Pull-down refresh is off, so after the first page only the load-more gesture fetches
		// data.
		smartRefreshLayout.setEnableRefresh(false);
	}
	
	@Override
	protected void initData() {
		super.initData();
		// These are two separate requests: the first fills the list and the second supplies the
		// count shown by the host activity.
		mPresenter.getClassVerifyMsg();
		mPresenter.getClassVerifyMsgNum();
		
	}
	
	@Override
	protected void initEvent() {
		super.initEvent();
		mClassVerifyAdapter.setOnVerifyMsgListener(new OnClassVerifyListener() {
			
			@Override
			public void onPass(ClassVerifyMsgBean bean) {
				// Reject passes code 2 and accept passes code 1, each together with the tapped
				// row's bean.
				mPresenter.verifyClassMsg(bean, 2);
			}
			
			@Override
			public void onAgree(ClassVerifyMsgBean bean) {
				mPresenter.verifyClassMsg(bean, 1);
			}
		});
		
		smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
			mPresenter.addClassVerifyMsg());
	}
	
	@Override
	public void showMsg(List<ClassVerifyMsgBean> list) {
		mClassVerifyAdapter.setNewData(list);
	}
	
	@Override
	public void addMsg(List<ClassVerifyMsgBean> list) {
		mClassVerifyAdapter.addData(list);
	}
	
	@Override
	public void verifyFinsh() {
		// No new list is supplied, so this only rebinds the existing rows to show whatever state
		// the verified bean now carries.
		mClassVerifyAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void showMsgNum(int num) {
		showNewMsgNum(num);
	}
	
	private void showNewMsgNum(int num) {
		FragmentActivity activity = getActivity();
		// instanceof is false when the fragment has no activity (null) or is hosted by another
		// activity type, and the count is then dropped.
		if (activity instanceof VerifyMsgActivity) {
			((VerifyMsgActivity) activity).setClassMsgNum(num);
		}
	}
	
	@Override
	public void stopLoading() {
		super.stopLoading();
		// Both spinners are closed because stopLoading does not say whether the first load or a
		// load-more just ended; 1000 is the delay in milliseconds before each one closes.
		smartRefreshLayout.finishRefresh(1000);
		smartRefreshLayout.finishLoadMore(1000);
	}
}
