/*
 * Downloads an image through Glide on an RxJava io thread, then, on a new thread, copies the
 * cached file to the fixed path from PathUtils, replacing any earlier file, and broadcasts a
 * media-scanner request for it. The copy step shows a toast and reports success or failure to the
 * optional listener. A failed download is reported by the error callback instead. The class is
 * reached through one lazily created instance.
 */
package com.cmcc.amazingclass.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.lesson.listener.OnFileDownloadListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownImgUtils {
    private static DownImgUtils utils = null;

    private DownImgUtils() {

    }

    /**
     * Creates the instance on first call and returns that same instance afterwards.
     */
    public static DownImgUtils getUtils() {
        if (utils == null) {
            utils = new DownImgUtils();
        }
        return utils;
    }

    /**
     * 下载图片
     */
    @SuppressLint("CheckResult")
    public void downImg(Context context, String url, OnFileDownloadListener listener) {
        Observable.create((ObservableOnSubscribe<File>) e -> {
            // Blocks until Glide has fetched the image into its own cache for a 600 by 800 target;
            // if get() throws, control goes to the throwable handler below.
            File imgFile = Glide.with(context).load(url).downloadOnly(600, 800).get();
            e.onNext(imgFile);//发射
            e.onComplete();//完成
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(fileImg -> {
            String comImgPath = PathUtils.getComImgPath();
            File cacheFIle = new File(comImgPath);
            // Removing the old file first leaves only the latest download at this path.
            if (cacheFIle.exists()) {
                //更新图片
                cacheFIle.delete();
            }
            // copy reports to the listener itself, so the broadcast below runs whether or not the
            // copy succeeded.
            copy(fileImg, cacheFIle, listener);
            // Asks the media scanner to index the copied file so it shows up in galleries.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(cacheFIle.getPath()));
            intent.setData(uri);
            context.sendBroadcast(intent);
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtils.showShort("下载失败");
            if (listener != null) {
                // Errors and other non-Exception throwables are wrapped, so the listener always
                // receives an Exception.
                listener.onFailure(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
            }
        });
    }

    public void copy(final File fileS, final File fileD, OnFileDownloadListener listener) {
        FileInputStream is = null;
        FileOutputStream os = null;
        try {
            is = new FileInputStream(fileS);
            os = new FileOutputStream(fileD);
            byte[] buffer = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            // Success is reported after every byte is written but before the streams are closed in
            // finally.
            ToastUtils.showShort("下载成功");
            if (listener != null) {
                listener.onSuccess(fileD.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("下载失败");
            if (listener != null) {
                listener.onFailure(e);
            }
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
