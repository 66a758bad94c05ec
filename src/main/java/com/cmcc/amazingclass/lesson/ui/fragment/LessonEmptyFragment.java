/*
 * Shows a placeholder screen for a school with no classes: the school's name and a button that
 * opens ClassSelectActivity for that school. The school bean travels in the fragment arguments
 * from newInstance, is read in initViews, and is reused by the click handler.
 */
package com.cmcc.amazingclass.lesson.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.ui.ClassSelectActivity;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.common.widget.staatus_bar.StatusBarSetting;
import com.velradex.core.ui.fragment.BaseFragment;

public class LessonEmptyFragment extends BaseFragment {
    public static final String KEY_SCHOOL_BEAN = "key_school_name";
    @BindView(R.id.status_bar)
    MainStatusBar statusBar;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    private SchoolDataBean mSchoolDrawerBean;

    /**
     * The bean is put in the arguments as a Serializable, so it has to implement Serializable.
     */
    public static LessonEmptyFragment newInstance(SchoolDataBean mSchoolDrawBean) {
        Bundle bundle=new Bundle();
        bundle.putSerializable(KEY_SCHOOL_BEAN,mSchoolDrawBean);
        LessonEmptyFragment fragment = new LessonEmptyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lesson_empty, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Applies the shared main status bar setup to this screen's status bar view.
        StatusBarSetting.setMainStatusBar(statusBar);

        // This needs arguments set by newInstance; a missing or null bean makes the next line
        // throw.
        mSchoolDrawerBean = (SchoolDataBean) getArguments().getSerializable(KEY_SCHOOL_BEAN);
        tvSchoolName.setText(mSchoolDrawerBean.getSchoolName());
    }

    @OnClick(R.id.btn_add_class)
    public void onViewClicked() {
        // Passes the same bean read in initViews, so a click before initViews would pass null.
        ClassSelectActivity.startAty(mSchoolDrawerBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
