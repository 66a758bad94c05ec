/*
 * Shows one school's home screen. The header holds the name, an authentication badge and the
 * manager and teacher counts, a received-mail fragment sits below it, and a title bar fades in as
 * the page scrolls. initViews reads the school id from the extras that startAty writes, hides the
 * title bar and adds the fragment. initEvent wires scrolling and load-more, and initData asks the
 * presenter for school data, which comes back through showSchoolData. Clicks and EventBus handlers
 * read the mSchoolData that showSchoolData stores.
 */
package com.cmcc.amazingclass.school.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.NestedScrollView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.guide.v2120.SchoolGuideActivity;
import com.cmcc.amazingclass.common.mqtt.bean.MemberBean;
import com.cmcc.amazingclass.common.share.ShareBuilder;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.JudgeNestedScrollView;
import com.cmcc.amazingclass.lesson.event.TeacherRootHotEvent;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.school.event.SchoolDataEvent;
import com.cmcc.amazingclass.school.event.TeacherListEvent;
import com.cmcc.amazingclass.school.presenter.SchoolMainPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISchoolMain;
import com.cmcc.amazingclass.school.ui.dialog.SelectMailSendeeDialog;
import com.cmcc.amazingclass.school.ui.fragment.ReceiveMailFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolMainActivity extends BaseMvpActivity<SchoolMainPresenter> implements ISchoolMain {

    /**
     * Preference key; initViews writes false to it each time this screen opens.
     */
    public static final String KEY_SUPER_SCHOOL_MANAGER = "key_super_school_manager";

    @BindView(R.id.nested_scroll_view)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.tool_handler_bar)
    LinearLayout toolHandlerBar;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.img_handler)
    RelativeLayout bgSchoolMain;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.img_is_authentication)
    ImageView imgIsAuthentication;
    @BindView(R.id.tv_manager_num)
    TextView tvManagerNum;
    @BindView(R.id.tv_teacher_num)
    TextView tvTeacherNum;
    @BindView(R.id.tv_title_school_name)
    TextView tvTitleSchoolName;
    @BindView(R.id.btn_send_mail)
    ImageView btnSendMail;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_inbox)
    TextView btn_inbox;
    @BindView(R.id.btn_outbox)
    TextView btn_outbox;
    @BindView(R.id.btn_teacher_list)
    TextView btn_teacher_list;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.img_title_setting)
    ImageView imgTitleSetting;

    /**
     * Read from the "key_school_id" extra; getSchoolId hands it to the presenter as a string.
     */
    private int mSchoolId;
    /**
     * Null until the first showSchoolData call; the click paths test it with Helper.isNotEmpty
     * before they use it.
     */
    private SchoolDataBean mSchoolData;
    private ReceiveMailFragment mReceiveMailFragment;
    /**
     * Clamped scroll offset; the second fade block overwrites the value the first one set.
     */
    private int mScrollY = 0;

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_main;
    }

    @Override
    public SchoolMainPresenter getPresenter() {
        return new SchoolMainPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        SPUtils.getInstance().put(KEY_SUPER_SCHOOL_MANAGER, false);
        // Expects the extras that startAty puts in.
        mSchoolId = getIntent().getExtras().getInt("key_school_id");

        // Sizes are read after layout through post, because heights are 0 before layout; until
        // then toolBarPositionY, sizeStart and sizeEnd stay 0.
        llHeight.post(() -> {
            toolBarPositionY = llHeight.getHeight();
            sizeStart = tvSchoolName.getTextSize();
            sizeEnd = tvTitleSchoolName.getTextSize();
        });


        // Start state matches offset 0: transparent backgrounds, no title bar and the full-size
        // header name.
        toolHandlerBar.setVisibility(View.GONE);
        bgSchoolMain.setAlpha(0);
        view_bg.setAlpha(0);
        tvTitleSchoolName.setVisibility(View.GONE);


        mReceiveMailFragment = ReceiveMailFragment.newInstance(mSchoolId);
        FragmentUtils.add(getSupportFragmentManager(), mReceiveMailFragment, R.id.content_frame);

        // Pull-to-refresh is off; only load-more is used, and it is forwarded to the fragment.
        smartRefreshLayout.setEnableRefresh(false);

        EventBusTool.postEvent(new TeacherRootHotEvent());
    }

    /**
     * Text sizes in px; the scroll listener moves the header name from sizeStart toward sizeEnd.
     */
    private float sizeStart;
    private float sizeEnd;
    /**
     * Height of llHeight in px; the scroll listener compares btn_inbox's screen y against it.
     */
    int toolBarPositionY = 0;

    @Override
    protected void initEvent() {
        super.initEvent();

        // 随滚动渐变标题栏、按钮颜色和学校名字号
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Holds y after the clamps below, not the raw offset. Each block runs while the stored
            // value or the new y is under its own limit.
            int lastScrollY = 0;          // 标记上次滑动位置
            // h is the fade distance for the title bar, backgrounds and button colors; h2 is the
            // shorter distance for the name change.
            int h = DensityUtil.dp2px(103);
            int h2 = DensityUtil.dp2px(50);
            int color = getResources().getColor(R.color.text_color_1);   // toolbar 渐变颜色

            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                int scrollLocation[] = new int[2];
                btn_inbox.getLocationOnScreen(scrollLocation);

                // While btn_inbox sits above the llHeight line on screen, the scroll view is told
                // it need not scroll, and otherwise that it must.
                if (scrollLocation[1] < toolBarPositionY) {
                    SchoolMainActivity.this.scrollView.setNeedScroll(false);
                } else {
                    SchoolMainActivity.this.scrollView.setNeedScroll(true);
                }

                // Trace with h=103 and h2=50 px. A jump from 0 to 200 clamps y to 103 here and to
                // 50 below, and stores 50. At y=210 this block runs again because 50 < 103, and it
                // stores 103. At 220 both blocks skip, so the views keep their final state.
                if (lastScrollY < h || y < h) {
                    y = Math.min(h, y);
                    mScrollY = y > h ? h : y;
                    // The fraction of the distance scrolled, from 0 to 1; for example y=51 of
                    // h=103 gives about 0.5.
                    float alpha = mScrollY * 1.0f / h;
                    // The title bar appears only at full alpha, so only once y reaches h.
                    if (alpha >= 1) {
                        toolHandlerBar.setVisibility(View.VISIBLE);
                    } else {
                        toolHandlerBar.setVisibility(View.GONE);
                    }
                    bgSchoolMain.setAlpha(alpha);
                    view_bg.setAlpha(alpha);
                    // The tab text fades from white to text_color_1 by the same fraction as the
                    // backgrounds.
                    int btnTxtColor = ColorUtils.blendARGB(Color.WHITE, color, (float) mScrollY / h);
                    btn_inbox.setTextColor(btnTxtColor);
                    btn_outbox.setTextColor(btnTxtColor);
                    btn_teacher_list.setTextColor(btnTxtColor);

                }

                if (lastScrollY < h2 || y < h2) {
                    y = Math.min(h2, y);
                    mScrollY = y > h2 ? h2 : y;
                    float alpha = mScrollY * 1.0f / h2;

                    if (alpha >= 1) {
                        // At full alpha the small title replaces the header name; below it the
                        // header name shows.
                        tvTitleSchoolName.setVisibility(View.VISIBLE);
                        tvSchoolName.setVisibility(View.GONE);
                    } else {
                        tvTitleSchoolName.setVisibility(View.GONE);
                        tvSchoolName.setVisibility(View.VISIBLE);
                    }
                    // Linear interpolation: with sizes 20 and 14 px, alpha 0.5 gives 20 - 6 * 0.5
                    // = 17 px.
                    tvSchoolName.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeStart - (sizeStart - sizeEnd) * alpha);
                }
                lastScrollY = y;


            }

        });
        // The indicator is closed after 1500 ms whatever the fragment loads; the null check covers
        // a view that is gone by then.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mReceiveMailFragment.loadMoreData();
            new Handler().postDelayed(() -> {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
            }, 1500);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The result arrives in showSchoolData.
        mPresenter.getSchoolData();
    }

    @Override
    public String getSchoolId() {
        return String.valueOf(mSchoolId);
    }

    @Override
    public void showSchoolData(SchoolDataBean schoolData) {
        mSchoolData = schoolData;
        tvSchoolName.setText(schoolData.getSchoolName());
        tvTitleSchoolName.setText(schoolData.getSchoolName());
        // Only shows the badge; no branch here hides it again.
        if (schoolData.getIsAuthentication() == 1) {
            imgIsAuthentication.setVisibility(View.VISIBLE);
        }
        tvManagerNum.setText("管理员 " + schoolData.getManagerNum() + "人");
        tvTeacherNum.setText("教师 " + schoolData.getTeacherNum() + "人");

        // Button state depends on the role, so it is set again after each data load.
        setSendMailBtuStutus();

    }

    /**
     * Roles 1 and 3 get the send button, shown with the guide image while that guide is pending,
     * and SchoolGuideActivity.startAty runs for them. Role 1 may also get the settings guide
     * image. Any other role hides the button.
     */
    private void setSendMailBtuStutus() {
        int role = mSchoolData.getRole();
        if (role == 1
                || role == 3) {
            btnSendMail.setVisibility(View.VISIBLE);
            if (SchoolGuideActivity.isShowSchoolSendBtnGuide()) {
                btnSendMail.setImageResource(R.mipmap.ic_guide_school_send_btn);
            } else {
                btnSendMail.setImageResource(R.mipmap.ic_school_send_mail);
            }
            SchoolGuideActivity.startAty(role);
        } else {
            btnSendMail.setVisibility(View.GONE);
        }

        if (role == 1) {
            if (SchoolGuideActivity.isShowSchoolSettingPushGuide()){
                imgTitleSetting.setImageResource(R.mipmap.ic_guide_school_setting_push);
            }
        }

    }


    /**
     * Each title-bar button shares a case with the matching body button.
     */
    @OnClick({R.id.btn_send_mail, R.id.btn_inbox, R.id.btn_outbox, R.id.btn_teacher_list
            , R.id.btn_title_back, R.id.btn_title_setting, R.id.btn_title_inbox
            , R.id.btn_title_outbox, R.id.btn_title_teacher_list, R.id.btn_invite_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_mail:
                // The first press clears the send-button guide flag and swaps to the normal icon.
                if (SchoolGuideActivity.isShowSchoolSendBtnGuide()) {
                    SchoolGuideActivity.hintSchoolSendBtnGuide();
                    btnSendMail.setImageResource(R.mipmap.ic_school_send_mail);
                }
                SelectMailSendeeDialog selectMailSendeeDialog = new SelectMailSendeeDialog();
                selectMailSendeeDialog.show(getSupportFragmentManager(), SelectMailSendeeDialog.class.getName());
                // Type 1 opens EditMailActivity and type 2 opens EditStudentMailActivity; other
                // types do nothing.
                selectMailSendeeDialog.setOnSelectMailSendeeListener(type -> {
                    if (type == 1) {
                        if (Helper.isNotEmpty(mSchoolData))
                            EditMailActivity.startAty(mSchoolData);
                    } else if (type == 2) {
                        if (Helper.isNotEmpty(mSchoolData))
                            EditStudentMailActivity.startAty(mSchoolData);
                    }
                });
                break;
            case R.id.btn_title_inbox:
            case R.id.btn_inbox:
                // The inbox needs only the id, but like the other buttons it waits until school
                // data has loaded.
                if (Helper.isNotEmpty(mSchoolData))
                    ReceiveMailActivity.startAty(mSchoolId);
                break;
            case R.id.btn_title_outbox:
            case R.id.btn_outbox:
                if (Helper.isNotEmpty(mSchoolData))
                    SendMailActivity.startAty(mSchoolData);
                break;
            case R.id.btn_title_teacher_list:
            case R.id.btn_teacher_list:
                if (Helper.isNotEmpty(mSchoolData))
                    TeacherListAvtivity.startAty(mSchoolData);
                break;
            case R.id.btn_title_setting:
                if (Helper.isNotEmpty(mSchoolData)) {
                    SchoolSettingActivity.startAty(mSchoolData);
                    // Opening settings also replaces any guide image on the settings icon.
                    imgTitleSetting.setImageResource(R.mipmap.ic_setting_4);
                }
                break;
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.btn_invite_teacher:
                if (Helper.isNotEmpty(mSchoolData)) {
                    shareTeacher();
                }
                break;
        }
    }

    /**
     * Builds the teacher invite from the school data: the link, a title with the current user's
     * name, the school name as text and tag 1.
     */
    private void shareTeacher() {
        ShareBuilder shareBuilder = new ShareBuilder();
        shareBuilder
                .setUrl(ShareUtils.formatUrlShareTeacher(mSchoolData))
                .setTitle(UserCacheUtils.getUserName() + "邀请您加入学校")
                .setContentText(mSchoolData.getSchoolName())
                .setTag(1);
        ShareDialog.newInstance(shareBuilder).show(getSupportFragmentManager(), ShareDialog.class.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherListEvent(TeacherListEvent event) {
        // Role 2 is outside both the send-button roles, so the check below hides the button.
        if (event.isRemoveSuperManager()) {
            mSchoolData.setRole(2);
        }
        setSendMailBtuStutus();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolDataEvent(SchoolDataEvent event) {
        // The new name goes into the cached bean, and the whole header is redrawn from it.
        mSchoolData.setSchoolName(event.getSchoolName());
        showSchoolData(mSchoolData);
        mSchoolData.setSchoolName(event.getSchoolName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberBeanEvent(MemberBean memberBean) {
        // Statuses 8, 9 and 10 each fetch the school data again; other statuses are ignored.
        switch (memberBean.getExtra().getStatus()) {
            case 8:
                mPresenter.getSchoolData();
                break;
            case 9:
                mPresenter.getSchoolData();
                break;
            case 10:
                mPresenter.getSchoolData();
                break;
        }
    }


    /**
     * true turns load-more off and false turns it back on.
     */
    public void isShowLoadMore(boolean isHide) {
        smartRefreshLayout.setEnableLoadMore(!isHide);
    }

    /**
     * Stores the id under the key that initViews reads.
     */
    public static void startAty(int schoolId) {
        Bundle extras = new Bundle();
        extras.putInt("key_school_id", schoolId);
        ActivityUtils.startActivity(extras, SchoolMainActivity.class);
    }

}
