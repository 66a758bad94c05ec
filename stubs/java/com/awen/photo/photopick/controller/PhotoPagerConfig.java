/* Stand-in for the awen photo picker's PhotoPagerConfig (com.awen.photo.photopick.controller), written from this
   app's calls: Builder(activity)...build() opens the image at the given position of the list in the device's image
   viewer (ACTION_VIEW, image/*); the library's own pager, save button and open animation are not reproduced. */
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class PhotoPagerConfig {
    public static class Builder {
        private final Activity activity;
        private ArrayList<String> bigImageUrls = new ArrayList<>();
        private int position;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> urls) {
            bigImageUrls = urls == null ? new ArrayList<>() : urls;
            return this;
        }

        public Builder setSavaImage(boolean saveImage) {
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setOpenDownAnimate(boolean openDownAnimate) {
            return this;
        }

        public PhotoPagerConfig build() {
            if (!bigImageUrls.isEmpty()) {
                String url = bigImageUrls.get(Math.max(0, Math.min(position, bigImageUrls.size() - 1)));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivity(intent);
                } catch (RuntimeException ignored) {
                    // No image viewer on the device, or the platform refuses a file:// link.
                }
            }
            return new PhotoPagerConfig();
        }
    }
}
