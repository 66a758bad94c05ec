/*
 * Shows ChooseDakaModalBean items as rows of an icon and a title. Each icon is loaded through the
 * shared ImageManager with the NARMOL image type, and each title is written to choose_title.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;

public class ChooseDakaModalAdapter extends BaseQuickAdapter<ChooseDakaModalBean, BaseViewHolder> {
    public ChooseDakaModalAdapter() {
        super(R.layout.layout_daka_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseDakaModalBean item) {
        ImageView imageView = helper.getView(R.id.choose_image);
        ImageManager.getInstance().loadImage(mContext, imageView,
                item.icon, ImageManager.ImageType.NARMOL);
        helper.setText(R.id.choose_title, item.title);
    }
}
