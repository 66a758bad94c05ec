/*
 * Lets the user turn new-message sound and vibration on or off, stored through PushConfig. A
 * master switch reflects and drives both, and each sub-switch saves its own flag and plays a
 * sample sound or vibration when turned on.
 */
package com.cmcc.amazingclass.user.ui;

import android.widget.Switch;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.push.PushConfig;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseActivity;

public class NewMsgSettingActivity extends BaseActivity {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.swicth_hint)
    Switch swicthHint;
    @BindView(R.id.swicth_hint_sound)
    Switch swicthHintSound;
    @BindView(R.id.swicth_hint_shock)
    Switch swicthHintShock;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_new_msg_setting;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        //初始化数据
        boolean soundConfig = PushConfig.getSoundConfig();
        boolean shockConfig = PushConfig.getShockConfig();
        // The master starts on if either flag is on, e.g. sound true and vibration false gives an
        // on master.
        swicthHint.setChecked(soundConfig | shockConfig);
        swicthHintSound.setChecked(soundConfig);
        swicthHintShock.setChecked(shockConfig);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //声音震动开关
        swicthHint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked fires the sub-switch listeners when their state changes, so turning the
            // master on also plays the sample sound and vibration if they were off.
            swicthHintSound.setChecked(isChecked);
            swicthHintShock.setChecked(isChecked);
            // Disabling stops the sub-switches from being toggled while the master is off.
            swicthHintSound.setEnabled(isChecked);
            swicthHintShock.setEnabled(isChecked);
            // Writes both flags directly as well, so they match the master even when the
            // sub-switches did not change.
            PushConfig.cacheSoundConfig(isChecked);
            PushConfig.cacheShockConfig(isChecked);
        });
        //声音
        swicthHintSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Plays a sample only on enable, so turning it off stays silent.
            if (isChecked) PushConfig.playSystemSound(this);
            PushConfig.cacheSoundConfig(isChecked);
        });
        //震动
        swicthHintShock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Plays a sample vibration only on enable.
            if (isChecked) PushConfig.playSystemShock(this);
            PushConfig.cacheShockConfig(isChecked);
        });
    }

    public static void startAty() {
        ActivityUtils.startActivity(NewMsgSettingActivity.class);
    }
}
