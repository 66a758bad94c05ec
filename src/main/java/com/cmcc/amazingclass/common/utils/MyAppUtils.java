/*
 * Inspects up to 100 running tasks from ActivityManager, either to find out whether any task was
 * started by a given package or to bring this app's own task to the front.
 */
package com.cmcc.amazingclass.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class MyAppUtils {

    /**
     * 判断app是否正在运行
     * @param context 上下文
     * @return 结果
     */
    public static boolean isAppRunning(Context context,String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        // With no tasks listed there is nothing to match, so the answer is false.
        if (list.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            // Matches on the base activity, the one that started the task, while setTopApp matches
            // on the top activity.
            if (info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置app为最前端应用，先台运行
     * @param context 上下文
     */
    public static void setTopApp(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : taskInfos) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                // Flag 0 asks for no extra behavior; only the first matching task is moved, then
                // the method returns.
                am.moveTaskToFront(info.id, 0);
                return;
            }
        }
    }

}
