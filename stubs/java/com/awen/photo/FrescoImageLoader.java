/* Stand-in for the awen photo picker's FrescoImageLoader (com.awen.photo), written from this app's calls: init sets
   up Fresco (the real library on the class path) for the app's drawee views (the bar color was for the library's own
   picker screens, which the stand-ins do not have); clearMemoryCaches empties Fresco's memory caches. */
package com.awen.photo;

import android.content.Context;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

public final class FrescoImageLoader {
    private FrescoImageLoader() {
    }

    public static void init(Context context, int toolbarBackgroundColorRes) {
        try {
            // A host without the app's native library folder (Robolectric) loads no native code.
            if (context.getApplicationInfo().nativeLibraryDir == null) SoLoader.setInTestMode();
            if (!Fresco.hasBeenInitialized()) Fresco.initialize(context.getApplicationContext());
        } catch (Throwable t) {
            // Fresco needs its native image libraries; without them drawee views stay empty.
            Log.w("FrescoImageLoader", "Fresco not initialised", t);
        }
    }

    public static void clearMemoryCaches() {
        if (Fresco.hasBeenInitialized()) Fresco.getImagePipeline().clearMemoryCaches();
    }
}
