/*
 * Tabbed screen for verification messages. A ViewPager fed by VerifyMsgPageAdapter is linked to a
 * TabLayout, and the first two tabs get custom views whose badge text views show counts.
 * setClassMsgNum and setSchoolMsgNum are public entry points that update those badges through
 * setMsgNum. Both need initViews to have run, since the badge fields are null before it.
 */
package com.cmcc.amazingclass.message.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.message.ui.adapter.VerifyMsgPageAdapter;
import com.velradex.core.ui.activity.BaseActivity;

public class VerifyMsgActivity extends BaseActivity{

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_contetn)
    ViewPager vpContetn;
    private TextView tvClassNum;
    private TextView tvSchoolNum;

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        getIntent();

        VerifyMsgPageAdapter pageAdapter = new VerifyMsgPageAdapter(getSupportFragmentManager());
        vpContetn.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(vpContetn);

        // These tabs exist only because setupWithViewPager created one tab per adapter page; with
        // fewer than two pages, getTabAt returns null here.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.setCustomView(R.layout.layout_verify_msg_class_tab);
        tvClassNum = tab.getCustomView().findViewById(R.id.iv_tab_red);
        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        tab1.setCustomView(R.layout.layout_verify_msg_school_tab);
        tvSchoolNum = tab1.getCustomView().findViewById(R.id.iv_tab_red);

    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_verify_msg;
    }

    public void setClassMsgNum(int classVerifyCount) {
        setMsgNum(tvClassNum, classVerifyCount);
    }

    public void setSchoolMsgNum(int schoolVerifyCount) {
        setMsgNum(tvSchoolNum, schoolVerifyCount);
    }

    /**
     * Hides the badge for zero or negative counts, shows the number up to 99, and caps larger
     * ones, so 5 shows "5" and 150 shows "99+".
     */
    private void setMsgNum(TextView textView,int count){
        if (count <= 0 ){
            textView.setVisibility(View.GONE);
        }else if(count <= 99){
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(count));
        }else{
            textView.setVisibility(View.VISIBLE);
            textView.setText("99+");
        }
    }

    public static void startAty() {
        ActivityUtils.startActivity(VerifyMsgActivity.class);
    }
}
