/*
 * Shows the detail of one received mail: a date header, a relative-age line, foldable content
 * text, and two tabbed StudentMailCheckFragment pages that each get their own SchoolGradeBean
 * list. The mail id comes from the launching Bundle under "key_notify_id" and is stored in
 * mMailId. The presenter can read it through getMailId. The presenter reports back through
 * showMailDetail, which fills the header and passes both lists and the id to the fragments. A
 * toolbar menu opens a delete dialog whose confirmation calls the presenter's delete, and
 * finishAty closes the screen. The hint button asks the presenter to remind, and remindSuccess
 * then locks that button.
 */
package com.cmcc.amazingclass.school.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.Layout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.bean.SchoolGradeBean;
import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.cmcc.amazingclass.school.presenter.StudentReceiveMailDetailPresenter;
import com.cmcc.amazingclass.school.presenter.view.IStudentReceiveMailDetail;
import com.cmcc.amazingclass.school.ui.adapter.StudentMaiDetaillNavigatorAdapter;
import com.cmcc.amazingclass.school.ui.adapter.StudentMailDetailPageAdapter;
import com.cmcc.amazingclass.school.ui.dialog.DeteleSendMailDialog;
import com.cmcc.amazingclass.school.ui.fragment.StudentMailCheckFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class StudentReceiveMailDetailActivity extends BaseMvpActivity<StudentReceiveMailDetailPresenter>
        implements IStudentReceiveMailDetail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_date_1)
    TextView tvDate1;
    @BindView(R.id.tv_date_2)
    TextView tvDate2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_fold)
    ImageView btnFold;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_hint)
    Button btnHint;

    /**
     * Holds 0 until initData reads the launch extras.
     */
    private int mMailId;

    /**
     * Both pages are created when the activity object is built, so they already exist when
     * initViews builds the pager adapter and when showMailDetail later fills them.
     */
    private StudentMailCheckFragment checkFragment = StudentMailCheckFragment.newInstance();
    private StudentMailCheckFragment verifyFragment = StudentMailCheckFragment.newInstance();

    @Override
    public StudentReceiveMailDetailPresenter getPresenter() {
        return new StudentReceiveMailDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.hintBottomLine();
        statusBarShadow.titleToolText.setTextColor(Color.WHITE);
        // Both refresh and load-more are disabled, so pulling the layout starts neither.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        initNavigatorBar();

        StudentMailDetailPageAdapter viewPagerAdapter = new StudentMailDetailPageAdapter(getSupportFragmentManager(),
                checkFragment, verifyFragment);
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs an int under "key_notify_id" in the extras; startAty puts it there.
        mMailId = getIntent().getExtras().getInt("key_notify_id");
        // Runs after mMailId is set, so any getMailId call made during the request returns the
        // real id.
        mPresenter.getStudentMailDetail();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        // The listener below never checks which item was tapped, so any menu item opens the delete
        // dialog.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.white_dot);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            DeteleSendMailDialog deteleSendMailDialog = new DeteleSendMailDialog();
            deteleSendMailDialog.show(getSupportFragmentManager(), DeteleSendMailDialog.class.getName());

            // Deletion starts only from the dialog's confirm callback, not from the menu tap
            // itself.
            deteleSendMailDialog.setOnDeleteMailListener(view -> {
                mPresenter.deleteSendMail();
            });
            return true;
        });

        btnHint.setOnClickListener(view -> {
            mPresenter.remindStudentMail();
        });

    }

    private void initNavigatorBar() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode lays the tabs out to share the indicator's full width.
        commonNavigator.setAdjustMode(true);
        StudentMaiDetaillNavigatorAdapter adapter = new StudentMaiDetaillNavigatorAdapter();
        // Switches pages without animation and shows the hint button only on tabs other than the
        // first, e.g. pos 0 gives GONE and pos 1 gives VISIBLE.
        adapter.setOnChangeNavigatorIndexListener(pos -> {
            viewPager.setCurrentItem(pos, false);
            btnHint.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
        });
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's page changes and scrolling.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public String getMailId() {
        // Returned as text, e.g. mMailId 42 gives "42".
        return String.valueOf(mMailId);
    }

    @Override
    public void showMailDetail(SendMailBean sendMailBean, List<SchoolGradeBean> schoolGradeBeanList,
                               List<SchoolGradeBean> data) {
        // A null bean leaves the header untouched, but both fragments are still given their lists.
        if (sendMailBean != null) {
            initDetailData(sendMailBean);
        }
        checkFragment.setNewData(schoolGradeBeanList, mMailId);
        verifyFragment.setNewData(data, mMailId);
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public void remindSuccess() {
        // Disabling the button stops repeat reminders, and the label switches to a fixed done
        // text.
        btnHint.setEnabled(false);
        btnHint.setText("已提醒");
    }

    private void initDetailData(SendMailBean sendMailBean) {

        // Formats the creation millis as a zero-padded month and day, followed by the pattern's
        // literal unit characters.
        tvDate1.setText(TimeUtils.millis2String(
                sendMailBean.getCreateTime(),
                DateUtils.getSimpleDateFormat("MM月dd日")));

        // The relative text covers the span from creation to the current clock.
        String text = DateUtils.timeDiffText(
                new Date(sendMailBean.getCreateTime()),
                new Date(System.currentTimeMillis()));

        tvDate2.setText(text);

        tvContent.setText(sendMailBean.getContent());

        // Deferred with post because the TextView's Layout and line count are only valid after
        // layout. If the last laid-out line has a nonzero ellipsis count, the text was cut, so the
        // fold button is shown. For example, with 3 lines shown the code checks line index 2.
        tvContent.post(() -> {
            Layout layout = tvContent.getLayout();
            int line = tvContent.getLineCount() - 1;
            int ellipsisCount = layout.getEllipsisCount(line);
            if (ellipsisCount > 0) {
                // 大于0，则已经省略号展示
                btnFold.setVisibility(View.VISIBLE);
            } else {
                // 展示完整，无收起展开
                btnFold.setVisibility(View.GONE);
            }
        });

        // Toggles the fold state using the same last-line ellipsis check. When the text is cut,
        // setMaxHeight with the screen height replaces the line limit and expands the text.
        // Otherwise the text is capped back at 3 lines. The arrow icon changes to match each
        // state.
        btnFold.setOnClickListener(v -> {
            int line = tvContent.getLineCount() - 1;
            int ellipsisCount = tvContent.getLayout().getEllipsisCount(line);
            if (ellipsisCount > 0) {
                tvContent.setMaxHeight(getResources().getDisplayMetrics().heightPixels);
                btnFold.setImageResource(R.mipmap.ic_down_arrw_2);

            } else {
                tvContent.setMaxLines(3);
                btnFold.setImageResource(R.mipmap.ic_up_arrw_2);
            }
        });
    }

    /**
     * Static launcher that stores the id under the same key initData reads.
     */
    public static void startAty(int notifyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_notify_id", notifyId);
        ActivityUtils.startActivity(bundle, StudentReceiveMailDetailActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_student_receive_mail_detail;
    }
}
