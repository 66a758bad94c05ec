/*
 * Shows the parent's "my" page: the cached user name at the top and buttons that open settings,
 * about, the child list and the parent-info screens. The name is read from UserCacheUtils when the
 * views are set up and read again whenever a ParentDataEvent arrives, so edits made on other
 * screens appear without rebuilding the fragment. Click handlers are attached in initEvent; the
 * fragment holds no state apart from its bound views.
 */
package com.cmcc.amazingclass.parent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.event.ParentDataEvent;
import com.cmcc.amazingclass.parent.presenter.ParentHomeMyPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentHomeMy;
import com.cmcc.amazingclass.parent.ui.ChildListActivity;
import com.cmcc.amazingclass.parent.ui.ParentInfoActivity;
import com.cmcc.amazingclass.user.ui.AboutActivity;
import com.cmcc.amazingclass.user.ui.NewMsgSettingActivity;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * --------------------------------------------
 * 家长首页 - 我的页面
 * --------------------------------------------
 */

public class ParentHomeMyFragment extends BaseMvpFragment<ParentHomeMyPresenter> implements IParentHomeMy {

    /**
     * Filled in by ParentHomeMyFragment_ViewBinding, so each id must exist in
     * fragment_parent_home_my.
     */
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_user_identity)
    TextView tvUserIdentity;
    @BindView(R.id.btn_user_info)
    LinearLayout btnUserInfo;
    @BindView(R.id.btn_my_child)
    TextView btnMyChild;
    @BindView(R.id.btn_course)
    TextView btnCourse;
    @BindView(R.id.btn_setting)
    TextView btnSetting;
    @BindView(R.id.btn_about)
    TextView btnAbout;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static ParentHomeMyFragment newInstance() {
        Bundle args = new Bundle();
        ParentHomeMyFragment fragment = new ParentHomeMyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ParentHomeMyPresenter getPresenter() {
        return new ParentHomeMyPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_parent_home_my, null);
        return view;
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true asks the base fragment to register for events, which onParentDataEvent
        // needs.
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Hides the toolbar's back arrow on this top-level page.
        statusBarShadow.titleToolBar.setNavigationIcon(null);
        initParentInfo();
    }

    /**
     * 初始化 个人信息
     */
    private void initParentInfo() {
        // Reads the name from the local user cache, not from the presenter, so the label shows
        // whatever the cache holds at the moment of the call.
        String userName = UserCacheUtils.getUserName();
        tvUserIdentity.setText(userName);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Each button opens its screen directly; none of these clicks goes through the presenter.
        btnSetting.setOnClickListener(view -> NewMsgSettingActivity.startAty());
        btnAbout.setOnClickListener(view -> AboutActivity.startAty());
        btnMyChild.setOnClickListener(view -> ChildListActivity.startAty());
        btnUserInfo.setOnClickListener(view -> ParentInfoActivity.startAty());
    }

    /**
     * Refreshes the displayed name after parent data changes on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParentDataEvent(ParentDataEvent event) {
        initParentInfo();
    }
}
