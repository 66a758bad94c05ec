/*
 * Builds and shows a centered toast whose view is inflated from the toast_custom layout, with the
 * given hint written into its tv_hint text view.
 */
package com.cmcc.amazingclass.common.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.App;

public class CustomToast {
    /**
     * 弹出带有提示文字的自定义Toast
     */
    public static void showSuccessToast(String hint) {
        // The toast is built on the App instance rather than on an activity, so callers need no
        // context of their own.
        Toast toast = new Toast(App.getInstance());
        //获取LayoutInflater对象
        LayoutInflater inflater = LayoutInflater.from(App.getInstance());
        //由layout文件创建一个View对象
        View layout = inflater.inflate(R.layout.toast_custom, null);
        //实例化TextView对象
        TextView desc = (TextView) layout.findViewById(R.id.tv_hint);
        desc.setText(hint);
        toast.setView(layout);
        //让Toast显示在中间
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
}
