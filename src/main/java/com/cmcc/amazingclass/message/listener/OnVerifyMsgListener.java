/*
 * Same agree and pass callback pair as OnClassVerifyListener, but for SchoolVerifyMsgBean
 * messages.
 */
package com.cmcc.amazingclass.message.listener;

import com.cmcc.amazingclass.common.bean.SchoolVerifyMsgBean;

public interface OnVerifyMsgListener {
    void onAgree(SchoolVerifyMsgBean bean);
    void onPass(SchoolVerifyMsgBean bean);
}
