/*
 * Shows the groups of one class under its current grouping scheme, as a vertical list or a
 * two-column grid chosen by the list-model argument. initData and each GroupListEvent ask the
 * presenter for the group list, and showGroupList rebuilds the header, empty view and footer from
 * the GroupSchemeDto it receives. Scheme actions (more schemes, edit, delete, switch, add) open
 * dialogs or popups whose callbacks turn into presenter calls; the answers come back through
 * showSchemeList, startCreateGroup and webUrl. mGroupSchemeBean holds the scheme last rendered,
 * and the header menu, footer, item taps and random and batch scoring all act on it and on the
 * adapter's current data.
 */
package com.cmcc.amazingclass.lesson.ui.fragment.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.guide.V2100.GuideSchemeActivity;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.lesson.event.GroupListEvent;
import com.cmcc.amazingclass.lesson.listener.LessonHandlerListener;
import com.cmcc.amazingclass.lesson.presenter.GroupListPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.IGroupList;
import com.cmcc.amazingclass.lesson.ui.CreateGroupActivity;
import com.cmcc.amazingclass.lesson.ui.GroupMultipleActivity;
import com.cmcc.amazingclass.lesson.ui.adapter.BaseGroupAdapter;
import com.cmcc.amazingclass.lesson.ui.adapter.GroupGridAdapter;
import com.cmcc.amazingclass.lesson.ui.adapter.GroupListAdapter;
import com.cmcc.amazingclass.lesson.ui.dialog.GroupDetailDialog;
import com.cmcc.amazingclass.lesson.ui.dialog.GroupSchemeCreateDialog;
import com.cmcc.amazingclass.lesson.ui.dialog.GroupSchemeDeleteDialog;
import com.cmcc.amazingclass.lesson.ui.dialog.GroupSchemeHandlerDialog;
import com.cmcc.amazingclass.lesson.ui.dialog.GroupSchemeListDialog;
import com.cmcc.amazingclass.skill.ui.dialog.GroupRandomDialog;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupListFragment extends BaseMvpFragment<GroupListPresenter> implements IGroupList, LessonHandlerListener {
    /**
     * Read back by getOrderType.
     */
    public static final String KEY_SORT_MODEL = "key_sort_model";
    /**
     * Value 1 selects the grid layout and value 2 the vertical list, both in initViews and when
     * choosing the footer layout.
     */
    public static final String KEY_LIST_MODEL = "key_list_model";
    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;
    private TextView tvSchemeName;
    private ImageButton btnHeadHandler;

    private BaseGroupAdapter listAdapter;
    private SidebarClassBean mSidebarClassBean;
    /**
     * Null until showGroupList receives a scheme; a later result with no scheme leaves the
     * previous value here.
     */
    GroupSchemeDto.GroupSchemeBean mGroupSchemeBean;
    /**
     * Stays null until webUrl is called, so until then the "what is a group" button does nothing.
     */
    private HelpBean helpBean;
    private View schemeHeadView;

    public static GroupListFragment newInstance(SidebarClassBean mSidebarClassBean, int orderType, int listType) {
        Bundle args = new Bundle();
        // The class bean goes in as Serializable and is cast back in initViews.
        args.putSerializable("key_lesson_bean", mSidebarClassBean);
        args.putInt(KEY_SORT_MODEL, orderType);
        args.putInt(KEY_LIST_MODEL, listType);
        GroupListFragment fragment = new GroupListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_list, null);
    }

    @Override
    public GroupListPresenter getPresenter() {
        return new GroupListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");
        // Only values 1 and 2 create an adapter; any other value leaves listAdapter null, and the
        // next statement then throws.
        switch (getArguments().getInt(KEY_LIST_MODEL)) {
            case 2:
                listAdapter = new GroupListAdapter();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvGroupList.setLayoutManager(layoutManager);
                break;
            case 1:
                listAdapter = new GroupGridAdapter();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                rvGroupList.setLayoutManager(gridLayoutManager);
                break;
        }
        listAdapter.setFooterViewAsFlow(true);
        // Lets the scheme header stay visible above the empty-group view when a scheme has no
        // groups.
        listAdapter.setHeaderAndEmpty(true);
        rvGroupList.setAdapter(listAdapter);

        //方案head view
        schemeHeadView = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_head_view, null);
        tvSchemeName = (TextView) schemeHeadView.findViewById(R.id.tv_scheme_name);
        btnHeadHandler = (ImageButton) schemeHeadView.findViewById(R.id.btn_handler_menu);

        //显示小组引导
        GuideSchemeActivity.startAty();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getGroupList();
        mPresenter.getHelpDetail();
    }

    @Override
    public String getClassId() {
        // Depends on initViews having read mSidebarClassBean from the arguments.
        return String.valueOf(mSidebarClassBean.getId());
    }

    @Override
    public void showGroupList(GroupSchemeDto mSchemeDto) {
        // Clearing the data, headers and footers first keeps repeated calls from stacking
        // duplicate headers or footers.
        listAdapter.setNewData(null);
        listAdapter.removeAllHeaderView();
        listAdapter.removeAllFooterView();
        // With no scheme, only the empty view with the create-scheme and help buttons is shown,
        // and no header.
        if (mSchemeDto == null || mSchemeDto.getGroupScheme() == null) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_group_scheme_list, null);
            emptyView.findViewById(R.id.btn_create_group_scheme).setOnClickListener(view -> {
                //创建分组方案
                GroupSchemeCreateDialog groupSchemeDialog = GroupSchemeCreateDialog.
                        newInstance(new StringBuffer("分组")
                                .append(TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyMMdd")))
                                .toString());
                groupSchemeDialog.show(getFragmentManager(), GroupSchemeCreateDialog.class.getName());
                groupSchemeDialog.setOnCreateGroupScheme((groupName, groupRemark) -> {
                    mPresenter.addGroupScheme(groupName, groupRemark);
                });
            });
            emptyView.findViewById(R.id.btn_what_is_group)
                    .setOnClickListener(view -> {
                        // Guards against a tap that comes before webUrl has supplied the help
                        // entry.
                        if (helpBean != null)
                            CommonWebActivity.startAty(helpBean.getTitle(), helpBean.getUrl());
                    });
            listAdapter.setEmptyView(emptyView);
            return;
        }
        mGroupSchemeBean = mSchemeDto.getGroupScheme();
        tvSchemeName.setText(mGroupSchemeBean.getName());
        //方案操作
        //显示popWin
        btnHeadHandler.setOnClickListener(view -> {
            GroupSchemeHandlerDialog groupSchemeHandlerDialog = new GroupSchemeHandlerDialog(getContext());
            groupSchemeHandlerDialog.setBackgroundAlpha(getActivity());
            // Places the menu 210 dp to the left of and 10 dp above the button's usual drop-down
            // position.
            groupSchemeHandlerDialog.showAsDropDown(view, -SizeUtils.dp2px(210), -SizeUtils.dp2px(10));
            groupSchemeHandlerDialog.setOnHandlerSchemeListener(new GroupSchemeHandlerDialog.OnHandlerSchemeListener() {
                @Override
                public void onMoreScheme() {
                    // The presenter's answer arrives in showSchemeList, which anchors the scheme
                    // popup to the same button.
                    mPresenter.getGroupSchemeList();
                }

                @Override
                public void onEditScheme() {
                    GroupSchemeCreateDialog groupSchemeEditDialog = GroupSchemeCreateDialog.newInstance(mGroupSchemeBean, "编辑分组方案");
                    groupSchemeEditDialog.show(getFragmentManager(), GroupSchemeCreateDialog.class.getName());
                    groupSchemeEditDialog.setOnEditGroupScheme((name, remark, groupSchemeId) -> {

                        mPresenter.editGroupScheme(name, remark, groupSchemeId);
                    });
                }

                @Override
                public void onDeleteScheme() {
                    //删除方案
                    GroupSchemeDeleteDialog deleteDialog = new GroupSchemeDeleteDialog();
                    deleteDialog.show(getFragmentManager(), GroupSchemeDeleteDialog.class.getName());
                    // Converts the id to a String by concatenating it with an empty string.
                    deleteDialog.setOnDeleteGroupSchemeListener(() -> mPresenter.deleteGroupScheme(mGroupSchemeBean.getId() + ""));

                }

            });
        });
        listAdapter.setHeaderView(schemeHeadView);
        //List
        List<GroupBean> mGroupBeans = mSchemeDto.getList();

        // The scheme exists but has no groups: the header stays, and the empty view offers a
        // create-group button that passes false, so startCreateGroup reports that the class has no
        // students when nobody is free.
        if (Helper.isEmpty(mGroupBeans)) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_group_list, null);
            emptyView.findViewById(R.id.btn_create_group).setOnClickListener(view -> {
                mPresenter.getStudentByGroup(mGroupSchemeBean.getId(), false);
            });
            listAdapter.setEmptyView(emptyView);

            return;
        }

        // The scheme's score type is set before the data so the item views bind with it.
        listAdapter.setmScoreType(mGroupSchemeBean.getType());
        listAdapter.setNewData(mGroupBeans);

        View footerView = null;
        // The footer layout matches the list model; for other values footerView stays null and no
        // footer is added.
        switch (getArguments().getInt(KEY_LIST_MODEL)) {
            case 1:
                footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_group_grid, null);
                break;
            case 2:
                footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_group_list, null);
                break;
        }
        if (Helper.isNotEmpty(footerView)) {
            listAdapter.addFooterView(footerView);
            // Passes true, so when no student is free the toast says every student is already in a
            // group.
            footerView.setOnClickListener(v -> mPresenter.getStudentByGroup(mGroupSchemeBean.getId(), true));

            rvGroupList.setAdapter(listAdapter);
        }
        //小组详情
        listAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            GroupBean item = (GroupBean) baseQuickAdapter.getItem(i);
            GroupDetailDialog groupDetailDialog = GroupDetailDialog.newInstance(mSidebarClassBean, item, mGroupSchemeBean);
            groupDetailDialog.show(getFragmentManager(), GroupDetailDialog.class.getName());
        });

    }

    @Override
    public void showSchemeList(List<GroupSchemeDto.GroupSchemeBean> mList) {
        // Uses the same anchor and offsets as the scheme menu, so the list opens where the menu
        // was.
        GroupSchemeListDialog groupSchemeListDialog = new GroupSchemeListDialog(getContext(),mList);
        groupSchemeListDialog.setBackgroundAlpha(getActivity());
        groupSchemeListDialog.showAsDropDown(btnHeadHandler, -SizeUtils.dp2px(210), -SizeUtils.dp2px(10));
        groupSchemeListDialog.setOnGroupSchemeListener(new GroupSchemeListDialog.OnGroupSchemeListener() {
            @Override
            public void onSwitchScheme(GroupSchemeDto.GroupSchemeBean mBean) {
                //切换方案
                mPresenter.switchGroupScheme(mBean.getId());
            }

            @Override
            public void onAddScheme(String defaultName) {
                //创建分组方案
                GroupSchemeCreateDialog groupSchemeDialog = GroupSchemeCreateDialog.newInstance(defaultName);
                groupSchemeDialog.show(getFragmentManager(), GroupSchemeCreateDialog.class.getName());
                groupSchemeDialog.setOnCreateGroupScheme((groupName, groupRemark) -> {
                    mPresenter.addGroupScheme(groupName, groupRemark);
                });
            }
        });
    }

    @Override
    public int getOrderType() {
        return getArguments().getInt(KEY_SORT_MODEL);
    }

    /**
     * 开始创建小组
     *
     * @param emptyCount 空余人数
     */
    @Override
    public void startCreateGroup(int emptyCount, boolean isFooterView) {
        // A positive count opens group creation for the current scheme. For example, emptyCount 0
        // from the footer (isFooterView true) shows the "all students already in groups" toast,
        // while 0 from the empty view shows "no students in this class".
        if (emptyCount > 0) {
            CreateGroupActivity.startAty(mGroupSchemeBean);
        } else if (isFooterView) {
            ToastUtils.showShort("所有学生已经在小组里，不能新建");
        } else {
            ToastUtils.showShort("当前课堂没有学生，不能新建");
        }
    }

    @Override
    public void webUrl(HelpBean bean) {
        helpBean = bean;
    }

    /**
     * 抽取打分
     */
    @Override
    public void onRandomScore() {
        List<GroupBean> data = listAdapter.getData();
        // Returns early when Helper.isEmpty reports that the scheme or the adapter's data is
        // empty. The data is cleared on every render, so a class with no scheme yields an empty
        // list here.
        if (Helper.isEmpty(mGroupSchemeBean) || Helper.isEmpty(data)) return;

        GroupRandomDialog groupRandomDialog = GroupRandomDialog.newInstance(data);
        groupRandomDialog.show(getFragmentManager(), GroupRandomDialog.class.getName());
        // The group picked at random opens the same detail dialog as tapping that group.
        groupRandomDialog.setOnGroupRandomResultListener(mGroupBean -> {
            GroupDetailDialog groupDetailDialog = GroupDetailDialog.newInstance(mSidebarClassBean, mGroupBean, mGroupSchemeBean);
            groupDetailDialog.show(getFragmentManager(), GroupDetailDialog.class.getName());
        });
    }

    /**
     * 批量打分
     */
    @Override
    public void onMultipleScore() {
        // Hands over the adapter's current groups and the list-model value, and only does so when
        // there is at least one group.
        if (Helper.isNotEmpty(listAdapter.getData())) {
            GroupMultipleActivity.startAty(
                    mSidebarClassBean,
                    listAdapter.getData(),
                    getArguments().getInt(KEY_LIST_MODEL));
        }
    }

    /**
     * Delivered on the main thread, because the reload ends in adapter and view changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupListEvent(GroupListEvent endEvent) {
        mPresenter.getGroupList();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true enables the event subscription that onGroupListEvent relies on.
        return true;
    }
}
