/* Stand-in for Luban (top.zibin.luban), written from this app's calls: with(ctx).load(path or paths).get()
   compresses each image synchronously: decoded with a power-of-two inSampleSize so its long side is at most
   1280 px, then written as JPEG (quality 75) into the app's cache. Files of 100 KB or less, and files that are
   not decodable images, are returned as they are. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280, IGNORE_KB = 100, QUALITY = 75;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Compresses every loaded image, in load order. */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) files.add(compress(path));
            return files;
        }

        /** Compresses the one image at path. */
        public File get(String path) throws IOException {
            return compress(path);
        }

        private static Bitmap decode(File file, BitmapFactory.Options opts) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!source.exists()) throw new IOException("no such image: " + path);
            if (source.length() <= IGNORE_KB * 1024L) return source;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            decode(source, opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0) return source;
            int sample = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) sample *= 2;
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = decode(source, opts);
            if (bitmap == null) return source;
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
