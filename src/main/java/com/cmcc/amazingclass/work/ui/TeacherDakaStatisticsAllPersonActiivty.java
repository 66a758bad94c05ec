/*
 * Shows the overall punch totals from one bean as two tabs, participants and non-participants,
 * with each label carrying its count from the bean. startAty serializes the bean together with a
 * starting tab index. initViews builds the labels, gives the bean to
 * TeacherDakaStatisticsAllPersonAdapter and then selects that tab.
 */
package com.cmcc.amazingclass.work.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.NavigatorUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaStatisticsAllPersonAdapter;
import com.velradex.core.ui.activity.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherDakaStatisticsAllPersonActiivty extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    private String[] titles;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_indicator_view_pager;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolText.setText("打卡总计");
        // The bean is dereferenced without a check, so this activity must be opened through
        // startAty with a non-null bean.
        TeacherDakaStatisticsAllBean bean = (TeacherDakaStatisticsAllBean) getIntent().getSerializableExtra("bean");
        int position = getIntent().getIntExtra("position", 0);
        // With punchNum 12 and notPunchNum 4, the labels read 已参与(12) and 未参与(4).
        titles = new String[]{"已参与(" + bean.punchNum + ")", "未参与(" + bean.notPunchNum + ")"};
        NavigatorUtils.getUtils().commonNavigatorInit(this, magicIndicator, 0, viewPager, titles, true);
        viewPager.setAdapter(new TeacherDakaStatisticsAllPersonAdapter(getSupportFragmentManager(), bean));
        // This is called after setAdapter because a ViewPager has no pages to move to until it has
        // an adapter. Position 1 opens the 未参与 tab, and a missing extra gives 0.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public static void startAty(TeacherDakaStatisticsAllBean bean, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("position", position);
        ActivityUtils.startActivity(bundle, TeacherDakaStatisticsAllPersonActiivty.class);
    }
}
