/* Stand-in for utilcode's ToastUtils (com.blankj.utilcode.util), written from this app's calls: a short
 * Toast on the main thread, replacing the previous one. */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        final CharSequence msg = text == null ? "null" : text;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) sToast.cancel();
                sToast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
                sToast.show();
            }
        });
    }

    public static void showShort(int resId) {
        showShort(Utils.getApp().getText(resId));
    }
}
