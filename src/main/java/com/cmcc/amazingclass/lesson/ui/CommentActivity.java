/*
 * Shows comments split into three tabs, "全部", "点赞" and "确认", as pages of a ViewPager with a
 * MagicIndicator tab strip. initViews builds one CommentAllFragment and two CommentFragment
 * instances, created with arguments 1 and 2. It hands them to a CommonPagerAdapter in the same
 * order as the titles and then binds the indicator to the pager. The presenter comes from
 * getPresenter.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.adapter.CommonPagerAdapter;
import com.cmcc.amazingclass.common.utils.NavigatorUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.bean.CommentAllBean;
import com.cmcc.amazingclass.lesson.presenter.CommentActPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.ICommentAct;
import com.cmcc.amazingclass.lesson.ui.fragment.CommentAllFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.CommentFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommentActivity extends BaseMvpActivity<CommentActPresenter> implements ICommentAct {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.comment_content_ln)
    LinearLayout commentContentLn;
    /**
     * One fragment per tab, kept in fields for the life of the activity.
     */
    private CommentAllFragment fragmentAll;
    private CommentFragment fragmentLike;
    private CommentFragment fragmentSure;

    @Override
    public CommentActPresenter getPresenter() {
        return new CommentActPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());

        // Titles are matched to fragments by position, so this order must follow the fragment
        // arguments passed to the adapter.
        String[] tabTitles = {"全部", "点赞", "确认"};
        fragmentAll = CommentAllFragment.newInstance();
        // The same fragment class serves two tabs; only the int argument, 1 or 2, tells them
        // apart.
        fragmentLike = CommentFragment.newInstance(1);
        fragmentSure = CommentFragment.newInstance(2);

        CommonPagerAdapter mAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabTitles, fragmentAll, fragmentLike, fragmentSure);
        viewPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position. From tab 0,
        // pages 1 and 2 both fall within two steps.
        viewPager.setOffscreenPageLimit(2);
        //初始化指示器
        NavigatorUtils.getUtils().commonNavigatorInit(this, magicIndicator, 0, viewPager, tabTitles, true);
    }

    @Override
    public void showTabNum() {

    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    public int setResLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void getAllComments(CommentAllBean data) {


    }
}
