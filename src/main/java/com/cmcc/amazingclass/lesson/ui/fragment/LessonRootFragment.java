/*
 * Class root screen: a swipe-less view pager with pages from LessonRootAdapter, driven by a bottom
 * bar of four tabs. Selecting a tab switches the page without animation. Event-bus handlers set
 * the unread count on the message tab and, on a push event, open TeacherRootActivity and select
 * the tab it names.
 */
package com.cmcc.amazingclass.lesson.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.push.event.PushSkipTeacherTabEvent;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.common.widget.bottom_bar.BottomBar;
import com.cmcc.amazingclass.common.widget.bottom_bar.BottomBarTab;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.lesson.ui.adapter.LessonRootAdapter;
import com.cmcc.amazingclass.message.event.HomeMsgDotEvent;
import com.velradex.core.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonRootFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in initViews.
     */
    public static final String KEY_LESSON_BEAN = "key_lesson_bean";
    public static final String KEY_SCHOOL_BEAN = "key_school_bean";
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;
    @BindView(R.id.lesson_root_content)
    NoScrollViewPager vpRootContent;
    private SidebarClassBean mSidebarClassBean;
    private SchoolDataBean schoolDataBean;


    public static LessonRootFragment newInstance(SidebarClassBean bean, SchoolDataBean schoolDataBean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_LESSON_BEAN, bean);
        args.putSerializable(KEY_SCHOOL_BEAN, schoolDataBean);
        LessonRootFragment fragment = new LessonRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lesson_root, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Relies on creation through newInstance; without arguments getArguments() returns null
        // and these reads throw.
        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable(KEY_LESSON_BEAN);
        schoolDataBean = (SchoolDataBean) getArguments().getSerializable(KEY_SCHOOL_BEAN);
        vpRootContent.setAdapter(new LessonRootAdapter(getChildFragmentManager(),
                mSidebarClassBean, schoolDataBean));
        // With four pages, a limit of 3 keeps every page alive whichever one is current.
        vpRootContent.setOffscreenPageLimit(3);

        // The order of addItem sets the tab indexes 0–3, which must match the adapter's page
        // order: lesson, class circle, class notices, messages.
        bottomBar.addItem(new BottomBarTab(getContext(), R.mipmap.ic_tab_lesson_n, R.mipmap.ic_tab_lesson_s, "课堂"))
                .addItem(new BottomBarTab(getContext(), R.mipmap.ic_tab_album_n, R.mipmap.ic_tab_album_s, "班级圈"))
                .addItem(new BottomBarTab(getContext(), R.mipmap.ic_tab_work_n, R.mipmap.ic_tab_work_s, "班级通知"))
                .addItem(new BottomBarTab(getContext(), R.mipmap.ic_tab_notify_n, R.mipmap.ic_tab_notify_s, "消息通知"));

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // false switches the page without smooth scrolling.
                vpRootContent.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }


    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeMsgDotEvent(HomeMsgDotEvent event) {
        // Index 3 is the fourth tab, "消息通知" (messages), as added in initViews.
        bottomBar.getItem(3).setUnreadCount(event.newMsgNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushSkipTeacherTabEvent(PushSkipTeacherTabEvent event) {
        // tabIndex selects among the four tabs added in initViews, indexed 0–3.
        ActivityUtils.startActivity(TeacherRootActivity.class);
        bottomBar.setCurrentItem(event.tabIndex);
    }

}
