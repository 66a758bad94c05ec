/* Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity), written from this app's calls: without a
   crop UI it takes the largest centred area of the source with the requested aspect ratio, scales it down to the
   maximum size, writes it to the destination (PNG for a .png name, else JPEG), and finishes with RESULT_OK and the
   destination, or UCrop.RESULT_ERROR when the source can't be read or written. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT), output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            crop(source, output, in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0), in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0),
                    in.getIntExtra(UCrop.EXTRA_MAX_X, 0), in.getIntExtra(UCrop.EXTRA_MAX_Y, 0));
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Uri source, Uri output, float ax, float ay, int maxW, int maxH) throws IOException {
        Bitmap src;
        try (InputStream is = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath())
                : getContentResolver().openInputStream(source)) {
            src = BitmapFactory.decodeStream(is);
        }
        if (src == null) throw new IOException("not an image: " + source);
        int w = src.getWidth(), h = src.getHeight();
        if (ax > 0 && ay > 0) {
            if (w * ay > h * ax) w = Math.round(h * ax / ay);
            else h = Math.round(w * ay / ax);
        }
        float scale = 1f;
        if (maxW > 0) scale = Math.min(scale, maxW / (float) w);
        if (maxH > 0) scale = Math.min(scale, maxH / (float) h);
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        Bitmap out = scale < 1f ? Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(w * scale)),
                Math.max(1, Math.round(h * scale)), true) : cut;
        boolean png = String.valueOf(output.getLastPathSegment()).toLowerCase().endsWith(".png");
        try (OutputStream os = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            if (os == null || !out.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os))
                throw new IOException("cannot write " + output);
        }
    }
}
