/*
 * Shows the teacher's list of works with pull-to-refresh and load-more, headed by an advert banner
 * and a horizontal row of shortcut entries. The presenter fetches data and calls back into the
 * IWorkList methods, which replace or append list items, set the pending honour count on the
 * shortcut row, and fill the banner. Taps route by item type and feedback flag to detail or status
 * screens, and the toolbar menu opens creation screens. Bus events delivered on the main thread
 * either patch counts on matching items in place or trigger a reload. Lifecycle hooks start and
 * stop banner autoplay and pause audio playback.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.guide.V270.VersionUtils280;
import com.cmcc.amazingclass.common.mqtt.bean.CheckCountEntity;
import com.cmcc.amazingclass.common.mqtt.bean.VerifyCountEntity;
import com.cmcc.amazingclass.common.widget.DoubleClickListener;
import com.cmcc.amazingclass.common.widget.MaxHeightRecyclerView;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.common.widget.staatus_bar.StatusBarSetting;
import com.cmcc.amazingclass.honour.bean.UnCheckHonorsBean;
import com.cmcc.amazingclass.honour.event.HonourListEvent;
import com.cmcc.amazingclass.honour.ui.TeacherHonourListActivity;
import com.cmcc.amazingclass.lesson.event.GuideWeekEvent;
import com.cmcc.amazingclass.question.ui.TeacherQuestionListActivity;
import com.cmcc.amazingclass.user.utils.GlideImageLoader;
import com.cmcc.amazingclass.work.bean.WorkAdvertBean;
import com.cmcc.amazingclass.work.event.TeacherDeleteAndAddDakaEvent;
import com.cmcc.amazingclass.work.event.WorkListEvent;
import com.cmcc.amazingclass.work.listener.OnWorkListItemListener;
import com.cmcc.amazingclass.work.presenter.WorkListPresenter;
import com.cmcc.amazingclass.work.presenter.view.IWorkList;
import com.cmcc.amazingclass.work.ui.CheckStatusActivity;
import com.cmcc.amazingclass.work.ui.CreateNotifyActivity;
import com.cmcc.amazingclass.work.ui.FamilyShowActivity;
import com.cmcc.amazingclass.work.ui.NotifyDetailActiviaty;
import com.cmcc.amazingclass.work.ui.ReleaseDakaChooseActivity;
import com.cmcc.amazingclass.work.ui.SelectUserSubjectActivity;
import com.cmcc.amazingclass.work.ui.ShapeWebActivity;
import com.cmcc.amazingclass.work.ui.SubmitStatusActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaDetailActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaListActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaRecordActivity;
import com.cmcc.amazingclass.work.ui.TeacherNotifyListActivity;
import com.cmcc.amazingclass.work.ui.TeacherStudyPlanListActivity;
import com.cmcc.amazingclass.work.ui.TeacherTranscriptListActivity;
import com.cmcc.amazingclass.work.ui.VerifyStatusActivity;
import com.cmcc.amazingclass.work.ui.WorkDetailNewActiviaty;
import com.cmcc.amazingclass.work.ui.adapter.WorkChildModelAdapter;
import com.cmcc.amazingclass.work.ui.adapter.WorkListAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkListFragment extends BaseMvpFragment<WorkListPresenter> implements IWorkList{

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    @BindView(R.id.rv_work_list)
    MaxHeightRecyclerView rvWorkList;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Both live inside the list header view and are looked up by hand in initViews, not bound by
     * ButterKnife.
     */
    private Banner bannerAdvert;
    private RecyclerView rvChildModelList;
    private WorkListAdapter listAdapter;
    private WorkChildModelAdapter childModelAdapter;
    /**
     * Kept as a field so the scroll listener can read the visible position range.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Packs the class bean into the arguments under "key_lesson_bean" so it survives fragment
     * re-creation; nothing in this class reads it back.
     */
    public static WorkListFragment newInstance(SidebarClassBean bean) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("key_lesson_bean",bean);
        WorkListFragment fragment=new WorkListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public WorkListPresenter getPresenter() {
        return new WorkListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_list,null);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The add menu is inflated into the toolbar, but tapping any of its items just opens the
        // richer popup built in showMenuPop.
        StatusBarSetting.setMainStatusBar(statusBarShadow);
        statusBarShadow.titleToolBar.inflateMenu(R.menu.add);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            showMenuPop();
            return true;
        });
        rvWorkList.setItemViewCacheSize(-1);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rvWorkList.setLayoutManager(linearLayoutManager);
        listAdapter = new WorkListAdapter();
        listAdapter.setEmptyView(R.layout.empty_work_list, rvWorkList);
        rvWorkList.setAdapter(listAdapter);


        // The header carries the advert banner and the horizontal shortcut row, so both scroll
        // with the list as its first adapter position.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_work_list_head_view, null);
        bannerAdvert = headView.findViewById(R.id.banner_advert);
        rvChildModelList = headView.findViewById(R.id.rv_child_model_list);
        listAdapter.setHeaderView(headView);
        // Keeps the header shown together with the empty view, so the shortcuts and adverts stay
        // usable when there are no works.
        listAdapter.setHeaderAndEmpty(true);

        childModelAdapter = new WorkChildModelAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChildModelList.setLayoutManager(layoutManager);
        rvChildModelList.setAdapter(childModelAdapter);

        bannerAdvert.setImageLoader(new GlideImageLoader());
        // The banner pages every 3000 ms once started; its images arrive later through
        // showAdvertList.
        bannerAdvert.setDelayTime(3000);
        bannerAdvert.isAutoPlay(true);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-to-refresh reruns initData, reloading the first page, the honour count and the
        // adverts together.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            WorkListFragment.this.initData();
        });

        // Load-more asks the presenter for the next page, which comes back through addWorkList and
        // is appended.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.addWorkList();
        });

        listAdapter.setOnWorkListItemListener(new OnWorkListItemListener() {
            @Override
            public void onClickWorkListItem(WorkBean bean) {
                // Types 1 to 3 open their own detail screens, type 4 passes the item id to the
                // punch detail screen, and any other type is ignored.
                switch (bean.getType()) {
                    case 1:
                        WorkDetailNewActiviaty.startAty(bean);
                        break;
                    case 2:
                        NotifyDetailActiviaty.startAty(bean);
                        break;
                    case 3:
                        ShapeWebActivity.startAty(bean);
                        break;
                    case 4:
                        Intent intent = new Intent(getContext(), TeacherDakaDetailActivity.class);
                        intent.putExtra("punch_Task_Id",bean.getId());
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onClickWorkListNotice(WorkBean bean) {
                // A zero feedback value leads to check-status screens; any other value picks
                // submit or verify screens by type.
                if (bean.getFeedBack() == 0) {
                    switch (bean.getType()) {
                        case 1:
                        case 2:
                        case 3:
                            CheckStatusActivity.startAty(bean);
                            break;
                        case 4:
                            TeacherDakaRecordActivity.startAty(bean.getPunchStatus(), 0, bean.getId());
                            break;
                    }
                } else {
                    switch (bean.getType()) {
                        case 1:
                            SubmitStatusActivity.startAty(bean);
                            break;

                        case 2:
                        case 3:
                            VerifyStatusActivity.startAty(bean);
                            break;
                        case 4:
                            // Only this branch passes the item's create time; the zero-feedback
                            // branch passes 0 in its place.
                            TeacherDakaRecordActivity.startAty(bean.getPunchStatus(), bean.getCreateTime(), bean.getId());
                            break;
                    }
                }
            }
        });

        childModelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions follow the fixed order of the shortcut row; position 5 must stay the
            // honour entry because showUnCheckHonors writes its badge there.
            switch (position){
                case 0:
                    TeacherStudyPlanListActivity.startAty();
                    break;
                case 1:
                    TeacherNotifyListActivity.startAty();
                    break;
                case 2:
                    startActivity(new Intent(getContext(), TeacherDakaListActivity.class));
                    // Clears the persisted new flag, then hides the badge on this one cell so the
                    // rest of the row is not rebound.
                    VersionUtils280.setTeacherDakaNewIconState();
                    childModelAdapter.getData().get(position).setShowNew(false);
                    childModelAdapter.notifyItemChanged(position);
                    break;
                case 3:
                    TeacherTranscriptListActivity.startAty();
                    break;
                case 4:
                    ActivityUtils.startActivity(FamilyShowActivity.class);
                    break;
                case 5:
                    TeacherHonourListActivity.startAty();
                    break;

                case 6:
                    TeacherQuestionListActivity.startAty();
                    // Same badge handling as position 2, for the question entry.
                    VersionUtils280.setTeacherQuestionNewIconState();
                    childModelAdapter.getData().get(position).setShowNew(false);
                    childModelAdapter.notifyItemChanged(position);
                    break;

            }
        });

        //双击滚动到顶部
        statusBarShadow.titleToolText.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                rvWorkList.smoothMoveToPosition(0);
            }
        });

        // Stops audio playback once its item scrolls out of view. Example: visible positions 3 to
        // 8 and playing position 10 gives 10 > 8, so stop is called, while position 5 keeps
        // playing.
        rvWorkList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem, lastVisibleItem;

                //获取头部及底部布局可见view的position
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int playPosition = SoundPlayManager.getInstance().getCurrentPosition();
                if(playPosition < firstVisibleItem || playPosition > lastVisibleItem){
                    SoundPlayManager.getInstance().stop();
                }
            }
        });
    }



    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadWorkList();
        getTeacherUnCheckHonors();
        mPresenter.getAdvertList();
    }

    private void getTeacherUnCheckHonors(){
        mPresenter.getTeacherUnCheckHonors();
    }


    @Override
    public void showWorkList(List<WorkBean> dataSource) {
        // Replaces all list data, used for the first page and every reload.
        listAdapter.setNewData(dataSource);
    }

    @Override
    public void addWorkList(List<WorkBean> dataSource) {
        // Appends a further page after the existing items.
        listAdapter.addData(dataSource);
    }

    @Override
    public void showUnCheckHonors(UnCheckHonorsBean bean) {
        // Writes the pending count into shortcut item 5, the honour entry, and redraws only that
        // cell; the row must already hold at least six items.
        childModelAdapter.getItem(5).setUnCheckNum(bean.getUnCheckHonors());
        childModelAdapter.notifyItemChanged(5);
    }

    @Override
    public void showAdvertList(List<WorkAdvertBean> advertBeans) {
        // The banner is made visible here, once adverts have been fetched.
        bannerAdvert.setVisibility(View.VISIBLE);
        bannerAdvert.setImages(advertBeans);
        bannerAdvert.start();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both finish calls wait 1000 ms, so the indicator closes whichever of refresh or
        // load-more was running.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyCountEvent(VerifyCountEntity entity) {
        // Pushes the verified count into every list item whose id matches the event's dynamic id,
        // redrawing each one.
        int size = listAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            WorkBean workBean = listAdapter.getData().get(i);
            if (workBean.getId() == entity.getData().getDynamicId()) {
                workBean.getHomeWorkNotice().setVerified(entity.getData().getNum());
                listAdapter.refreshNotifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CheckCountEvent(CheckCountEntity entity) {
        // Works like the verify handler but sets the checked count and stops at the first matching
        // item.
        int size = listAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            WorkBean workBean = listAdapter.getData().get(i);
            if (workBean.getId() == entity.getData().getDynamicId()) {
                workBean.getHomeWorkNotice().setChecked(entity.getData().getNum());
                listAdapter.refreshNotifyItemChanged(i);
                break;
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private void showMenuPop() {
        PopupMenu popupMenu = new PopupMenu(getContext(), statusBarShadow.titleToolBar, Gravity.END);
        popupMenu.inflate(R.menu.add_work);

        // Reaches the popup's private helper by reflection to force menu icons to show; if the
        // field is absent or blocked the trace is printed and the menu still opens, without forced
        // icons.
        try {
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper helper = (MenuPopupHelper) field.get(popupMenu);
            helper.setForceShowIcon(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        popupMenu.setOnMenuItemClickListener(item -> {
            // Dismisses first, then routes the chosen item to its creation screen; returning true
            // marks the click as handled.
            popupMenu.dismiss();
            switch (item.getItemId()) {
                case R.id.action_add_work:
                    SelectUserSubjectActivity.startAty();
                    break;
                case R.id.action_add_notify:
                    CreateNotifyActivity.startAty();
                    break;
                case R.id.action_daka:
                    startActivity(new Intent(getContext(), ReleaseDakaChooseActivity.class));
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeWorkChangeEvent(WorkListEvent event) {
        // Changes to works made elsewhere reload the first page, replacing the current list.
        mPresenter.loadWorkList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHonourListEvent(HonourListEvent event){
        //刷新未审核数量
        getTeacherUnCheckHonors();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeacherDeleteAndAddDakaEvent event) {
        // Adding or deleting a punch task reloads the first page the same way.
        mPresenter.loadWorkList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideWeekEvent(GuideWeekEvent event) {
        // A shown guide swaps in the red-dot menu icon; a hidden one restores the normal bar.
        if(event != null){
            if (event.isShow) {
                StatusBarSetting.setGuideMainStatusBar(statusBarShadow, R.mipmap.ic_menu_black_red_dot);
            } else {
                StatusBarSetting.setMainStatusBar(statusBarShadow);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay starts here and stops in onStop, so the banner only pages while the fragment is
        // visible.
        bannerAdvert.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio pauses whenever the fragment leaves the foreground, separately from the
        // scroll-based stop.
        SoundPlayManager.getInstance().pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerAdvert.stopAutoPlay();
    }
}
