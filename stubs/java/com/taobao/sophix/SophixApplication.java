/* Stand-in for Sophix's SophixApplication (com.taobao.sophix), written from this app's calls: the stub application
   named in the manifest. It finds the application class given by @SophixEntry on one of its nested classes,
   creates it, attaches it to the same base context in attachBaseContext and runs its onCreate in onCreate, so the
   real application initialises the app. The real one shares this one's activity lifecycle callback list and
   package record, so callbacks it registers are run by the platform; memory and configuration calls are passed on. */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application real;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (Class<?> c = getClass(); c != null && real == null && c != SophixApplication.class; c = c.getSuperclass()) {
            for (Class<?> nested : c.getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry == null) continue;
                try {
                    real = (Application) entry.value().getDeclaredConstructor().newInstance();
                    Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                    attach.setAccessible(true);
                    attach.invoke(real, base);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot start " + entry.value().getName(), e);
                }
                break;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (real == null) return;
        for (String name : new String[]{"mActivityLifecycleCallbacks", "mLoadedApk"}) {
            try {
                Field f = Application.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(real, f.get(this));
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // A platform without the field: the real application keeps its own.
            }
        }
        real.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (real != null) real.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (real != null) real.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (real != null) real.onTrimMemory(level);
    }
}
