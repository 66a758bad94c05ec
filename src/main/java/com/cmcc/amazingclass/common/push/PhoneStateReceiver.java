/*
 * On any phone broadcast, SoundPlayManager playback is stopped first. An outgoing-call broadcast
 * then reads the ordered broadcast's result data. Any other broadcast posts a PhoneStateEvent and
 * reads the call state and incoming number.
 */
package com.cmcc.amazingclass.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.cmcc.amazingclass.common.push.bean.PhoneStateEvent;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;

public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stopping comes before the action check, so audio halts for outgoing calls and for every
        // state change alike.
        SoundPlayManager.getInstance().stop();
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            getResultData();
        } else {
            // Posted before the state is read, so subscribers hear about ringing, idle and
            // off-hook alike.
            EventBusTool.postEvent(new PhoneStateEvent());
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            String inComingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {

            } else if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {

            } else if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {

            }
        }
    }
}
