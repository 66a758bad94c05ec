/*
 * Holds one OSSClient for the whole app. getInstance returns a single OssManager built by the
 * holder class on first access, init builds the client on a background AsyncTask, and getOss hands
 * it out. Until that task finishes getOss returns null, so init must run early and callers must
 * allow for null.
 */
package com.cmcc.amazingclass.common.oss;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.velradex.core.common.BaseConstant;

public class OssManager {
    private OssManager() {

    }

    public static OssManager getInstance() {
        return Holder.mOssManager;
    }

    /**
     * The JVM initialises Holder only when getInstance first reads it, which gives lazy creation
     * without explicit locking.
     */
    private static final class Holder {
        private static final OssManager mOssManager = new OssManager();
    }

    private OSSClient oss;

    /**
     * Each call starts a new task whose client replaces any earlier one once it completes; init
     * itself returns before the client exists.
     */
    @SuppressLint("StaticFieldLeak")
    public void init(final Context context) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... arg0) {
                //在移动端建议使用STS的方式初始化OSSClient。
                OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(BaseConstant.ACCESS_KEY_ID, BaseConstant.ACCESS_KEY_SECRET);
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(8); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                oss = new OSSClient(context, BaseConstant.ENDPOINT, credentialProvider, conf);
                return null;
            }
        }.execute();

    }

    public OSSClient getOss() {
        return oss;
    }
}
