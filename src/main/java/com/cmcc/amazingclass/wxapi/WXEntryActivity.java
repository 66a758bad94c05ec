/*
 * Receives WeChat's callbacks. In onCreate and onNewIntent, the incoming intent goes to the API
 * object from WXHelp.onRegister, which reports results through onResp. onResp passes on only an
 * authorization response with ERR_OK; cancelled or failed logins and other response types are
 * dropped, and onReq ignores requests.
 */
package com.cmcc.amazingclass.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.amazingclass.common.help.WXHelp;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.login.event.WXLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer to a login request arrives here; a granted authorization is posted as a
 * WXLoginEvent for the login screens.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXHelp.onRegister(this).handleIntent(getIntent(), this);
        // Finishes right after handing off the intent, so this activity never stays on screen.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXHelp.onRegister(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusTool.postEvent(new WXLoginEvent(((SendAuth.Resp) baseResp).code));
        }
    }
}
