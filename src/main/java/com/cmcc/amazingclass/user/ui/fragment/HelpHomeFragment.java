/*
 * Shows the help home screen: an auto-playing image banner and a list of help topics, both filled
 * by UseHelpPresenter through the IUseHelp callbacks showBanners and showHelpList. initViews sets
 * up the banner and the list, initData asks the presenter for banners and for the list with an
 * empty keyword, and initEvent wires the search button and item taps. A tapped topic opens its URL
 * in CommonWebActivity, and the search button asks a hosting UseHelpActivity to show the search
 * fragment. Banner auto-play runs only between onStart and onStop.
 */
package com.cmcc.amazingclass.user.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.user.bean.BannerBean;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.user.presenter.UseHelpPresenter;
import com.cmcc.amazingclass.user.presenter.view.IUseHelp;
import com.cmcc.amazingclass.user.ui.UseHelpActivity;
import com.cmcc.amazingclass.user.ui.adapter.HelpListAdapter;
import com.cmcc.amazingclass.user.utils.GlideImageLoader;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.youth.banner.Banner;

import java.util.List;

public class HelpHomeFragment extends BaseMvpFragment<UseHelpPresenter> implements IUseHelp {

    @BindView(R.id.banner_help)
    Banner bannerHelp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;
    @BindView(R.id.btn_start_search)
    LinearLayout btnStartSearch;

    private HelpListAdapter listAdapter;
    /**
     * The identity is kept in the arguments Bundle so that getIdentity can read it back later.
     */
    public static HelpHomeFragment newInstance(int identity) {
        Bundle args = new Bundle();
        args.putInt("key_user_identity", identity);
        HelpHomeFragment fragment = new HelpHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it is not attached here and its root
        // layout params are not resolved against the container.
        return inflater.inflate(R.layout.fragment_user_help_home, null);
    }

    @Override
    public int getIdentity() {
        // Assumes the fragment was built by newInstance; if it was not, getArguments() returns
        // null and this call throws.
        return  getArguments().getInt("key_user_identity");
    }

    @Override
    protected void initViews() {
        super.initViews();

        bannerHelp.setImageLoader(new GlideImageLoader());
        // Each banner page stays for 3 * 1000 = 3000 ms before it advances.
        bannerHelp.setDelayTime(3 * 1000);
        bannerHelp.isAutoPlay(true);
        // listAdapter is created here, and initEvent and showHelpList both dereference it, so
        // neither works before initViews has run.
        listAdapter = new HelpListAdapter();
        rvHelp.setAdapter(listAdapter);
        rvHelp.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHelp.addItemDecoration(new LineDividerDecoration(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getHelpBanner();
        // An empty keyword is sent here, while the search fragment sends the typed text.
        mPresenter.getHelpList("");
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        btnStartSearch.setOnClickListener(v -> {
            // Outside a UseHelpActivity the tap does nothing, because only that activity can swap
            // in the search fragment.
            if(getActivity() instanceof  UseHelpActivity) {
                ((UseHelpActivity)getActivity()).showSearchFragment();
            }
        });

        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter holds HelpBean items, so the cast matches whatever showHelpList
            // supplied.
            HelpBean useHelpBean = (HelpBean) adapter.getItem(position);
            CommonWebActivity.startAty(useHelpBean.getTitle(),
                    useHelpBean.getUrl(), true);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play restarts each time the fragment becomes visible again.
        bannerHelp.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerHelp.stopAutoPlay();
    }

    @Override
    public void showBanners(List<BannerBean> bannerList) {
        bannerHelp.setImages(bannerList);
        // The BannerBean list goes to GlideImageLoader, which loads each image and makes it
        // clickable; start() then renders the pages.
        bannerHelp.start();
    }

    @Override
    public void showHelpList(List<HelpBean> helpList) {
        listAdapter.setNewData(helpList);
    }

    @Override
    public UseHelpPresenter getPresenter() {
        // A new presenter is built on each call.
        return new UseHelpPresenter();
    }
}
