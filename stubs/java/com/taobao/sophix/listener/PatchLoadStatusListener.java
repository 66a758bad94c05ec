/* Stand-in for Sophix's patch status callback (com.taobao.sophix.listener), written from this app's calls. */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlerCode);
}
