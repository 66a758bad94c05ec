/*
 * Shows the school name passed to newInstance below a styled status bar. The name goes into the
 * arguments under KEY_SCHOOL_NAME and is read back in initViews. Views are bound through
 * SchoolWaitVerifyFragment_ViewBinding.
 */
package com.cmcc.amazingclass.school.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.common.widget.staatus_bar.StatusBarSetting;
import com.velradex.core.ui.fragment.BaseFragment;

public class SchoolWaitVerifyFragment extends BaseFragment {
    /**
     * Shared key for writing the argument in newInstance and reading it in initViews.
     */
    public static final String KEY_SCHOOL_NAME = "key_school_name";


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBar;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;


    public static SchoolWaitVerifyFragment newInstance(String schoolName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SCHOOL_NAME, schoolName);
        SchoolWaitVerifyFragment fragment = new SchoolWaitVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_wait_verify, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarSetting.setMainStatusBar(statusBar);

        // Falls back to an empty string when the key is missing, which leaves the text blank.
        String schoolName = getArguments().getString(KEY_SCHOOL_NAME, "");
        tvSchoolName.setText(schoolName);
    }
}
