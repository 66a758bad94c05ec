/*
 * Screen with a start button that opens NearbySchoolActivity. During view setup it styles the
 * status bar, and it opens EditUserDataActivity first when the cached user name is empty.
 */
package com.cmcc.amazingclass.school.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.common.widget.staatus_bar.StatusBarSetting;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.school.ui.NearbySchoolActivity;
import com.cmcc.amazingclass.user.ui.EditUserDataActivity;
import com.velradex.core.ui.fragment.BaseFragment;

public class SchoolEmptyFragment extends BaseFragment {


    @BindView(R.id.status_bar)
    MainStatusBar statusBar;

    public static SchoolEmptyFragment newInstance() {
        return new SchoolEmptyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_empty, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarSetting.setMainStatusBar(statusBar);
        // The check runs in initViews, so the edit screen opens each time the view is set up while
        // the cached name is still empty.
        if (Helper.isEmpty(UserCacheUtils.getUserName())) {
            //跳转到真实姓名页面
            EditUserDataActivity.startAty();
        }
    }

    /**
     * The click is wired through SchoolEmptyFragment_ViewBinding, which filters out rapid repeat
     * taps.
     */
    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        ActivityUtils.startActivity(NearbySchoolActivity.class);
    }
}
