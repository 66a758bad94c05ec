/*
 * Renders a RecyclerView's full content, including items that are off screen, into one tall bitmap
 * under a header view, and saves bitmaps as JPEG files that the media scanner is told about.
 * shotRecyclerView binds every adapter position into a fresh view holder and lays it out at the
 * list's width. It keeps each item's drawing cache in an LruCache, then stacks a header crop and
 * the item bitmaps top to bottom on a white canvas. The header crop is cut from the activity's
 * decor view drawing cache. save compresses and recycles the bitmap it is given. Callers share one
 * lazily created instance.
 */
package com.cmcc.amazingclass.lesson.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenShotUtils {

    private static ScreenShotUtils utils;

    private ScreenShotUtils() {

    }

    public static ScreenShotUtils getUtils() {
        // The first call creates the instance, and every later call returns the same object.
        if (utils == null) {
            utils = new ScreenShotUtils();
        }
        return utils;
    }

    public Bitmap shotRecyclerView(Activity activity, RecyclerView recyclerView, View top) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            // Capacity is one eighth of the max memory, counted in kilobytes.
            final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSize);
            for (int i = 0; i < size; i++) {
                // Each position gets a newly created and bound holder instead of a recycled one,
                // so rows that are not on screen are rendered too.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // The width is fixed to the list's width and the height is left unspecified, so
                // each row takes its natural height.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                // A null cache skips the row in both loops, but its height is still counted below,
                // which leaves a white band.
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                // For example, three rows of 100px and a 50px header give a 350px tall bitmap.
                height += holder.itemView.getMeasuredHeight();
            }
            Bitmap topBitmap = getBitmapByView(activity, top);
            if (topBitmap != null) {
                //加上顶部图
                height += topBitmap.getHeight();
            }
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            bigCanvas.drawColor(Color.WHITE);
            if (topBitmap != null) {
                bigCanvas.drawBitmap(topBitmap, 0, 0, paint);
                iHeight += topBitmap.getHeight();
                topBitmap.recycle();
            }
            // iHeight starts below the header, so with a 50px header and 100px rows, rows are
            // drawn at y=50, 150 and 250.
            for (int i = 0; i < size; i++) {
                Bitmap lBitmap = bitmapCache.get(String.valueOf(i));
                if (lBitmap == null) {
                    continue;
                }
                bigCanvas.drawBitmap(lBitmap, 0f, iHeight, paint);
                iHeight += lBitmap.getHeight();
                lBitmap.recycle();
            }
        }
        return bigBitmap;
    }

    /**
     * 获取View快照
     */
    private Bitmap getBitmapByView(Activity activity, View view) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bmp = decorView.getDrawingCache();
        if (bmp != null) {
            int height = view.getHeight();
            int width = view.getWidth();
            int[] locations = new int[2];
            view.getLocationOnScreen(locations);//x,y
            // Screen coordinates are used as pixel offsets into the decor bitmap, so a 1080x150
            // view at (0,200) yields rows 200 to 349.
            bmp = Bitmap.createBitmap(bmp, locations[0], locations[1], width, height);
        }
        return bmp;
    }

    /**
     * 保存bitmap到本地
     */
    public String save(Context context, Bitmap bitmap, String path) {
        File file = new File(path);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                // Parent directories are created only when the target file does not already exist.
                file.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            // The bitmap is recycled here, so the caller cannot draw or save it again afterwards.
            bitmap.recycle();
            fos.flush();
            fos.close();
        } catch (Exception e) {
            ToastUtils.showShort("保存失败");
            Log.d("ScreenShotUtils", "错误信息=" + e.getMessage());
            // On any failure the user sees a toast and the caller gets null instead of a path.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        String absolutePath = file.getAbsolutePath();
        if (!TextUtils.isEmpty(absolutePath)) {
            ToastUtils.showShort("已保存到本地相册");
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(new File(absolutePath));
            // The scan broadcast asks the media scanner to index the new file so it shows up in
            // the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }

        return absolutePath;
    }

}
