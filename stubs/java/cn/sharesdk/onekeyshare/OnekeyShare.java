/* Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), a share service that can't be had here, written
   from this app's calls: show(context) hands the title, text and link (and the image address, when no local image
   is given) to Android's own share sheet (ACTION_SEND chooser, titled with the chosen platform); a readable local
   image goes along as the shared stream. */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class OnekeyShare {
    private String platform, title, text, imageUrl, imagePath, url, titleUrl;

    public void setPlatform(String platform) { this.platform = platform; }
    public void disableSSOWhenAuthorize() { }
    public void setTitle(String title) { this.title = title; }
    public void setText(String text) { this.text = text; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public void setUrl(String url) { this.url = url; }
    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

    public void show(Context context) {
        StringBuilder body = new StringBuilder();
        String link = !TextUtils.isEmpty(url) ? url : titleUrl;
        boolean hasImage = !TextUtils.isEmpty(imagePath) && new File(imagePath).canRead();
        for (String part : new String[]{title, text, link, hasImage ? null : imageUrl}) {
            if (!TextUtils.isEmpty(part) && body.indexOf(part) < 0) body.append(body.length() > 0 ? "\n" : "").append(part);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(hasImage ? "image/*" : "text/plain");
        if (!TextUtils.isEmpty(title)) send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (hasImage) send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        Intent chooser = Intent.createChooser(send, platform != null ? platform : title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (RuntimeException ignored) {
            // Nothing on the device can share, or the platform refuses a file:// image.
        }
    }
}
