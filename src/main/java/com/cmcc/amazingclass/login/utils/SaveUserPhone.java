/*
 * Restores the last phone number typed into a field and then saves each later edit to preferences.
 */
package com.cmcc.amazingclass.login.utils;

import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;

public class SaveUserPhone {

    public static final String KEU_USER_PHONE = "KEU_LOGIN_USER_PHONE";

    public static void SaveUserPhone(EditText phoneNumber) {

       // Defaults to an empty string, so the field starts blank when nothing has been saved.
       String phone = SPUtils.getInstance().getString(KEU_USER_PHONE, "");

       phoneNumber.setText(phone);

       // The listener is added after setText, so restoring the text does not write it back; each
       // later change is stored, including clearing the field to empty.
       phoneNumber.addTextChangedListener(new OnTextChangedListener() {
           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               SPUtils.getInstance().put(KEU_USER_PHONE, s.toString());
           }
       });

   }
}
