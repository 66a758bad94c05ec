/*
 * Collects the settings for a new daka release and hands them to ReleaseDakaPresenter. The
 * activity starts from a ChooseDakaModalBean passed as the "bean" extra and fills in its defaults.
 * The user then edits a title and content, attaches up to 9 photos and one recording, picks
 * classes, a start date, a zhouqi, a reminder hour, a pinci and an optional score. The pickers
 * change dakaModalBean in place, while the pinci and score activities return a replacement bean
 * that overwrites the field. The class chooser stays blocked until showClassList creates
 * localChooseClassBean. initEvent uses mClassListAdapter and mAudioWindow, so initViews must run
 * before it.
 */
package com.cmcc.amazingclass.work.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.push.bean.PhoneStateEvent;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.audio.AudioWindow;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.decoration.GridItemDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.parent.bean.ReminderTimeBean;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.work.bean.ChooseClassStuBean;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;
import com.cmcc.amazingclass.work.bean.DakaChooseZhouqiBean;
import com.cmcc.amazingclass.work.bean.LocalChooseClassBean;
import com.cmcc.amazingclass.work.presenter.ReleaseDakaPresenter;
import com.cmcc.amazingclass.work.presenter.view.IReleaseDaka;
import com.cmcc.amazingclass.work.ui.adapter.AddWorkPhotoAdapter;
import com.cmcc.amazingclass.work.ui.adapter.ClassListAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布打卡
 */
