/*
 * Shows one check-in task to a parent for one student. The presenter loads the task detail and
 * share info, and showParentDakaDetail fills the header, text, voice clip, photo grid, record
 * grid, unread-message card and bottom button from the returned DakaDetailBean. The student id and
 * task id come from the launching intent and are exposed through getStuId and getPunchTaskId. The
 * loaded bean is kept so the bottom button's click handler can choose whether to open the release
 * screen and in which mode. Two event-bus handlers reload the detail, and the shared sound player
 * is stopped on stop and released on destroy.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.push.event.NotifyEvent;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.GridViewInScroll;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.parent.event.ParentReleaseOrUpdateDakaEvent;
import com.cmcc.amazingclass.parent.presenter.ParentDakaDetailPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaDetail;
import com.cmcc.amazingclass.parent.ui.adapter.ParentDakaDetailRecordAdapter;
import com.cmcc.amazingclass.work.bean.DakaDetailBean;
import com.cmcc.amazingclass.work.bean.RecordObj;
import com.cmcc.amazingclass.work.bean.ShareBean;
import com.cmcc.amazingclass.work.ui.dialog.BottomTitleShareDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentDakaDetailActivity extends BaseMvpActivity<ParentDakaDetailPresenter> implements IParentDakaDetail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.detail_top)
    CardView detailTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content_text)
    TextView tvContentText;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.record_time)
    TextView recordTime;
    @BindView(R.id.record_gv)
    GridViewInScroll recordGv;
    @BindView(R.id.bottom_status)
    TextView bottomStatus;
    @BindView(R.id.card_noread_msg)
    CardView cardNoreadMsg;
    @BindView(R.id.noread_msg)
    TextView noreadMsg;

    /**
     * Both ids stay 0 until initViews reads the intent extras, and also stay 0 if the launcher
     * omitted them.
     */
    private int stuId;
    private int punchTaskId;
    private ParentDakaDetailRecordAdapter recordAdapter;
    private ShareBean shareBean;
    /**
     * Last detail passed to showParentDakaDetail; null until the first load, which the bottom
     * button's click handler checks before reading status.
     */
    private DakaDetailBean dakaDetailBean;

    @Override
    public ParentDakaDetailPresenter getPresenter() {
        return new ParentDakaDetailPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_daka_detail;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // These extra keys must match the ones written by startAty, otherwise getIntExtra falls
        // back to 0.
        stuId = getIntent().getIntExtra("key_class_student_id", 0);
        punchTaskId = getIntent().getIntExtra("punch_Task_Id", 0);


        // The adapter starts empty and is filled only when a loaded detail carries a non-empty
        // record list.
        recordAdapter = new ParentDakaDetailRecordAdapter(this);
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

        recordGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the adapter's current record list, so it matches what the grid
                // shows. Records with status 4 open nothing; any other status opens the record
                // list for that record's date, passing the status along.
                RecordObj.Records records = recordAdapter.getRecords().get(position);
                if (records.status != 4) {
                    ParentDakaRecordListActivity.startAct(records.status, getStuId(), punchTaskId, records.date);
                }
            }
        });

        cardNoreadMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is hidden after the tap, but showParentDakaDetail shows it again on a
                // later load if newMessageNum is still above 0.
                ParentDakaNoReadMsgActivity.startAct(getStuId(), getPunchTaskId());
                cardNoreadMsg.setVisibility(View.GONE);
            }
        });

        bottomStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing before the first detail load. Only status 0 or 1 opens the release
                // screen, and the flag is true only for status 1: status 1 opens it with true,
                // status 0 with false, and statuses 2 and 3 leave the tap without effect.
                if (Helper.isNotEmpty(dakaDetailBean)) {
                    if (dakaDetailBean.status == 0 || dakaDetailBean.status == 1) {

                        ParentReleaseDakaActivity.startAct(getStuId(), getPunchTaskId(), dakaDetailBean.status == 1 ? true : false);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Detail and share info are requested separately; the detail arrives in
        // showParentDakaDetail and the share data in share.
        mPresenter.getParentDakaDetail();
        mPresenter.getShareInfo();
    }

    @Override
    public int getStuId() {
        return stuId;
    }

    @Override
    public int getPunchTaskId() {
        return punchTaskId;
    }

    /**
     * Fills every view from one detail bean; it runs again on each reload triggered by the event
     * handlers. The bean is stored first because the bottom-status switch below reads nextDate
     * from the field.
     */
    @Override
    public void showParentDakaDetail(DakaDetailBean detailBean) {
        this.dakaDetailBean = detailBean;
        tvTime.setText(DateUtils.timeDiffTextWX(detailBean.createTime));
        tvFinishTime.setText("截止时间: " + DateUtils.getDateByMillis(detailBean.endTime, "MM月dd日"));
        tvTitle.setText(detailBean.title);

        tvContentText.setText(detailBean.content);
        tvContentText.setVisibility(TextUtils.isEmpty(detailBean.content) ? View.GONE : View.VISIBLE);

        // Statuses 0, 1 and 2 all show "进行中"; only 3 and 4 switch the label to the secondary text
        // colour.
        switch (detailBean.status) {
            case 0:
            case 1:
            case 2:
                tvStatus.setText("进行中");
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

        //设置语音
        String voiceUrl = detailBean.voiceUrl;
        // With no voice URL the audio view is hidden; otherwise its close button is hidden and it
        // is given the URL and the clip length in seconds.
        if (Helper.isEmpty(voiceUrl)) {
            audioView.setVisibility(View.GONE);
        } else {
            audioView.hideCloseBtn();
            audioView.setSoundResource(voiceUrl, detailBean.voiceSecond, 0);
        }

        if (Helper.isEmpty(detailBean.getPhotos())) {
            nineGridView.setVisibility(View.GONE);
        } else {
            nineGridView.setAdapter(new NineAdapter<>(this, detailBean.getPhotos()));
        }

        if (Helper.isNotEmpty(detailBean.recordObj)) {
            // Builds the counter from the two record totals, e.g. remainingDay 3 and totalDay 10
            // give "还剩3次, 总共10次".
            recordTime.setText("还剩" + detailBean.recordObj.remainingDay + "次, " + "总共" + detailBean.recordObj.totalDay + "次");
            if (Helper.isNotEmpty(detailBean.recordObj.records)) {
                recordAdapter.setRecords(detailBean.recordObj.records);
            }
        }

        // The unread card is shown only when the count is positive, e.g. 2 gives "2条新消息".
        if (detailBean.newMessageNum > 0) {
            cardNoreadMsg.setVisibility(View.VISIBLE);
            noreadMsg.setText(detailBean.newMessageNum + "条新消息");
        }


        // Sets the bottom button's look per status. For statuses 1 and 2 a positive nextDate adds
        // a second line with the next check-in date at 12sp, e.g. status 2 with nextDate set gives
        // "今日无需打卡\n下次打卡时间: MM月dd日"; without it the single line uses 16sp.
        switch (detailBean.status) {
            case 3:
                bottomStatus.setBackgroundResource(R.drawable.shape_solid_d_radius_24);
                bottomStatus.setTextSize(16);
                bottomStatus.setText("此次打卡已结束");
                break;

            case 2:
                bottomStatus.setBackgroundResource(R.drawable.shape_solid_nojoin_radius_24);
                if (dakaDetailBean.nextDate > 0) {
                    bottomStatus.setTextSize(12);
                    bottomStatus.setText("今日无需打卡" + "\n" + "下次打卡时间: " + DateUtils.getDateByMillis(detailBean.nextDate, "MM月dd日"));
                } else {
                    bottomStatus.setTextSize(16);
                    bottomStatus.setText("今日无需打卡");
                }
                break;

            case 1:
                bottomStatus.setBackgroundResource(R.drawable.shape_bg_02);
                if (dakaDetailBean.nextDate > 0) {
                    bottomStatus.setTextSize(12);
                    bottomStatus.setText("更新打卡" + "\n" + "下次打卡时间: " + DateUtils.getDateByMillis(detailBean.nextDate, "MM月dd日"));
                } else {
                    bottomStatus.setTextSize(16);
                    bottomStatus.setText("更新打卡");
                }

                break;

            case 0:
                bottomStatus.setBackgroundResource(R.drawable.shape_bg_02);
                bottomStatus.setTextSize(16);
                bottomStatus.setText("参与今日打卡");
                break;
        }


    }


    /**
     * Stores the share data loaded by getShareInfo.
     */
    @Override
    public void share(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    private void showMenuPop() {
        if (Helper.isEmpty(shareBean)) {
            ToastUtils.showShort("分享信息获取错误");
            return;
        }
        List<String> menuKeys = new ArrayList<>();
        menuKeys.add("微信");
        BottomTitleShareDialog bottomTitleShareDialog = BottomTitleShareDialog.newInstance(menuKeys);
        bottomTitleShareDialog.show(getSupportFragmentManager(), BottomTitleShareDialog.class.getName());
        bottomTitleShareDialog.setOnClickIndexListener(new OnClickIndexListener<String>() {
            @Override
            public void onIndex(int index, String item) {
                ShareUtils.showShareToWxMini(shareBean).shareToWxMiNiProgram(ParentDakaDetailActivity.this);
            }
        });
    }

    /**
     * Handles pushes of type 52 only. The push link value is parsed into a map, and the detail is
     * reloaded only when baseUrlPath names the messages path and punchTaskId equals this screen's
     * task. A missing key or a non-numeric task id throws, which the catch turns into a debug log
     * with no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NotifyEvent(NotifyEvent event) {
        if (event.getType() == 52) {

            try {
                Map<String, String> stringMap = StringUtils.getMapByString(event.getjPushEntity().getLinkValue());
                String baseUrlPath = stringMap.get("baseUrlPath");
                int taskID = Integer.valueOf(stringMap.get("punchTaskId"));
                if (baseUrlPath.equals("magicclass://parent/PunchTask/detail/messages") && taskID == getPunchTaskId()) {
                    mPresenter.getParentDakaDetail();
                }
            } catch (Exception e) {
                Log.d("jjf", "收到打卡信息出错=" + e.getMessage());
            }
        }
    }

    /**
     * A check-in released or updated elsewhere reloads this detail so the status, counters and
     * bottom button reflect it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParentReleaseOrUpdateDakaEvent event) {
        mPresenter.getParentDakaDetail();
    }

    /**
     * Stops any voice clip still playing once the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        // The sound player is a shared singleton, so it is released when this screen is destroyed.
        super.onDestroy();
        SoundPlayManager.getInstance().release();
    }

    /**
     * Launch helper; the two bundle keys are the ones initViews reads.
     */
    public static void startAty(int stuId, int punchTaskId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_class_student_id", stuId);
        bundle.putInt("punch_Task_Id", punchTaskId);
        ActivityUtils.startActivity(bundle, ParentDakaDetailActivity.class);
    }

}
