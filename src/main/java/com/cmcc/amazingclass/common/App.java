/*
 * Application subclass that sets app-wide defaults and starts third-party SDKs only in the main
 * process. Loading the class installs default pull-to-refresh header and footer factories.
 * attachBaseContext installs MultiDex before anything else runs. onCreate looks up the current
 * process name and calls init only when that name equals the package name, so other processes skip
 * SDK setup. init stores the singleton, then sets up token-expiry handling, push, maps, sharing,
 * sound, image loading, analytics and object storage; initBUgly is a separate static entry that
 * init does not call.
 */
package com.cmcc.amazingclass.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.awen.photo.FrescoImageLoader;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.push.PushConfig;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.nine.NineImageLoader;
import com.cmcc.amazingclass.skill.utils.SoundPoolUtils;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.common.TokenException;
import com.lzy.ninegrid.NineGridView;
import com.mob.MobSDK;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class App extends Application {

    /**
     * Assigned only inside init, so getInstance returns null in non-main processes and before
     * onCreate has run.
     */
    private static App mInstance;

    private static final String TAG = "Application";

    //设置全局默认的刷新头和加载尾
    static {
        // Each new SmartRefreshLayout gets a PhoenixHeader with white primary colours and a
        // ClassicsFooter with 20-unit drawables.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, android.R.color.white);
            return new PhoenixHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context)
                .setDrawableSize(20));
    }

    public static App getInstance() {
        return mInstance;
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }



    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 注意: ProcessName 一定要与你定义的包名一致，否则初始化 SDK 会失败。
         */
        String processName = getProcessName(this, android.os.Process.myPid());
        // A null name means no process entry was found, and init is skipped.
        if (processName != null) {
            boolean defaultProcess = processName.equals(getPackageName());
            if (defaultProcess) {
                //如果是默认的进程名称则认定是默认进程，进行初始化
                init();
            }
        }
    }


    /**
     * 判断当前的进程名
     */
    public static String getProcessName(Context cxt, int pid) {
        // Scans the running app processes for the entry whose pid matches; returns null when the
        // list is null or no pid matches.
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }


    private void init() {
        // Assigned first, so code that runs after this line in startup can use getInstance.
        mInstance = this;
        Utils.init(this);
        initLeakCanary(this);
        initPush(this);
        // Registers TokenExpire, so an expired token ends in TokenUtils.tokenLoseEfficacy.
        TokenException.getInstance().setTokenExpire(new TokenExpire());
        //在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(this);
        MobSDK.init(this);
        SoundPoolUtils.getInstance().init(this);
        SoundPlayManager.getInstance().init(this);
        FrescoImageLoader.init(this, R.color.status_bar_color);
        NineGridView.setImageLoader(new NineImageLoader());
        handlerTimeoutException();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

        OssManager.getInstance().init(this);

    }

    private void initLeakCanary(@NonNull Application application) {
    }

    private void initPush(Application application) {
        // Debug logging is switched off before JPush starts, and PushConfig.initConfig runs only
        // after JPushInterface.init.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(application);
        PushConfig.initConfig();
    }


    /**
     * All Beta fields are set before Bugly.init, so the upgrade settings are already in place when
     * it runs; the start delay is 3*1000 = 3000 ms and the check period is 15*1000 = 15000 ms.
     */
    public static void initBUgly(Context context) {
        /*
        Bugly升级相关配置
         */
        //初始化弹框界面
        Beta.upgradeDialogLayoutId = R.layout.dialog_upgrade;
        //初始化后自动检查升级，默认true
        Beta.autoCheckUpgrade = true;
        //设置启动延时为3秒
        Beta.initDelay = 3 * 1000;
        //设置通知栏大图标，largeIconId为项目中的图片资源；
        Beta.largeIconId = R.mipmap.ic_launcher_logo;
        //设置状态栏小图标，smallIconId为项目中的图片资源id;
        Beta.smallIconId = R.mipmap.ic_launcher_logo;
        //是否显示消息通知
        Beta.enableNotification = true;
        //bugly检查更新周期，毫秒
        Beta.upgradeCheckPeriod = 15 * 1000;

        // 设置apk保存路径
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        //关闭热更新
        Beta.enableHotfix = false;

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        //该第三个参数设置为true则在调试中经常出现Bugly堆栈异常。属于bugly内部bug
        Bugly.init(context, BaseConstant.BUGLY_APP_ID, false, strategy);
    }

    /**
     * 停止FinalizerWatchdogDaemon，避免
     * java.util.concurrent.TimeoutException
     */
    public static void handlerTimeoutException() {
        // From Android P onward the method returns at once and leaves the daemon running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }

        try {
            // Loads the finalizer watchdog daemon class by reflection, gets the stop method
            // declared on its superclass and the static INSTANCE field, then calls stop on that
            // instance; any Throwable, such as a missing class or member, is swallowed so startup
            // goes on.
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            Method method = clazz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);

            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);

            Object obj = field.get(null);
            method.invoke(obj);

        } catch (Throwable e) {
        }
    }

}
