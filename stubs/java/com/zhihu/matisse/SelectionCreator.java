/* Stand-in for Matisse's SelectionCreator (com.zhihu.matisse), written from this app's calls: collects the
   settings and launches the system image picker, allowing several images when more than one may be chosen.
   Counting badges, theme and the camera tile belong to the library's own grid, which the system picker replaces. */
package com.zhihu.matisse;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    boolean countable, capture;
    CaptureStrategy captureStrategy;
    ImageEngine imageEngine;
    int themeId;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) { this.countable = countable; return this; }
    public SelectionCreator capture(boolean capture) { this.capture = capture; return this; }
    public SelectionCreator captureStrategy(CaptureStrategy strategy) { this.captureStrategy = strategy; return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { this.imageEngine = engine; return this; }
    public SelectionCreator theme(int themeId) { this.themeId = themeId; return this; }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public void forResult(int requestCode) {
        Matisse.maxSelectable = Math.max(1, maxSelectable);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) types[i++] = t.mimeType;
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        try {
            if (matisse.activity != null) matisse.activity.startActivityForResult(intent, requestCode);
            else matisse.fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
            // No picker on the device: nothing is chosen.
        }
    }
}
