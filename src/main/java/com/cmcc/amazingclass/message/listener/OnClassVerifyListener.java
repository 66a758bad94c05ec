/*
 * Callback pair through which a class verification message is handed back on agree or on pass.
 */
package com.cmcc.amazingclass.message.listener;

import com.cmcc.amazingclass.common.bean.ClassVerifyMsgBean;

public interface OnClassVerifyListener {

    void onAgree(ClassVerifyMsgBean bean);
    void onPass(ClassVerifyMsgBean bean);
}
