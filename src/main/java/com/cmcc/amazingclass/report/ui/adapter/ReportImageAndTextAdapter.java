/*
 * Renders evaluation entries with the teacher's avatar and name, the time since scoring, and
 * optional text, voice clip and nine-cell photo grid. Empty parts are set to GONE so the row
 * collapses. Each entry's menu button is shown only when the host enabled deletion through
 * setNewData(list, true) and the entry's userId matches the cached user id. Tapping the button
 * passes the menu icon view and the bean to OnHandlerInmAndTextListener.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.report.bean.ImageAndTextScoreBean;
import com.lzy.ninegrid.NineGridView;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ReportImageAndTextAdapter extends BaseQuickAdapter<ImageAndTextScoreBean, BaseViewHolder> {

    /**
     * Set only through setNewData(list, flag). While it is false every menu button stays hidden.
     */
    private boolean isHolderDelete = false;

    public ReportImageAndTextAdapter() {
        super(R.layout.item_report_img_and_text);
    }
    private OnHandlerInmAndTextListener onHandlerInmAndTextListener;

    public void setOnHandlerInmAndTextListener(OnHandlerInmAndTextListener onHandlerInmAndTextListener) {
        this.onHandlerInmAndTextListener = onHandlerInmAndTextListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, ImageAndTextScoreBean item) {
        //老师头像
        Glide.with(mContext).load(item.getUserIconUrl()).into((ImageView) helper.getView(R.id.img_teacher_head));
        //老师名字
        helper.setText(R.id.tv_teacher_name, item.getUserName());
        //时间
        helper.setText(R.id.tv_date, DateUtils.timeDiffText(new Date(item.getScoreTime()), new Date(System.currentTimeMillis())));
        //文本内容
        String content = item.getContent();
        // Visibility is set in both branches because rows are recycled: a row that once hid its
        // text must show it again.
        TextView tvContent = helper.getView(R.id.tv_content);

        if (Helper.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        //语音内容
        {
            String voiceUrl = item.getVoice();
            AudioView audioView = helper.getView(R.id.audio_view);
            // Same pattern as the text: hidden when there is no voice URL. Otherwise the close
            // button is hidden and the clip is bound with its length and this row's adapter
            // position.
            if (Helper.isEmpty(voiceUrl)) {
                audioView.setVisibility(View.GONE);
            } else {

                audioView.setVisibility(View.VISIBLE);
                audioView.hideCloseBtn();

                audioView.setSoundResource(voiceUrl,item.getVoiceSecond(),helper.getAdapterPosition());
            }
        }

        //图片内容
        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        String photo = item.getImages();
        if (Helper.isNotEmpty(photo)) {
            nineGridView.setVisibility(View.VISIBLE);
            // Images arrive as one comma-separated string. For example, "a.jpg,b.jpg" becomes two
            // PhotoBeans in that order, and split drops trailing empty pieces, so "a.jpg," gives
            // one.
            String[] photos = photo.split(",");

            List<PhotoBean> photoBeans = new LinkedList<>();

            for (String s : photos) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoUrl(s);
                photoBeans.add(photoBean);
            }

            // A fresh NineAdapter is set on each bind so a recycled grid shows only this entry's
            // photos.
            nineGridView.setAdapter(new NineAdapter<PhotoBean>(mContext, photoBeans));
        } else {
            nineGridView.setVisibility(View.GONE);
        }
        //菜单
        helper.setVisible(R.id.btn_handler_menu, isHolderDelete && UserCacheUtils.getUserId().equals(String.valueOf(item.getUserId())));

        // setVisible above uses INVISIBLE, so a hidden menu button still takes up space. Clicks
        // pass img_meun, the icon inside the button, as the view handed to the listener.
        helper.getView(R.id.btn_handler_menu).setOnClickListener(view -> {
            if (onHandlerInmAndTextListener!=null){
                View v = helper.getView(R.id.img_meun);

                onHandlerInmAndTextListener.onHandlerInmAndText(v,item);
            }
        });
    }

    /**
     * The flag is stored before super.setNewData because that call refreshes the list, and convert
     * reads isHolderDelete while rebinding.
     */
    public void setNewData(@Nullable List<ImageAndTextScoreBean> data, boolean isHolderDelete) {
        this.isHolderDelete = isHolderDelete;
        super.setNewData(data);
    }
    public interface OnHandlerInmAndTextListener{
        void onHandlerInmAndText(View view, ImageAndTextScoreBean item);
    }
}
