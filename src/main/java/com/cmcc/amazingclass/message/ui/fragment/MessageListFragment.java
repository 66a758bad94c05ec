/*
 * Shows the home message tabs, one row per message category, and opens the matching screen when a
 * row is tapped. The presenter's getHomeMsg request is the single reload path. It runs in
 * initData, on pull-down refresh, on a HomeMsgEvent and on selected push NotifyEvent types. Its
 * result arrives in showHomeTabMessageList, which replaces the adapter data. A GuideWeekEvent
 * switches the status bar between its normal look and a guide look.
 */
package com.cmcc.amazingclass.message.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.push.event.NotifyEvent;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.common.widget.staatus_bar.StatusBarSetting;
import com.cmcc.amazingclass.lesson.event.GuideWeekEvent;
import com.cmcc.amazingclass.message.bean.HomeTabMessageBean;
import com.cmcc.amazingclass.message.event.HomeMsgEvent;
import com.cmcc.amazingclass.message.presenter.MessageListPresenter;
import com.cmcc.amazingclass.message.presenter.view.IMessageList;
import com.cmcc.amazingclass.message.ui.ClassAlbumMsgActivity;
import com.cmcc.amazingclass.message.ui.SchoolMsgActivity;
import com.cmcc.amazingclass.message.ui.VerifyMsgActivity;
import com.cmcc.amazingclass.message.ui.WeekClassMessageActivity;
import com.cmcc.amazingclass.message.ui.adapter.HomeMsgAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends BaseMvpFragment<MessageListPresenter> implements IMessageList {
	@BindView(R.id.status_bar_shadow)
	MainStatusBar statusBarShadow;
	@BindView(R.id.smart_refresh_layout)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.rv_tab_msg)
	RecyclerView rvTabMsg;
	private HomeMsgAdapter mHomeMsgAdapter;
	
	public static MessageListFragment newInstance() {
		Bundle bundle = new Bundle();
		MessageListFragment fragment = new MessageListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public MessageListPresenter getPresenter() {
		
		return new MessageListPresenter();
	}
	
	@Override
	protected boolean isRegisterEvent() {
		return true;
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
			savedInstanceState) {
		return inflater.inflate(R.layout.fragment_message_list, null);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		mHomeMsgAdapter = new HomeMsgAdapter();
		rvTabMsg.setAdapter(mHomeMsgAdapter);
		rvTabMsg.setLayoutManager(new LinearLayoutManager(getContext()));
		
		// Only pull-down refresh is used here; the list is never paged.
		smartRefreshLayout.setEnableLoadMore(false);
	}
	
	@Override
	protected void initData() {
		super.initData();
		// Sets the normal status bar; onGuideWeekEvent later swaps it out and restores it with
		// this same call.
		StatusBarSetting.setMainStatusBar(statusBarShadow);
		
		mPresenter.getHomeMsg();
		
	}
	
	@Override
	protected void initEvent() {
		super.initEvent();
		mHomeMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
			int type = mHomeMsgAdapter.getItem(position).getType();
			// Dispatches on the row's type code. Unmatched codes fall to default and do nothing.
			// Only types 1 and 3 also log an analytics event.
			switch (type) {
				case 1: // 学校通知
					SchoolMsgActivity.startAty();
					UMengUtils.onEvent("click_news_1");
					break;
				case 2: // 验证消息
					VerifyMsgActivity.startAty();
					break;
				case 3: // 班级相册动态
					ClassAlbumMsgActivity.startAty();
					UMengUtils.onEvent("click_news_3");
					break;
				case 4:
					WeekClassMessageActivity.startAty();
					break;
				default:
			}
		});
		
		smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getHomeMsg());
	}
	
	@Override
	public void stopLoading() {
		super.stopLoading();
		// No finishLoadMore call is needed, since load-more is disabled in initViews.
		smartRefreshLayout.finishRefresh(1000);
	}
	
	/**
	 * MAIN thread mode runs the handler on the UI thread, so it may touch the adapter and views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void NotifyEvent(NotifyEvent msg) {
		// Only these push types trigger a reload and any other type is ignored; for example, type
		// 4 does nothing while type 11 refetches the tabs.
		switch (msg.getType()) {
			case 1:
			case 2:
			case 3:
			case 6:
			case 7:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				mPresenter.getHomeMsg();

				break;
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHomeMsgEvent(HomeMsgEvent event) {
		mPresenter.getHomeMsg();
	}
	
	@Override
	public void showHomeTabMessageList(List<HomeTabMessageBean> list) {
		mHomeMsgAdapter.setNewData(list);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGuideWeekEvent(GuideWeekEvent event) {
		
		// When isShow is true the bar gets the guide styling with the red-dot menu icon; when it
		// is false the normal bar set in initData comes back.
		if (event != null) {
			if (event.isShow) {
				// 引导页打开的情况下
				StatusBarSetting.setGuideMainStatusBar(statusBarShadow, R.mipmap.ic_menu_black_red_dot);
			} else {
				StatusBarSetting.setMainStatusBar(statusBarShadow);
			}
		}
	}
	
}
