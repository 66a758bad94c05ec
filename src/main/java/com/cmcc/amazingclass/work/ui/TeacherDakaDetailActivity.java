/*
 * Shows a teacher's view of one check-in task, found by the "punch_Task_Id" intent extra, and
 * manages it from a toolbar popup menu. initData asks the presenter for the task detail and the
 * share info. Through the ITeacherDakaDetail callbacks, showTeacherDakaDetail fills the header,
 * audio, photo grid and record grid, and share stores the share data. The popup offers delete,
 * early close and WeChat mini-program sharing. Delete and close each ask for confirmation first. A
 * successful close fetches both requests again, and a successful delete finishes the screen.
 */
package com.cmcc.amazingclass.work.ui;

import android.annotation.SuppressLint;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.work.bean.DakaDetailBean;
import com.cmcc.amazingclass.work.bean.RecordObj;
import com.cmcc.amazingclass.work.bean.ShareBean;
import com.cmcc.amazingclass.work.presenter.TeacherDakaDetailPresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaDetail;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaDetailRecordAdapter;
import com.cmcc.amazingclass.work.ui.dialog.BottomTitleShareDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.lzy.ninegrid.NineGridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 老师端打卡详情
 */
public class TeacherDakaDetailActivity extends
    BaseMvpActivity<TeacherDakaDetailPresenter> implements ITeacherDakaDetail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content_text)
    TextView tvContentText;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.show_hide_ln)
    LinearLayout showHideLn;
    @BindView(R.id.show_hide_image)
    ImageView showHideImage;
    @BindView(R.id.detail_top)
    CardView detailTop;
    @BindView(R.id.detail_sta)
    CardView detailSta;
    @BindView(R.id.record_time)
    TextView recordTime;
    @BindView(R.id.record_gv)
    GridView recordGv;

    /**
     * Holds the check-in record rows shown in recordGv. The item click handler reads a row back
     * from this adapter's records list by its grid position.
     */
    private TeacherDakaDetailRecordAdapter recordAdapter;

    /**
     * True means the next tap on showHideImage expands showHideLn. It flips after every tap, so
     * the arrow icon and the panel visibility stay in step.
     */
    private boolean isHide = true;
    /**
     * Read from the intent, and 0 when the extra is absent. The presenter reads it through
     * getPunchTaskId, and it is also passed to the statistics and record screens.
     */
    private int punchTaskId;
    /**
     * Stays null until the first detail arrives, so showMenuPop checks for null before it reads
     * status.
     */
    private DakaDetailBean teacherDakaDetailBean;

    /**
     * Stays null until share() is called. The share menu action checks for this and shows an error
     * toast instead of sharing.
     */
    ShareBean shareBean;

    @Override
    public TeacherDakaDetailPresenter getPresenter() {
        return new TeacherDakaDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        punchTaskId = getIntent().getIntExtra("punch_Task_Id", 0);

        recordAdapter = new TeacherDakaDetailRecordAdapter(this);
        recordGv.setAdapter(recordAdapter);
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

        // The toolbar menu only acts as a trigger: any item tap opens the larger popup built in
        // showMenuPop.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.dot);

        statusBarShadow.titleToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showMenuPop();
                return false;
            }
        });

        showHideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: in the first state (isHide true) a tap shows the up arrow and the
                // panel, and the next tap shows the down arrow and hides the panel again.
                if (isHide) {
                    showHideImage.setImageResource(R.mipmap.ic_arrw_up_4);
                    showHideLn.setVisibility(View.VISIBLE);
                } else {
                    showHideImage.setImageResource(R.mipmap.ic_arrw_down_4);
                    showHideLn.setVisibility(View.GONE);
                }
                isHide = !isHide;
            }
        });
        detailSta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherDakaStatisticsActivity.startAty(getPunchTaskId());
            }
        });

        recordGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes straight into the adapter's list, so it relies on the
                // grid showing exactly those records in order.
                RecordObj.Records records = recordAdapter.getRecords().get(position);
                // Records with status 4 are not clickable. Every other record opens the record
                // screen with its status, its date and this task's id.
                if(records.status != 4){
                    TeacherDakaRecordActivity.startAty(records.status, records.date, punchTaskId);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The two requests are separate. The detail fills the view and the share info feeds the
        // share menu action.
        mPresenter.getTeacherDakaDetail();
        mPresenter.getShareInfo();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_teacher_daka_detail;
    }

    @Override
    public int getPunchTaskId() {
        return punchTaskId;
    }

    @Override
    public void showTeacherDakaDetail(DakaDetailBean teacherDakaDetailBean) {
        this.teacherDakaDetailBean = teacherDakaDetailBean;
        // The creation time is shown as relative text, while the end date is formatted with the
        // "MM月dd日" pattern.
        tvTime.setText(DateUtils.timeDiffTextWX(teacherDakaDetailBean.createTime));
        tvFinishTime.setText(DateUtils.getDateByMillis(teacherDakaDetailBean.endTime, "MM月dd日"));
        tvTitle.setText(teacherDakaDetailBean.title);

        tvContentText.setText(teacherDakaDetailBean.content);
        // Hides the content text when the content is null or empty, so no blank gap is left.
        tvContentText.setVisibility(TextUtils.isEmpty(teacherDakaDetailBean.content)? View.GONE:View.VISIBLE);

        // Status 0 and 1 both show the in-progress text and keep the current text color. Status 2,
        // 3 and 4 switch to the secondary color. Any other value leaves the previous text as it
        // was.
        switch (teacherDakaDetailBean.status) {
            case 0:
            case 1:
                tvStatus.setText("进行中");
                break;
            case 2:
                tvStatus.setText("今日无需打卡");
                tvStatus.setTextColor(getResources().getColor(R.color.text_color_2));
                break;
            case 3:
                tvStatus.setText("已结束");
                tvStatus.setTextColor(getResources().getColor(R.color.text_color_2));
                break;
            case 4:
                tvStatus.setText("未开始");
                tvStatus.setTextColor(getResources().getColor(R.color.text_color_2));
                break;
        }

        tvClassName.setText(teacherDakaDetailBean.className);

        String voiceUrl = teacherDakaDetailBean.voiceUrl;
        // With no voice URL the audio player is hidden. Otherwise it plays read-only, without its
        // close button, for the given voiceSecond length.
        if (Helper.isEmpty(voiceUrl)) {
            audioView.setVisibility(View.GONE);
        } else {
            audioView.hideCloseBtn();
            audioView.setSoundResource(voiceUrl, teacherDakaDetailBean.voiceSecond, 0);
        }

        // An empty photo list hides the nine-grid. Otherwise each call builds a new NineAdapter
        // over the photos.
        if (Helper.isEmpty(teacherDakaDetailBean.getPhotos())) {
            nineGridView.setVisibility(View.GONE);
        } else {
            nineGridView.setAdapter(new NineAdapter<>(this,  teacherDakaDetailBean.getPhotos()));
        }

        if (Helper.isNotEmpty(teacherDakaDetailBean.recordObj)) {
            // Example: remainingDay 3 and totalDay 10 give "还剩3次, 总共10次".
            recordTime.setText("还剩"+teacherDakaDetailBean.recordObj.remainingDay+"次, 总共"+ teacherDakaDetailBean.recordObj.totalDay+"次");
            // The adapter is only given records when the list is non-empty, so an empty list
            // leaves any rows already shown.
            if(Helper.isNotEmpty(teacherDakaDetailBean.recordObj.records)){
                recordAdapter.setRecords(teacherDakaDetailBean.recordObj.records);
            }
        }
    }

    @Override
    public void closeSuccess() {
        // Refreshes both requests after an early close, so the status text, the record grid and
        // the share data match the closed task.
        mPresenter.getTeacherDakaDetail();
        mPresenter.getShareInfo();
    }

    @Override
    public void deleteSuccess() {
        finish();
    }

    @Override
    public void share(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @SuppressLint("RestrictedApi")
    private void showMenuPop() {
        // The popup is anchored to the title toolbar and aligned to its end edge.
        PopupMenu menu = new PopupMenu(this, statusBarShadow.titleToolBar, Gravity.END);
        menu.inflate(R.menu.teacher_daka_detail);
        try {
            // Reads PopupMenu's private "mPopup" field by reflection to force the item icons to
            // show. If the field is missing or access fails, the trace is printed and the menu
            // still opens, just without icons.
            Field mField = menu.getClass().getDeclaredField("mPopup");
            mField.setAccessible(true);
            MenuPopupHelper mHelper = (MenuPopupHelper) mField.get(menu);
            mHelper.setForceShowIcon(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // A task with status 3 is already shown as ended, so its close item is hidden. Before the
        // detail loads, the close item stays visible.
        if(teacherDakaDetailBean != null && teacherDakaDetailBean.status == 3){
            menu.getMenu().findItem(R.id.action_close).setVisible(false);
        }

        menu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) item -> {
            // Dismisses the popup before any dialog opens, so the two never overlap.
            menu.dismiss();
            switch (item.getItemId()) {

                case R.id.action_delete:
                    // Deletion only runs from the dialog's confirm listener, never straight from
                    // the menu tap.
                    new AgilityDialog.Buidler()
                        .setTitle("提示")
                        .setMaxLines(10)
                        .setContent("已经发布的打卡内容以及加分将被删除，是否确认删除？")
                        .setConfirmListener(view -> mPresenter.deleteTeacherDakaDetail())
                        .build()
                        .show(getSupportFragmentManager(), AgilityDialog.class.getName());

                    break;

                case R.id.action_close:

                    // Closing also needs confirmation. Its longer message is left-aligned.
                    new AgilityDialog.Buidler()
                        .setTitle("提前终止打卡")
                        .setMaxLines(10)
                        .setContent("本打卡任务，从明天起终止，家长已提交的内容以及加分不删除，是否确认终止？")
                        .setGravity(Gravity.LEFT)
                        .setConfirmListener(view -> mPresenter.closeTeacherDakaDetail())
                        .build()
                        .show(getSupportFragmentManager(), AgilityDialog.class.getName());

                    break;

                case R.id.action_share:
                    // Covers the case where share info has not arrived yet or failed to load.
                    if (Helper.isEmpty(shareBean)) {
                        ToastUtils.showShort("分享信息获取错误");
                        break;
                    }
                    // Only one option is listed, so onIndex ignores position and always shares the
                    // stored shareBean as a WeChat mini program.
                    List<String> stringList = new ArrayList<>();
                    stringList.add("微信");
                    BottomTitleShareDialog dialog = BottomTitleShareDialog.newInstance(stringList);
                    dialog.show(getSupportFragmentManager(), BottomTitleShareDialog.class.getName());
                    dialog.setOnClickIndexListener(new OnClickIndexListener<String>() {
                        @Override
                        public void onIndex(int position, String s) {
                            ShareUtils.showShareToWxMini(shareBean).shareToWxMiNiProgram(TeacherDakaDetailActivity.this);
                        }
                    });
                    break;
            }
            return true;
        });

        menu.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any voice playback when the screen is no longer visible. onDestroy then releases
        // the shared player.
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundPlayManager.getInstance().release();
    }
}
