/*
 * Shows a teacher a grid of daka templates and opens the release screen for the one tapped.
 * initData asks the presenter for the template list and for help details, and the presenter
 * answers through showDakaModels and webUrl. Tapping a grid cell sends that template to
 * ReleaseDakaActivity under the extra key "bean". The activity opts in to event delivery, so a
 * TeacherDeleteAndAddDakaEvent closes this screen. The adapter is created in initViews and then
 * used in initEvent and showDakaModels, so it has to exist before either of those runs.
 */
package com.cmcc.amazingclass.work.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;
import com.cmcc.amazingclass.work.event.TeacherDeleteAndAddDakaEvent;
import com.cmcc.amazingclass.work.presenter.ReleaseDakaChoosePresenter;
import com.cmcc.amazingclass.work.presenter.view.IReleaseDakaChoose;
import com.cmcc.amazingclass.work.ui.adapter.ChooseDakaModalAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseDakaChooseActivity extends BaseMvpActivity<ReleaseDakaChoosePresenter> implements IReleaseDakaChoose {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    ImageView banner;
    /**
     * Holds the grid's ChooseDakaModalBean items; it is set up in initViews and refilled whenever
     * the presenter delivers a list.
     */
    private ChooseDakaModalAdapter adapter;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_release_daka_choose;
    }

    @Override
    public ReleaseDakaChoosePresenter getPresenter() {
        return new ReleaseDakaChoosePresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Three columns scrolling vertically, so nine templates fill three rows.
        rv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new ChooseDakaModalAdapter();
        rv.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast relies on the adapter holding only ChooseDakaModalBean items, which
                // showDakaModels supplies. The receiving screen reads the bean back under the same
                // key "bean".
                ChooseDakaModalBean bean = (ChooseDakaModalBean) adapter.getData().get(position);
                Intent intent = new Intent(ReleaseDakaChooseActivity.this, ReleaseDakaActivity.class);
                intent.putExtra("bean", bean);

                startActivity(intent);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The two requests are independent; each result arrives later through its own callback, in
        // either order.
        mPresenter.getTeacherDakaModelList();
        mPresenter.getHelpDetail();
    }

    @Override
    public void showDakaModels(List<ChooseDakaModalBean> list) {
        // setNewData replaces the whole list rather than appending to it, so each delivery shows
        // only the latest templates.
        adapter.setNewData(list);
    }

    @Override
    public void webUrl(final HelpBean helpBean) {
        // When no help data arrives, the banner keeps its layout default and gets no click
        // handler.
        if (Helper.isNotEmpty(helpBean)) {
            ImageManager.getInstance().loadImage(this, banner, helpBean.getImage(), ImageManager.ImageType.NARMOL);
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // helpBean is final so the listener can capture it, and a tap opens that help
                    // entry's title and URL in the web screen.
                    CommonWebActivity.startAty(helpBean.getTitle(),helpBean.getUrl());
                }
            });
        }

    }

    /**
     * The event is delivered on the main thread, and any such event finishes this screen whatever
     * it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeacherDeleteAndAddDakaEvent event) {
        finish();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
