/* Stand-in for Sophix's SophixManager (com.taobao.sophix), a hot-fix service that can't be had here, written from
   this app's calls: the set-up chain is accepted and initialize() loads no patch, so the listener is never called. */
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) { return this; }
    public SophixManager setAppVersion(String appVersion) { return this; }
    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) { return this; }
    public SophixManager setEnableDebug(boolean enable) { return this; }
    public SophixManager setEnableFullLog() { return this; }
    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) { return this; }

    public void initialize() {
    }
}
