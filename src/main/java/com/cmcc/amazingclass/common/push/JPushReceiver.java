/*
 * Turns JPush broadcasts into app actions. When a notification arrives, the EXTRA_EXTRA JSON is
 * parsed into a NewMsgBean and posted as a NotifyEvent. When a notification is tapped, its status
 * picks one of three routes: status 100 goes to a teacher page jump, status 52 opens a parent
 * punch-task screen, and any other status only brings the app forward. The registration-ID action
 * asks JPush for the ID without keeping it, and custom messages are ignored.
 */
package com.cmcc.amazingclass.common.push;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.cmcc.amazingclass.common.push.bean.NewMsgBean;
import com.cmcc.amazingclass.common.push.event.NotifyEvent;
import com.cmcc.amazingclass.common.push.event.PushSkipPageEvent;
import com.cmcc.amazingclass.common.utils.MyAppUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.ui.SplashActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaDetailActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaListActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaNoReadMsgActivity;

import java.util.Map;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";
    /**
     * Set from the first Context passed to onReceive and kept for the life of this receiver
     * instance.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            JPushInterface.getRegistrationID(context);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//通知到来

            Log.e(TAG, "onReceive ---------------:" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            // The extra payload is JSON; every later branch reads its status, contentId and
            // linkValue from this bean.
            NewMsgBean newMsgBean = NewMsgBean.objectFromData(bundle.getString(JPushInterface.EXTRA_EXTRA));
            // The status is passed as well as the bean, so each subscriber can filter by
            // notification type.
            NotifyEvent.postEvent(newMsgBean.getStatus(), newMsgBean);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            NewMsgBean newMsgBean = NewMsgBean.objectFromData(bundle.getString(JPushInterface.EXTRA_EXTRA));
            // Example: a tap with status 52 matches NotifyType.JPUSH_PARENT_DAKA and goes to
            // parentOpenDakaAct; a status of 2 falls through to openNotify.
            int status = newMsgBean.getStatus();
            if (status == NotifyType.JPUSH_PAGE_DATA) {
                startNotifySkipPage(context, newMsgBean);
            } else if(status == NotifyType.JPUSH_PARENT_DAKA){
                parentOpenDakaAct(newMsgBean);
            } else {
                openNotify(context);
            }
        }
    }

    /**
     * Handles taps that need no target page. If the process is not running, the app is
     * cold-started at SplashActivity. If it is running in the background, its task is moved to the
     * front. If it is already in the foreground, nothing happens.
     */
    private void openNotify(Context context) {

        // The package name is hard-coded and must match the app's own package, or the app will
        // always be treated as not running.
        if (!MyAppUtils.isAppRunning(context, "com.cmcc.amazingclass")) {
            ActivityUtils.startActivity(SplashActivity.class);
        } else {
            if (!AppUtils.isAppForeground()){
                MyAppUtils.setTopApp(context);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void startNotifySkipPage(Context context, NewMsgBean newMsgBean) {
        //app不在运行
        if (!MyAppUtils.isAppRunning(context, "com.cmcc.amazingclass")) {
            // On a cold start no screen exists yet to receive an event, so the contentId travels
            // to SplashActivity in the launch bundle under KEY_PUSH_SETID.
            Bundle bundle = new Bundle();
            bundle.putInt(PushConstant.KEY_PUSH_SETID, newMsgBean.getContentId());
            ActivityUtils.startActivity(bundle, SplashActivity.class);
        } else {//运行中
            if (!AppUtils.isAppForeground()){
                MyAppUtils.setTopApp(context);
            }
            //老师主页面存在时，切换Tab
            if (ActivityUtils.isActivityExistsInStack(TeacherRootActivity.class)) {
                // The event is posted only when TeacherRootActivity is in the stack, because that
                // screen is the one that switches tabs; otherwise the app is just brought forward.
                PushSkipPageEvent.postEvent(newMsgBean.getContentId());
            }
            //通知后台已经查看了
            LessonModuleFactory.provideLessonService().confirmPushNotify(newMsgBean.getContentId() + "")
                    .subscribe(b -> {
                    });
        }
    }

    private void parentOpenDakaAct(NewMsgBean newMsgBean) {
        try {
            // linkValue is split into a map with the keys baseUrlPath, stuId and punchTaskId. A
            // missing key gives null.
            Map<String,String> map = StringUtils.getMapByString(newMsgBean.getLinkValue());
            String baseUrlPath = map.get("baseUrlPath");
            // If baseUrlPath is missing, switching on a null String throws NullPointerException,
            // which the catch below logs.
            switch (baseUrlPath) {
                case "magicclass://parent/PunchTasks":
                    // Integer.valueOf("12") gives 12. A missing or non-numeric stuId throws, and
                    // the error is logged rather than opening a screen.
                    ParentDakaListActivity.startAty(Integer.valueOf(map.get("stuId")));
                    break;
                case "magicclass://parent/PunchTask/detail":
                    ParentDakaDetailActivity.startAty(Integer.valueOf(map.get("stuId")),Integer.valueOf(map.get("punchTaskId")));
                    break;
                case "magicclass://parent/PunchTask/detail/messages":
                    ParentDakaNoReadMsgActivity.startAct(Integer.valueOf(map.get("stuId")),Integer.valueOf(map.get("punchTaskId")));
                    break;
                // Any path not listed here is ignored.
                default:
                    break;
            }
        } catch (Exception e) {
            Log.d("jjf","收到打卡信息出错="+e.getMessage());
        }
    }
}
