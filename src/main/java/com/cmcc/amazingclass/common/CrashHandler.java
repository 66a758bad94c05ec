/*
 * Process-wide uncaught-exception handler, kept as a lazily created singleton, that swallows a
 * TimeoutException thrown on the FinalizerWatchdogDaemon thread and passes every other uncaught
 * exception on. init must run first: it saves the previous default handler and registers this one
 * in its place.
 */
package com.cmcc.amazingclass.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeoutException;

public class CrashHandler implements Thread.UncaughtExceptionHandler{
    private Thread.UncaughtExceptionHandler mDefautHandler;

    private CrashHandler(){}
    public static CrashHandler getInstance(){
        return Halder.mCrashHandler;
    }

    public void init(Context context){
        this.mContext = context;
        mDefautHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    private Context mContext;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Only this exact thread name and exception type is logged and dropped; when there was no
        // previous handler, every other exception is dropped as well.
        if(t.getName().equals("FinalizerWatchdogDaemon")&& e instanceof TimeoutException){
            Log.e("uncaughtException","------------TimeoutException------------------------");

        }else {
            if (mDefautHandler != null) {
                mDefautHandler.uncaughtException(t, e);
            }

        }
    }

    @SuppressLint("StaticFieldLeak")
    private final static class Halder{
        private final static CrashHandler mCrashHandler = new CrashHandler();
    }


}
