/*
 * Loads banner images with Glide for the Banner widget and makes each page clickable, choosing
 * both the image and the click action by the item's type. A BannerBean opens its URL in
 * CommonWebActivity. A WorkAdvertBean opens its link through BaseMessageWebActivity along with its
 * link type. Items of any other type get no image and no listener.
 */
package com.cmcc.amazingclass.user.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.ui.web.BaseMessageWebActivity;
import com.cmcc.amazingclass.user.bean.BannerBean;
import com.cmcc.amazingclass.work.bean.WorkAdvertBean;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof BannerBean) {
            BannerBean bannerBean = (BannerBean) path;
            Glide.with(context).load(bannerBean.getImage()).into(imageView);
            // setOnClickListener replaces any listener the view already had, so an ImageView that
            // is reused always acts on the item it currently shows.
            imageView.setOnClickListener(v ->
                    CommonWebActivity.startAty(bannerBean.getTitle(),
                            bannerBean.getUrl(), true));
        } else if(path instanceof WorkAdvertBean) {
            // The bean is held in an effectively final local, so the click listener can capture
            // it.
            WorkAdvertBean workAdvertBean = (WorkAdvertBean) path;
            Glide.with(context).load(workAdvertBean.getBannerUrl()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share flag counts only when getIsShare() equals 1; any other value, such
                    // as 0 or 2, is passed as false.
                    BaseMessageWebActivity.startAty(workAdvertBean.getTitle(),
                            workAdvertBean.getLinkUrl(),
                            workAdvertBean.getLinkType(),
                            workAdvertBean.getIsShare() == 1);
                }
            });
        }
    }
}