public class ReleaseDakaActivity extends BaseMvpActivity<ReleaseDakaPresenter> implements IReleaseDaka {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_title_edit)
    EditText tvTitleEdit;
    @BindView(R.id.et_content_text)
    EditText etContentText;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.btn_audio)
    ImageButton btnAudio;
    @BindView(R.id.btn_photo)
    ImageButton btnPhoto;
    @BindView(R.id.choose_class_num)
    TextView chooseClassNum;
    @BindView(R.id.choose_class_rv)
    RecyclerView chooseClassRv;
    @BindView(R.id.choose_class_rl)
    RelativeLayout chooseClassRl;
    @BindView(R.id.tv_zhouqi)
    TextView tvZhouqi;
    @BindView(R.id.zhouqi_rl)
    RelativeLayout zhouqiRl;
    @BindView(R.id.notify_time)
    TextView notifyTime;
    @BindView(R.id.notify_time_rl)
    RelativeLayout notifyTimeRl;
    @BindView(R.id.start_time_rl)
    RelativeLayout startTimeRl;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.tv_pinci)
    TextView tvPinci;
    @BindView(R.id.pinci_rl)
    RelativeLayout pinciRl;
    @BindView(R.id.help_state_ln)
    LinearLayout helpStateLn;
    @BindView(R.id.add_score_value)
    TextView addScoreValue;
    @BindView(R.id.add_score_value_rl)
    RelativeLayout addScoreValueRl;
    @BindView(R.id.switch_add_score)
    SwitchCompat switchAddScore;


    /**
     * Holds every setting sent on release. The pickers write into it directly, but the pinci and
     * score results replace the whole object, so a reference taken before one of those results
     * goes stale.
     */
    private ChooseDakaModalBean dakaModalBean;

    private AudioWindow mAudioWindow;
    private ClassListAdapter mClassListAdapter;
    private AddWorkPhotoAdapter mPhotoAdapter;
    /**
     * Null until showClassList runs. After that it is sent to ChooseClassActivity and replaced by
     * the object that activity returns.
     */
    private LocalChooseClassBean localChooseClassBean;

    /**
     * The request codes must differ from each other and from 8, 10 and 12, because
     * onActivityResult routes results by requestCode alone.
     */
    private final int RC_ALBUM_SELECTOR = 0x0d;
    private final int RC_ALBUM_PERMISSION = 0x6d;
    public final int RC_PERMS_AUDIO = 0x6c;

    private final int CHOOSE_CLASS_REQUEST = 8;                         // 打卡班级
    private final int CHOOSE_DAKA_PINCI_REQUEST = 10;                   // 打卡频次
    private final int CHOOSE_DAKA_SCORE_REQUEST = 12;                   // 打卡加分


    @Override
    public ReleaseDakaPresenter getPresenter() {
        return new ReleaseDakaPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Null when the launching intent has no "bean" extra; all of the default-filling below is
        // then skipped.
        dakaModalBean = (ChooseDakaModalBean) getIntent().getSerializableExtra("bean");

        // The click on this menu item is the publish action set up in initEvent.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.release);

        // 选择班级列表
        FlexboxLayoutManager flexboxManager = new FlexboxLayoutManager(this);
        // Wraps class chips into left-aligned rows, so any number of selected classes fits without
        // horizontal scrolling.
        flexboxManager.setFlexWrap(FlexWrap.WRAP);
        flexboxManager.setFlexDirection(FlexDirection.ROW);
        flexboxManager.setAlignItems(AlignItems.STRETCH);
        flexboxManager.setJustifyContent(JustifyContent.FLEX_START);
        chooseClassRv.setLayoutManager(flexboxManager);
        mClassListAdapter = new ClassListAdapter();
        chooseClassRv.setAdapter(mClassListAdapter);

        // 语音
        mAudioWindow = new AudioWindow(this);

        // 照片墙列表
        mPhotoAdapter = new AddWorkPhotoAdapter();
        rvPhotos.setAdapter(mPhotoAdapter);

        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotos.setLayoutManager(linearManager);

        // Keeps the horizontal photo strip out of the parent's nested scrolling.
        rvPhotos.setNestedScrollingEnabled(false);

        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.color(R.color.white).size(15);
        rvPhotos.addItemDecoration(builder.build());

        // Fills defaults into the incoming bean, which is later sent as-is unless the user changes
        // a setting.
        if (dakaModalBean != null) {
            tvTitleEdit.setText(dakaModalBean.title);
            etContentText.setText(dakaModalBean.content);
            // Seeds the counter in the same "n/500" form that the text watcher keeps up to date.
            tvContentLength.setText(dakaModalBean.content.length() + "/500");

            dakaModalBean.frequencyType = 1;
            dakaModalBean.frequencyName = "每天";

            // The start time defaults to today, derived from the current time through the
            // "yyyy-MM-dd" pattern.
            dakaModalBean.startTime = DateUtils.getMillisByMillis(System.currentTimeMillis(), "yyyy-MM-dd");


            // The reminder index must match the chooseNotifyTime list, where index i holds hour
            // i+1, so index 17 shows "18".
            dakaModalBean.reminderTime = 18;
            dakaModalBean.reminderTimeIndex = 17;
            dakaModalBean.period = dakaModalBean.defaultNum + "";
            // In chooseZhouqi, index i is startNum+i; with startNum 7, index 14 is 21. period
            // itself is copied from defaultNum.
            dakaModalBean.periodIndex = 14;

            // isExist 1 means the score switch starts on and shows the stored skillValue.
            // Otherwise skillValue is reset to 0, so turning the switch on later forces the user
            // to set a value before publishing.
            if (dakaModalBean.isExist == 1) {

                addScoreValueRl.setVisibility(View.VISIBLE);
                switchAddScore.setChecked(true);

                addScoreValue.setText(dakaModalBean.skillValue + "分");

            } else {
                dakaModalBean.skillValue = 0;
            }

        }


    }


    @Override
    protected void initEvent() {
        super.initEvent();
        //标题左边点击事件
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //  选择班级后的班级人数
        mClassListAdapter.setOnClickIndexListener(new OnClickIndexListener<UserClassBean>() {
            @Override
            public void onIndex(int index, UserClassBean bean) {

                // Recounts every item in the adapter on each click rather than adjusting by the
                // clicked one. For example, classes with 30 and 12 checked students give "已选择42人",
                // and a total of 0 falls back to "请选择".
                int checkedNumber = 0;
                for (UserClassBean classBean : mClassListAdapter.getData()) {
                    checkedNumber += classBean.checkStuNumber;
                }

                chooseClassNum.setText(checkedNumber > 0 ? "已选择" + checkedNumber + "人" : "请选择");

            }
        });

        // 选择班级
        chooseClassRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // localChooseClassBean exists only after showClassList, so a tap before the class
                // list arrives just shows a toast.
                if (Helper.isEmpty(localChooseClassBean)) {
                    ToastUtils.showShort("班级信息获取中");
                    return;
                }

                Intent intent = new Intent(ReleaseDakaActivity.this, ChooseClassActivity.class);
                intent.putExtra("is_show", true);
                // The current selection goes out under this key and comes back under the same key
                // with CHOOSE_CLASS_REQUEST.
                intent.putExtra("key_lesson_bean", localChooseClassBean);
                startActivityForResult(intent, CHOOSE_CLASS_REQUEST);
            }
        });

        // 添加照片
        btnPhoto.setOnClickListener(view -> {
            startAddPhoto();
        });

        // 添加语音
        btnAudio.setOnClickListener(view -> {
            startSound();
        });

        // 录音监听
        mAudioWindow.setAudioWindowListener(new AudioWindow.AudioWindowListener() {
            @Override
            public void onOpemAlbum() {
                // The album button inside the recording window uses the same limit and permission
                // flow as btnPhoto.
                startAddPhoto();
            }

            @Override
            public void onRecordSuccess(String name, int second) {

                // Stores the recording in audioView; getVoice and getVoiceSecond read the URL and
                // duration back from it.
                audioView.setSoundResource(name, second, 0);

            }
        });

        // 发布
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {

            // A switched-on score needs a positive skillValue. Returning true consumes the menu
            // click whether or not publishing goes ahead.
            if (switchAddScore.isChecked() && dakaModalBean.skillValue <= 0) {
                showMessage("请设置加分值");
                return true;
            }

            // The presenter gets the fragment manager; the form data is exposed to it through the
            // IReleaseDaka getters below.
            mPresenter.releaseDaka(getSupportFragmentManager());
            return true;
        });

        etContentText.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The 500 appears only in the label here; the listener limits nothing.
                tvContentLength.setText(s.length() + "/500");
            }
        });

        // 解决内容和listview滑动冲突
        etContentText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 解决scrollview嵌套listview滚动不流畅问题(主要下面这两句代码)
                v.getParent().requestDisallowInterceptTouchEvent(true);

                // The parent regains interception on ACTION_UP. Returning false lets the EditText
                // still handle the event normally.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        startTimeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseStartTime();
            }
        });

        // 设置频次
        pinciRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReleaseDakaActivity.this, SettingDakaPinciActivity.class);
                // Sends the current bean; the result for CHOOSE_DAKA_PINCI_REQUEST replaces
                // dakaModalBean with the returned one.
                intent.putExtra("bean", dakaModalBean);
                startActivityForResult(intent, CHOOSE_DAKA_PINCI_REQUEST);

            }
        });

        // 选择周期
        zhouqiRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseZhouqi();
            }
        });

        // 提醒时间
        notifyTimeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseNotifyTime();
            }
        });

        switchAddScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off clears isExist. Turning it on sets isExist to 1 only if a
                // positive skillValue already exists; with skillValue 0 isExist stays as it was,
                // and the publish check catches the missing value.
                addScoreValueRl.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                if (!isChecked) {
                    dakaModalBean.isExist = 0;
                } else if (dakaModalBean.skillValue > 0) {
                    dakaModalBean.isExist = 1;
                }

            }
        });


        addScoreValueRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ReleaseDakaActivity.this, SettingDakaScoreActivity.class);
                // The score activity returns an updated bean, which onActivityResult swaps in.
                intent.putExtra("bean", dakaModalBean);
                startActivityForResult(intent, CHOOSE_DAKA_SCORE_REQUEST);

            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // Starts loading. Until showClassList runs, the class row only shows the "班级信息获取中" toast.
        mPresenter.getSubjectClassList();
        mPresenter.getHelpDetail();
    }

    /**
     * 开始添加图片流程
     */
    @AfterPermissionGranted(RC_ALBUM_PERMISSION)
    public void startAddPhoto() {

        // Remaining slots out of 9: with 6 photos attached, the picker allows 3 more, and at 9 it
        // shows a toast instead.
        int maxCount = 9 - mPhotoAdapter.getData().size();
        if (maxCount == 0) {
            ToastUtils.showShort("最多选择9张图片");
        } else {
            // When the permission is missing, this requests it and returns.
            // @AfterPermissionGranted(RC_ALBUM_PERMISSION) re-runs this method after the grant, so
            // the picker then opens.
            if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.ALBUM_PERMS)) {
                EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_album), RC_ALBUM_PERMISSION, CommonConstant.permission.ALBUM_PERMS);
            } else {
                MatisseUtils.from(this).maxSelectable(maxCount).forResult(RC_ALBUM_SELECTOR);
            }
        }

    }

    /**
     * 录音
     */
    @AfterPermissionGranted(RC_PERMS_AUDIO)
    public void startSound() {
        if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.SOUND_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_sound), RC_PERMS_AUDIO, CommonConstant.permission.SOUND_PERMS);
        } else {
            // The flag passed is true when audioView already holds a recording URL.
            mAudioWindow.showAudioWindow(Helper.isNotEmpty(audioView.getUrl()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result without an Intent is ignored, so a chooser closed without data leaves the
        // form unchanged.
        if (Helper.isEmpty(data)) return;

        if (requestCode == RC_ALBUM_SELECTOR && resultCode == RESULT_OK) {

            // Null paths are dropped before the new photos are appended to those already attached.
            List<String> pathList = StringUtils.getListRemoveNull(Matisse.obtainPathResult(data));
            mPhotoAdapter.addData(pathList);

            // The add-photo header is inflated only once, after the first photos arrive, and
            // tapping it reopens the picker with the remaining limit. The header-count check
            // prevents a second header.
            if (mPhotoAdapter.getHeaderLayoutCount() <= 0) {
                View headerView = LayoutInflater.from(this).inflate(R.layout.footer_work_add_photo, rvPhotos, false);
                headerView.setOnClickListener(v -> startAddPhoto());
                mPhotoAdapter.setHeaderView(headerView, 0, LinearLayout.HORIZONTAL);
            }

        } else if (requestCode == CHOOSE_CLASS_REQUEST) {


            // Keeping the returned bean means the next chooser launch starts from the current
            // selection. An empty or missing chooseList clears the chips, and the count stays 0 so
            // the label shows "请选择".
            localChooseClassBean = (LocalChooseClassBean) data.getSerializableExtra("key_lesson_bean");
            int checkedNumber = 0;
            if (Helper.isNotEmpty(localChooseClassBean) && Helper.isNotEmpty(localChooseClassBean.chooseList)) {
                mClassListAdapter.setNewData(localChooseClassBean.chooseList);
                for (UserClassBean classBean : localChooseClassBean.chooseList) {
                    checkedNumber += classBean.checkStuNumber;
                }
            } else {
                mClassListAdapter.getData().clear();
                mClassListAdapter.notifyDataSetChanged();
            }

            chooseClassNum.setText(checkedNumber > 0 ? "已选择" + checkedNumber + "人" : "请选择");


        } else if (requestCode == CHOOSE_DAKA_PINCI_REQUEST) {     // 打卡频次返回

            dakaModalBean = (ChooseDakaModalBean) data.getSerializableExtra("bean");
            // frequencyType 5 shows frequencyNameMyLocal; every other type shows frequencyName.
            if (dakaModalBean.frequencyType == 5) {
                tvPinci.setText(dakaModalBean.frequencyNameMyLocal);
            } else {
                tvPinci.setText(dakaModalBean.frequencyName);
            }

        } else if (requestCode == CHOOSE_DAKA_SCORE_REQUEST) {

            // The bean returned by the score activity replaces the field, so skillValue and
            // related fields come from it.
            dakaModalBean = (ChooseDakaModalBean) data.getSerializableExtra("bean");
            addScoreValue.setText(dakaModalBean.skillValue + "分");

        }

    }


    /**
     * 选择开始时间
     */
    private void chooseStartTime() {

        KeyboardUtils.hideSoftInput(this);

        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The picker starts at today's date, derived through "yyyy-MM-dd", and ends one year from
        // the current moment.
        selectedDate.setTimeInMillis(DateUtils.getMillisByMillis(System.currentTimeMillis(), "yyyy-MM-dd"));

        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);


        TimePickerView pickerView = new TimePickerBuilder(this, (date, v) -> {

            String time = DateUtils.getDateText(date, "yyyy-MM-dd");
            // A picked date whose "yyyy-MM-dd" text equals today's shows "今天"; any other date
            // shows that text. The stored startTime is the picked date's milliseconds.
            if (TextUtils.equals(time, DateUtils.getDateByMillis(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                startTime.setText("今天");
            } else {
                startTime.setText(DateUtils.getDateText(date, "yyyy-MM-dd"));
            }
            dakaModalBean.startTime = date.getTime();

        }).setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.transparent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2)
                .setSubmitColor(getResources().getColor(R.color.text_color_theme))
                // 从今天开始,到一年后
                .setRangDate(selectedDate, endDate)
                .setDate(selectedDate)
                .build();

        pickerView.show();

    }

    /**
     * 选择周期
     */
    private void chooseZhouqi() {

        KeyboardUtils.hideSoftInput(this);

        // 7 and 90 are used only when the bean is null; otherwise the range comes from the bean's
        // startNum and endNum. The range is inclusive, so 7..90 gives 84 options.
        int startNum = 7;
        int endNum = 90;

        if (Helper.isNotEmpty(dakaModalBean)) {
            startNum = dakaModalBean.startNum;
            endNum = dakaModalBean.endNum;
        }

        List<DakaChooseZhouqiBean> list = new ArrayList<>();
        for (int i = startNum; i <= endNum; i++) {
            list.add(new DakaChooseZhouqiBean(String.valueOf(i)));
        }

        BasePickDialog pickDialog = new BasePickDialog.Builder(this)
                .setTitleName("打卡周期")
                .setCurrentIndex(dakaModalBean.periodIndex)
                .setDataList(list)
                .setOnPickSelectLitener(index -> {

                    tvZhouqi.setText(list.get(index).toString());
                    // Stores the chosen value as text and its index, so the dialog reopens on the
                    // same entry.
                    dakaModalBean.period = list.get(index).zhouqi;
                    dakaModalBean.periodIndex = index;

                }).build();

        pickDialog.show(getSupportFragmentManager(), BasePickDialog.class.getName());

    }

    /**
     * 选择提醒时间
     */
    private void chooseNotifyTime() {

        KeyboardUtils.hideSoftInput(this);

        List<ReminderTimeBean> list = new ArrayList<>();
        // Builds 24 entries, "01" through "23" followed by "00", so index i is hour i+1 and index
        // 23 is midnight.
        for (int i = 1; i <= 23; i++) {

            if (i < 10) {
                list.add(new ReminderTimeBean("0" + i));
            } else {
                list.add(new ReminderTimeBean(String.valueOf(i)));
            }

        }
        list.add(new ReminderTimeBean("00"));

        BasePickDialog pickDialog = new BasePickDialog.Builder(this)
                .setTitleName("提醒时间")
                .setCurrentIndex(dakaModalBean.reminderTimeIndex)
                .setDataList(list)
                .setOnPickSelectLitener(index -> {
                    notifyTime.setText(list.get(index).toString());

                    // Integer.valueOf drops the leading zero: "09" becomes 9 and "00" becomes 0.
                    dakaModalBean.reminderTime = Integer.valueOf(list.get(index).time);
                    dakaModalBean.reminderTimeIndex = index;

                }).build();

        pickDialog.show(getSupportFragmentManager(), BasePickDialog.class.getName());

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground stops playback and closes the recording window; phoneState does
        // the same when a phone-state event arrives.
        SoundPlayManager.getInstance().stop();

        if (mAudioWindow != null) {
            mAudioWindow.dismiss();
        }
    }

    /**
     * 监听电话状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneState(PhoneStateEvent event) {
        SoundPlayManager.getInstance().stop();

        if (mAudioWindow != null) {
            mAudioWindow.dismiss();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        // Opts this activity into the event registration that phoneState's @Subscribe relies on.
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared SoundPlayManager player, not just stops it, because the activity is
        // going away.
        SoundPlayManager.getInstance().release();
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }


    @Override
    public int setResLayoutId() {
        return R.layout.activity_release_daka;
    }


    @Override
    public void showClassList(List<UserClassBean> allList) {
        // Each call builds a fresh object, which drops any earlier chooseList selection and keeps
        // only the full class list.
        localChooseClassBean = new LocalChooseClassBean();
        localChooseClassBean.allList = allList;
    }

    @Override
    public List<String> getPhotos() {
        return mPhotoAdapter.getData();
    }

    @Override
    public String getContent() {
        return etContentText.getText().toString();
    }

    @Override
    public String getTitleString() {
        return tvTitleEdit.getText().toString();
    }

    @Override
    public String getVoice() {
        return audioView.getUrl();
    }

    @Override
    public String getVoiceSecond() {
        // The duration is sent as its decimal string.
        return String.valueOf(audioView.getSoundDuration());
    }

    @Override
    public int getIsBonusPoint() {
        // Follows only the switch state, independent of isExist.
        return switchAddScore.isChecked() ? 1 : 0;
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public List<UserClassBean> getReleaseClassList() {
        // Both release lists come from the adapter, which holds the chooseList returned by
        // ChooseClassActivity.
        return mClassListAdapter.getReleaseClass();
    }

    @Override
    public List<ChooseClassStuBean> getReleaseClassStus() {
        return mClassListAdapter.getReleaseClassStus();
    }

    @Override
    public ChooseDakaModalBean getDakaModelBean() {
        return dakaModalBean;
    }

    @Override
    public void webUrl(HelpBean helpBean) {
        // The help row gets a click target only when help data is present; otherwise tapping it
        // does nothing.
        if (Helper.isNotEmpty(helpBean)) {
            helpStateLn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonWebActivity.startAty(helpBean.getTitle(), helpBean.getUrl());
                }
            });
        }

    }


    @Override
    public void onBackPressed() {

        // Leaves at once only when the title, content, photos and voice are all empty. Class
        // choices and picker settings do not count as edits, so changing only those still exits
        // without a prompt.
        if (TextUtils.isEmpty(tvTitleEdit.getText().toString())
                && TextUtils.isEmpty(etContentText.getText().toString())
                && Helper.isEmpty(getPhotos())
                && Helper.isEmpty(getVoice())) {
            super.onBackPressed();
        } else {
            showSaveDialog();
        }

    }

    private void showSaveDialog() {
        AgilityDialog dialog = new AgilityDialog.Buidler()
                .setTitle("提示")
                .setContent("已编辑的内容不会保存，\n确定退出吗？")
                .setConfirmListener(v -> {
                    // Confirming finishes the activity and discards the form without saving it.
                    finish();
                })
                .build();

        dialog.show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }


}
