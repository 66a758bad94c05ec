/*
 * Uploads local files to and downloads images from the bucket named in BaseConstant, using the
 * Alibaba OSS Android SDK asynchronously. Uploads report progress, success and failure to a single
 * listener stored in the service. Downloads derive an object key from the image path, stream the
 * object into a local file, show a toast and ask the media scanner to index the file. Set the
 * listener before starting an upload, because each SDK callback reads the field only when it
 * fires.
 */
package com.cmcc.amazingclass.common.oss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.utils.PathUtils;
import com.velradex.core.common.BaseConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OssService {
    /**
     * One listener shared by every upload from this instance. Events always go to whichever
     * listener was set most recently, and a null listener silently drops them.
     */
    private ProgressCallback progressCallback;

    /**
     * Starts an upload and returns at once; the outcome arrives later through the listener. Only a
     * missing client reports onUploadFailure. An empty key or an empty file path returns without
     * notifying anyone.
     */
    public void beginupload(final OSSClient oss, final String objectKey, final String uploadFilePath) {
        if (oss == null) {
            if (progressCallback != null) {
                progressCallback.onUploadFailure();
            }
            return;
        }
        if (objectKey == null || objectKey.equals("")) {
            return;
        }
        String url = objectKey;
        //构造上传请求
        PutObjectRequest put = new PutObjectRequest(BaseConstant.BUCKET_NAME, url, uploadFilePath);
        // This check runs after the request is built, so an empty path returns here without the
        // request ever being sent.
        if (uploadFilePath == null || uploadFilePath.equals(""))
            return;
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("aliyun oos", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Converts bytes to a percentage, for example 512 of 2048 bytes gives 25.0. The
                // multiplication by 1.0 forces double division, because long division would round
                // every partial value down to zero.
                double percent = currentSize * 1.0 / totalSize * 100;
                if (progressCallback != null) {
                    progressCallback.onProgressCallback(percent);
                }
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("aliyun oos", "onSuccess....");
                if (progressCallback != null) {
                    progressCallback.onUploadSuccess(request, result);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.d("aliyun oos", "UploadFailure....");
                if (progressCallback != null) {
                    progressCallback.onUploadFailure();
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    Log.d("aliyun oos", "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n  *例如，当网络不可用时，这个异常将被抛出");
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.d("aliyun oos", "UploadFailure：表示在OSS服务端发生错误");
                    Log.d("aliyun oos", "ErrorCode:" + serviceException.getErrorCode());
                    Log.d("aliyun oos", "RequestId:" + serviceException.getRequestId());
                    Log.d("aliyun oos", "HostId" + serviceException.getHostId());
                    Log.d("aliyun oos", "RawMessage" + serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * 从阿里云服务器下载图片并保存到手机相册
     */
    public OSSAsyncTask downImageAsync(final Context context, final String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        // Drops everything up to and including the first slash at or after index 20. For example,
        // if that slash is at index 30, the key starts at index 31. If there is no such slash,
        // indexOf returns -1, so the key is the whole path.
        String objectKey = imagePath.substring(imagePath.indexOf("/", 20) + 1);
        Log.d("jjf", "objectKey=" + objectKey);
        //创建下载文件请求
        GetObjectRequest get = new GetObjectRequest(BaseConstant.BUCKET_NAME, objectKey);
        //异步下载
        OSSAsyncTask task = OssManager.getInstance().getOss().asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                Log.d("jjf", "下载成功");
                Log.d("Content-Length", "" + result.getContentLength());
                // The local target file is derived from the same remote path, so the same image
                // always writes to the same file.
                final String comImagePath = PathUtils.getComImagePath(imagePath);
                InputStream inputStream = result.getObjectContent();
                byte[] buffer = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(comImagePath);
                    // Copies the object in 2048-byte chunks until read returns -1 at the end of
                    // the stream.
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 处理下载的数据
                        fos.write(buffer, 0, len);
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("下载成功");
                        }
                    });
                    inputStream.close();
                    fos.close();
                    // 通知媒体库扫描新文件
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(comImagePath))));
                    Log.d("path", "path===" + comImagePath);

                } catch (IOException e) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("jjf", "错误=");
                            ToastUtils.showShort("下载失败");
                        }
                    });
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                ToastUtils.showShort("下载失败");
                Log.d("jjf", "下载失败");
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("jjf", "错误=" + serviceException.getErrorCode());
                    Log.e("jjf", "错误=" + serviceException.getRawMessage());

                }
            }
        });
        return task;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Upload listener. onProgressCallback receives a value from 0 to 100, and onUploadFailure also
     * fires when beginupload is called with a null client.
     */
    public interface ProgressCallback {
        void onProgressCallback(double percent);

        void onUploadFailure();

        void onUploadSuccess(PutObjectRequest request, PutObjectResult result);
    }

}
