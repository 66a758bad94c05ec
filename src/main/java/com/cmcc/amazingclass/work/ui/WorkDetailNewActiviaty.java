/*
 * Shows one homework item, passed in as intent extras, and splits the class's submissions across
 * two pager tabs. startAty stores the WorkBean under a key that initViews reads back. initViews
 * fills the header views and builds the two fragments behind the tabs. initData asks the presenter
 * for the submission list, which arrives in showSubmitBeanList; that method buckets the entries,
 * pushes them into the fragments and rewrites the tab counts. A teacher-comment event repeats the
 * request, and the shared sound player is stopped in onStop and released in onDestroy.
 */
package com.cmcc.amazingclass.work.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.TabLayoutUtils;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.event.TeacherCommentWorkEvent;
import com.cmcc.amazingclass.work.presenter.WorkDetailNewPresenter;
import com.cmcc.amazingclass.work.presenter.view.IWorkDetailNew;
import com.cmcc.amazingclass.work.ui.adapter.CheckWorkPageAdapter;
import com.cmcc.amazingclass.work.ui.fragment.submit.SubmitWorkFragment;
import com.cmcc.amazingclass.work.ui.fragment.submit.UnSubmitWorkFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.lzy.ninegrid.NineGridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP screen: BaseMvpActivity drives the presenter, and IWorkDetailNew gives that presenter its
 * callbacks (id lookup, closing, list delivery).
 */
