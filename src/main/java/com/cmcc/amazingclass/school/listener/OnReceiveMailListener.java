/*
 * Two callbacks, each given an int check type and the mail bean it concerns.
 */
package com.cmcc.amazingclass.school.listener;

import com.cmcc.amazingclass.common.bean.ReceiveMailBean;

public interface OnReceiveMailListener {
    void onMailItem(int checkType, ReceiveMailBean receiveMailBean);

    void onVerifyMail(int checkType, ReceiveMailBean receiveMailBean);
}
