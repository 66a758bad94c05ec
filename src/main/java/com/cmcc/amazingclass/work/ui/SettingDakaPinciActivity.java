/*
 * Lets the user choose a repeat frequency for the bean passed in under the "bean" extra: every
 * day, every other day, workdays, weekends, or a custom set of weekdays. initViews reads the bean
 * and presets the radio buttons and weekday boxes from it. initEvent wires the radio group and the
 * seven checkboxes so each change writes frequencyType and frequencyName straight into that same
 * bean. The confirm menu item runs backResult, which validates the custom case, builds the display
 * string frequencyNameMyLocal and returns the bean. getFrequencyName fills stringList and
 * mySelfChooseNum, and getLocalShowString reads the count, so getFrequencyName must run before it.
 */
package com.cmcc.amazingclass.work.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;
import com.velradex.core.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the checkbox listener itself so all seven weekday boxes share one handler.
 */
public class SettingDakaPinciActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.choose_day_rg)
    RadioGroup chooseDayRg;
    @BindView(R.id.every_day)
    RadioButton everyDay;
    @BindView(R.id.every_other_day)
    RadioButton everyOtherDay;
    @BindView(R.id.work_day)
    RadioButton workDay;
    @BindView(R.id.weekend_day)
    RadioButton weekendDay;
    @BindView(R.id.myself_day)
    RadioButton myselfDay;
    @BindView(R.id.self_week_day_rg)
    LinearLayout selfWeekDayRg;
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.monday)
    CheckBox monday;
    @BindView(R.id.tuesday)
    CheckBox tuesday;
    @BindView(R.id.wednesday)
    CheckBox wednesday;
    @BindView(R.id.thursday)
    CheckBox thursday;
    @BindView(R.id.friday)
    CheckBox friday;
    @BindView(R.id.saturday)
    CheckBox saturday;
    @BindView(R.id.sunday)
    CheckBox sunday;
    /**
     * Read from the intent in initViews, then edited in place by every listener and sent back as
     * the result.
     */
    private ChooseDakaModalBean dakaModalBean;
    /**
     * Scratch list of checked weekday labels in Monday-to-Sunday order, rebuilt on each
     * getFrequencyName call.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Number of weekday boxes checked at the last getFrequencyName call; getLocalShowString reads
     * it to detect the all-seven case.
     */
    private int mySelfChooseNum;

    @Override
    protected void initViews() {
        super.initViews();

        // Back navigation finishes without calling setResult here, so only the confirm item
        // returns the bean.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The item from this menu is handled in initEvent and leads to backResult.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.confirm);

        dakaModalBean = (ChooseDakaModalBean) getIntent().getSerializableExtra("bean");
        //初始化默认选中数据
        if (Helper.isNotEmpty(dakaModalBean)) {
            // Types 1 to 4 are fixed presets; type 5 is the custom weekday choice, the only one
            // that shows the weekday row.
            switch (dakaModalBean.frequencyType) {
                case 1:
                    everyDay.setChecked(true);
                    break;
                case 2:
                    everyOtherDay.setChecked(true);
                    break;
                case 3:
                    workDay.setChecked(true);
                    break;
                case 4:
                    weekendDay.setChecked(true);
                    break;
                case 5:
                    myselfDay.setChecked(true);
                    selfWeekDayRg.setVisibility(View.VISIBLE);
                    // For type 5, frequencyName holds comma-separated weekday labels; each known
                    // label checks its box and unknown ones are ignored, so "星期一,星期五" checks
                    // monday and friday.
                    if (!TextUtils.isEmpty(dakaModalBean.frequencyName)) {
                        String[] split = dakaModalBean.frequencyName.split(",");
                        if (Helper.isNotEmpty(split) && split.length > 0) {
                            for (String s : split) {
                                switch (s) {
                                    case "星期一":
                                        monday.setChecked(true);
                                        break;
                                    case "星期二":
                                        tuesday.setChecked(true);
                                        break;
                                    case "星期三":
                                        wednesday.setChecked(true);
                                        break;
                                    case "星期四":
                                        thursday.setChecked(true);
                                        break;
                                    case "星期五":
                                        friday.setChecked(true);
                                        break;
                                    case "星期六":
                                        saturday.setChecked(true);
                                        break;
                                    case "星期天":
                                        sunday.setChecked(true);
                                        break;
                                }
                            }
                        }
                    }
                    break;
            }
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                backResult();
                return false;
            }
        });

        chooseDayRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset stores its type and fixed name, clears the custom display string
                // through resetWed, then falls out of the switch to hide the weekday row.
                switch (checkedId) {
                    case R.id.every_day:
                        dakaModalBean.frequencyType = 1;
                        dakaModalBean.frequencyName = "每天";
                        resetWed();
                        break;
                    case R.id.every_other_day:
                        dakaModalBean.frequencyType = 2;
                        dakaModalBean.frequencyName = "隔天";
                        resetWed();
                        break;
                    case R.id.work_day:
                        dakaModalBean.frequencyType = 3;
                        dakaModalBean.frequencyName = "工作日";
                        resetWed();
                        break;
                    case R.id.weekend_day:
                        dakaModalBean.frequencyType = 4;
                        dakaModalBean.frequencyName = "周末";
                        resetWed();
                        break;
                    case R.id.myself_day:
                        // Custom mode starts from an empty name and no checked days; unchecking a
                        // box that was checked fires onCheckedChanged, which recomputes
                        // frequencyName from the now-cleared boxes.
                        dakaModalBean.frequencyType = 5;
                        dakaModalBean.frequencyName = "";
                        monday.setChecked(false);
                        tuesday.setChecked(false);
                        wednesday.setChecked(false);
                        thursday.setChecked(false);
                        friday.setChecked(false);
                        saturday.setChecked(false);
                        sunday.setChecked(false);
                        selfWeekDayRg.setVisibility(View.VISIBLE);
                        // Returning here skips the hide below, leaving the weekday row visible.
                        return;
                }
                // Reached for the four presets, or for an id no case matches.
                selfWeekDayRg.setVisibility(View.GONE);
            }
        });
        monday.setOnCheckedChangeListener(this);
        tuesday.setOnCheckedChangeListener(this);
        wednesday.setOnCheckedChangeListener(this);
        thursday.setOnCheckedChangeListener(this);
        friday.setOnCheckedChangeListener(this);
        saturday.setOnCheckedChangeListener(this);
        sunday.setOnCheckedChangeListener(this);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_setting_daka_pinci;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // CompoundButton.setChecked only notifies listeners when the state actually changes, so
        // setting the same value here does not call this handler again.
        switch (buttonView.getId()) {
            case R.id.monday:
                monday.setChecked(isChecked);
                break;
            case R.id.tuesday:
                tuesday.setChecked(isChecked);
                break;
            case R.id.wednesday:
                wednesday.setChecked(isChecked);
                break;
            case R.id.thursday:
                thursday.setChecked(isChecked);
                break;
            case R.id.friday:
                friday.setChecked(isChecked);
                break;
            case R.id.saturday:
                saturday.setChecked(isChecked);
                break;
            case R.id.sunday:
                sunday.setChecked(isChecked);
                break;
        }
        // Rebuilt from all seven boxes rather than the one toggled, so frequencyName always
        // matches the full current selection.
        String frequencyName = getFrequencyName();
        dakaModalBean.frequencyName = frequencyName;
    }

    private String getFrequencyName() {
        // Both are reset first so repeated calls do not pile up labels or counts.
        stringList.clear();
        mySelfChooseNum = 0;
        if (monday.isChecked()) {
            stringList.add("星期一");
            mySelfChooseNum++;
        }
        if (tuesday.isChecked()) {
            stringList.add("星期二");
            mySelfChooseNum++;
        }
        if (wednesday.isChecked()) {
            stringList.add("星期三");
            mySelfChooseNum++;
        }
        if (thursday.isChecked()) {
            stringList.add("星期四");
            mySelfChooseNum++;
        }
        if (friday.isChecked()) {
            stringList.add("星期五");
            mySelfChooseNum++;
        }
        if (saturday.isChecked()) {
            stringList.add("星期六");
            mySelfChooseNum++;
        }
        if (sunday.isChecked()) {
            stringList.add("星期天");
            mySelfChooseNum++;
        }
        // The label list is turned into the single name string by StringUtils.
        return StringUtils.getStringList(stringList);
    }

    /**
     * A preset has no custom display string, so the local one is blanked whenever a preset is
     * picked.
     */
    private void resetWed() {
        //点其他按钮时,本地显示为空
        dakaModalBean.frequencyNameMyLocal = "";
    }

    private void backResult() {
        // Custom mode with no weekday checked is rejected with a toast, and the screen stays open.
        if (myselfDay.isChecked() && !monday.isChecked() && !tuesday.isChecked() && !wednesday.isChecked()
                && !thursday.isChecked() && !friday.isChecked() && !saturday.isChecked() && !sunday.isChecked()) {
            ToastUtils.showShort("请选择星期");
            return;
        }
        // getFrequencyName is called only to refresh mySelfChooseNum for getLocalShowString;
        // frequencyName itself is left as onCheckedChanged last set it.
        if (dakaModalBean.frequencyType == 5) {
            getFrequencyName();
            dakaModalBean.frequencyNameMyLocal = getLocalShowString();
        }
        Log.d("jjf", "frequencyName==" + dakaModalBean.frequencyName);
        Log.d("jjf", "frequencyNameMyLocal==" + dakaModalBean.frequencyNameMyLocal);
        Intent intent = new Intent();
        // The edited bean goes back under the same "bean" key it arrived with, and the result code
        // passed is RESULT_CANCELED.
        intent.putExtra("bean", dakaModalBean);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Builds a short label for custom days: all seven give "每天"; one day keeps its full label;
     * several keep one "星期" prefix and then only each day's remaining text. Example: "星期一,星期三"
     * splits into two parts, each loses its first two characters to give "一" and "三", and the
     * result is "星期一,三".
     */
    private String getLocalShowString() {
        String show;
        //如果7天都选了星期一~星期天,显示每天
        if (mySelfChooseNum == 7) {
            show = "每天";
        } else {
            String s = "";
            String[] split = dakaModalBean.frequencyName.split(",");
            // A single day is shown in full, for example "星期三".
            if (split.length == 1) {
                s = split[0];
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < split.length; i++) {
                    // Adds a comma before every part except the first, so the joined text has no
                    // leading separator.
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",");
                    }
                    // The first two characters are the "星期" prefix shared by every weekday label,
                    // which is added back once below.
                    stringBuffer.append(split[i].substring(2));
                }
                s = "星期" + stringBuffer.toString();
            }
            show = s;
        }
        return show;
    }
}