public class WorkDetailNewActiviaty extends BaseMvpActivity<WorkDetailNewPresenter> implements IWorkDetailNew {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_content_text)
    TextView tvContentText;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Set once in initViews; every later method reads it, so none of them may run before
     * initViews.
     */
    private WorkBean mWorkBean;
    @BindView(R.id.content_ln)
    LinearLayout contentLn;
    @BindView(R.id.open_image)
    ImageView openImage;

    /**
     * Kept as fields so showSubmitBeanList can push data into the same instances the pager adapter
     * holds.
     */
    private SubmitWorkFragment mSubmitWorkFragment;
    private UnSubmitWorkFragment mUnSubmitWorkFragment;

    /**
     * Title views inside the two custom tab layouts, cached so the counts can be rewritten without
     * looking them up again.
     */
    private TextView tvTabCheck;
    private TextView tvTabUnCheck;
    /**
     * False until the first click, so the first tap on openImage takes the expand branch.
     */
    private boolean isContentOpen;

    @Override
    public WorkDetailNewPresenter getPresenter() {
        return new WorkDetailNewPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        // The key must match the one startAty writes, and the cast expects that extra to be a
        // WorkBean.
        mWorkBean = (WorkBean) getIntent().getExtras().getSerializable("key_work_bean");

        statusBarShadow.titleToolBar.inflateMenu(R.menu.dot);
        // Any menu item opens the same popup; the item itself is ignored.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            showPopMeun();
            return true;
        });

        // The header title is the creation time in a month-day pattern, not a name field of the
        // work.
        String title = TimeUtils.millis2String(mWorkBean.getCreateTime(), DateUtils.getSimpleDateFormat("MM月dd日"));
        tvWorkName.setText(title);

        // Empty content hides the text view so it leaves no blank gap.
        if (Helper.isEmpty(mWorkBean.getContent())) {
            tvContentText.setVisibility(View.GONE);
        } else {
            tvContentText.setVisibility(View.VISIBLE);
            tvContentText.setText(mWorkBean.getContent());
        }

        nineGridView.setAdapter(new NineAdapter<>(this, mWorkBean.getPhotos()));

        // Relative time against the current clock, computed once here; it does not update while
        // the screen stays open.
        tvReleaseTime.setText(DateUtils.timeDiffText(new Date(mWorkBean.getCreateTime()), new Date(System.currentTimeMillis())));

        // The audio view shows only when a voice clip exists, and its close button is hidden on
        // this screen.
        if(Helper.isNotEmpty(mWorkBean.getVoice())){
            audioView.setSoundResource(mWorkBean.getVoice(),mWorkBean.getVoiceSecond(),0);
            audioView.setVisibility(View.VISIBLE);
            audioView.hideCloseBtn();
        }else{
            audioView.setVisibility(View.GONE);
        }

        tvClassName.setText(mWorkBean.getClassName());

        mUnSubmitWorkFragment = UnSubmitWorkFragment.newInstance(mWorkBean);
        mSubmitWorkFragment = SubmitWorkFragment.newInstance(mWorkBean);
        // The submitted fragment is passed first, which makes it tab 0 and matches the labels set
        // below.
        CheckWorkPageAdapter checkWorkPageAdapter = new CheckWorkPageAdapter(getSupportFragmentManager(), mSubmitWorkFragment, mUnSubmitWorkFragment);
        vpContent.setAdapter(checkWorkPageAdapter);

        // Tabs are created from the adapter here, so the getTabAt calls and custom views must come
        // after this call.
        tabLayout.setupWithViewPager(vpContent);
        // The listener recolours tab titles on later selection changes; it is not called for the
        // tab already selected.
        setTabLayout();
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.setCustomView(R.layout.layout_work_chek_tab);
        tvTabCheck = tab.getCustomView().findViewById(R.id.tv_tab_title);
        // Tab 0 is already selected at this point, so it gets the theme colour by hand.
        tvTabCheck.setTextColor(getResources().getColor(R.color.app_theme_color));
        tvTabCheck.setText("已提交");

        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        tab1.setCustomView(R.layout.layout_work_chek_tab);
        tvTabUnCheck = tab1.getCustomView().findViewById(R.id.tv_tab_title);
        tvTabUnCheck.setText("未提交");

        TabLayoutUtils.reflex(tabLayout);

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getSubmitList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        openImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             if(isContentOpen){
                 isContentOpen = false;
                 openImage.setRotation(0.f);
                 contentLn.setVisibility(View.GONE);
                 tvContentText.setMaxLines(2);
             }else{
                 isContentOpen = true;
                 openImage.setRotation(180f);
                 contentLn.setVisibility(View.VISIBLE);
                 tvContentText.setMaxLines(99);
             }
            }
        });
    }

    private void setTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both tabs get custom views in initViews, so getCustomView is set; the null check
                // covers a layout without tv_tab_title.
                TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                if (tvTabTitle != null) {
                    tvTabTitle.setTextColor(getResources().getColor(R.color.app_theme_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                if (tvTabTitle != null) {
                    tvTabTitle.setTextColor(getResources().getColor(R.color.text_color_1));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Suppressed because MenuPopupHelper is a restricted support-library API.
     */
    @SuppressLint("RestrictedApi")
    private void showPopMeun() {
        PopupMenu popupMenu = new PopupMenu(this, statusBarShadow.titleToolBar, Gravity.END);
        popupMenu.inflate(R.menu.parent_status);

        try {
            // Reads PopupMenu's private mPopup field through reflection to force menu icons to
            // show; if that fails, the trace is printed and the menu still shows, without icons.
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);

            MenuPopupHelper popupHelper = (MenuPopupHelper) field.get(popupMenu);

            popupHelper.setForceShowIcon(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    // Deletion runs only from the dialog's confirm button, through the presenter's
                    // deleteWork.
                    new AgilityDialog.Buidler()
                            .setTitle("撤销作业")
                            .setContent("撤销后，已经提交的作业及评论 " +
                                    "将被删除，是否确认撤销？?")
                            .setConfirmText("确定")
                            .setConfirmListener(v -> mPresenter.deleteWork()).build()
                            .show(getSupportFragmentManager(), AgilityDialog.class.getName());
                    break;
                case R.id.action_share:
                    // The share content is built from the current WorkBean.
                    ShareDialog
                            .newInstance(ShareUtils.provideWorkShareBuilder(mWorkBean))
                            .show(getSupportFragmentManager(), ShareDialog.class.getName());
                    break;
            }
            return true;
        });
        popupMenu.show();
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback when the screen leaves the foreground; the shared player is released only
        // in onDestroy.
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundPlayManager.getInstance().release();
    }

    @Override
    public String getWorkId() {
        // The numeric id is returned as a string for the presenter interface.
        return String.valueOf(mWorkBean.getId());
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public void showSubmitBeanList(List<SubmitBean> submitBeanList) {
        // Each entry lands in exactly one bucket, checked in order: type 1 means commented, then
        // isRead 1, then bind 1, else unsubmitted. For example, type 0 with isRead 1 and bind 1
        // goes only into isReadList.
        List<SubmitBean> isCommentList = new ArrayList<>();
        List<SubmitBean> isReadList = new ArrayList<>();
        List<SubmitBean> isBindList = new ArrayList<>();
        List<SubmitBean> unSubmitList = new ArrayList<>();
        for(SubmitBean submitBean : submitBeanList){
            if(submitBean.getType() == 1){//已点评
                isCommentList.add(submitBean);
            }else{
                if(submitBean.getIsRead() == 1){//已查阅
                    isReadList.add(submitBean);
                }else{
                    if(submitBean.getBind() == 1){//已提交
                        isBindList.add(submitBean);
                    }else{//未提交
                        unSubmitList.add(submitBean);
                    }
                }
            }
        }

        // Posted to the pager's message queue, so the fragments are updated after work already
        // queued on the UI thread. The second tab gets read, then bound, then unsubmitted entries,
        // in that order.
        vpContent.post(() -> {
            mSubmitWorkFragment.setNewData(isCommentList);
            List<SubmitBean> unCommentList = new ArrayList<>(isReadList);
            unCommentList.addAll(isBindList);
            unCommentList.addAll(unSubmitList);
            mUnSubmitWorkFragment.setNewData(unCommentList);
        });

        // The second count is total minus commented, which equals the size of unCommentList. For
        // example, 10 entries with 3 commented gives (3) and (7).
        tvTabCheck.setText("已提交"+"("+ isCommentList.size() +")");
        tvTabUnCheck.setText("未提交"+"("+ (submitBeanList.size() - isCommentList.size()) +")");
    }

    /**
     * 老师对作业评论
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherCommentWorkEvent(TeacherCommentWorkEvent event){
        // Reloads the whole list, so both tabs and both counts pick up the new comment.
        mPresenter.getSubmitList();
    }

    /**
     * 开启当前activity
     * */
    public static void startAty(WorkBean workBean) {
        // The key must match the one initViews reads.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_work_bean", workBean);
        ActivityUtils.startActivity(bundle, WorkDetailNewActiviaty.class);
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returns true; the @Subscribe handler above is the method that receives those events.
        return true;
    }

    @Override
    public int setResLayoutId() {
        // Layout inflated for this screen; the @BindView ids above must exist in it.
        return R.layout.activity_work_detail_new;
    }
}
