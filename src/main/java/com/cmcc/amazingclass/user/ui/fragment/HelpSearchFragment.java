/*
 * Shows the help search screen: a search box, a close button and a list of matching help topics.
 * Each edit of the search text sends the current text to UseHelpPresenter.getHelpList, and the
 * results come back through showHelpList into the shared HelpListAdapter. The close button hides
 * the keyboard and asks a hosting UseHelpActivity to hide this fragment. Tapping a result hides
 * the keyboard and opens its URL in CommonWebActivity. No banner is shown here, so the banner
 * callback does nothing.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.user.bean.BannerBean;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.user.presenter.UseHelpPresenter;
import com.cmcc.amazingclass.user.presenter.view.IUseHelp;
import com.cmcc.amazingclass.user.ui.UseHelpActivity;
import com.cmcc.amazingclass.user.ui.adapter.HelpListAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.List;

public class HelpSearchFragment extends BaseMvpFragment<UseHelpPresenter> implements IUseHelp {
    @BindView(R.id.rt_search_help)
    EditText rtSearchHelp;
    @BindView(R.id.btn_clean_search)
    TextView btnCleanSearch;
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;

    private HelpListAdapter listAdapter;

    public static HelpSearchFragment newInstance(int identity) {
        Bundle args = new Bundle();
        args.putInt("key_user_identity", identity);
        HelpSearchFragment fragment = new HelpSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it is not attached here and its root
        // layout params are not resolved against the container.
        return inflater.inflate(R.layout.fragment_user_help_search, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The keyboard opens on the search box as soon as the views are ready, so the user can
        // type at once.
        KeyboardUtils.showSoftInput(rtSearchHelp);
        listAdapter = new HelpListAdapter();
        rvHelp.setAdapter(listAdapter);
        rvHelp.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHelp.addItemDecoration(new LineDividerDecoration(getContext()));
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // When the host is not a UseHelpActivity, the button neither hides the keyboard nor closes
        // the screen.
        btnCleanSearch.setOnClickListener(v -> {
            if(getActivity() instanceof  UseHelpActivity) {
                // The keyboard is closed first, so it does not stay open over the screen that
                // follows.
                KeyboardUtils.hideSoftInput(rtSearchHelp);
                ((UseHelpActivity)getActivity()).hideSearchFragment();
            }
        });

        rtSearchHelp.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the whole current text, so typing "ab" sends "a" and then
                // "ab", and clearing the box sends "".
                mPresenter.getHelpList(s.toString());
            }
        });

        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The keyboard is dismissed before the web page opens on top.
            KeyboardUtils.hideSoftInput(getActivity());
            HelpBean useHelpBean = (HelpBean) adapter.getItem(position);
            CommonWebActivity.startAty(useHelpBean.getTitle(),
                    useHelpBean.getUrl(), true);
        });
    }

    @Override
    public int getIdentity() {
        // Assumes newInstance created the fragment; otherwise getArguments() is null.
        return getArguments().getInt("key_user_identity");
    }

    @Override
    public void showBanners(List<BannerBean> bannerList) {

    }

    @Override
    public void showHelpList(List<HelpBean> helpList) {
        // The new result list replaces the old one in full.
        listAdapter.setNewData(helpList);
    }

    @Override
    public UseHelpPresenter getPresenter() {
        return new UseHelpPresenter();
    }
}
