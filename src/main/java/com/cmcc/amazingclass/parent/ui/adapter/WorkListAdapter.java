/*
 * Renders the parent's message feed. Each ParentDataBean becomes a card with a type icon, the
 * sender's avatar and name, a class name, optional text, an optional voice clip, an optional photo
 * grid, a relative time and a confirm button. Taps on the card, on the photo grid or on the button
 * go to the OnWorkListener set through setOnWorkListener, together with the row's layout position
 * and its item. With no listener set, these taps do nothing. Each optional part is shown or hidden
 * on every bind so that recycled views are reset.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.listener.OnWorkListener;
import com.lzy.ninegrid.NineGridView;

import java.util.Date;
import java.util.List;

public class WorkListAdapter extends BaseQuickAdapter<ParentDataBean, BaseViewHolder> {


    public void setOnWorkListener(OnWorkListener onWorkListener) {
        this.onWorkListener = onWorkListener;
    }
    /**
     * Stays null until setOnWorkListener is called, and every callback below checks it before use.
     * It can be set after rows are bound, because the lambdas read the field only when a tap
     * happens.
     */
    private OnWorkListener onWorkListener;
    public WorkListAdapter() {
        super(R.layout.item_parent_work_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, ParentDataBean item) {

        // A type other than 1 or 2 matches no case, so this bind sets no icon.
        int type=item.getType();//1是作业，2是通知
        switch (type){

            case 1:
                helper.setImageResource(R.id.img_tpye_icon,R.mipmap.ic_msg_work);
                break;
            case 2:

                helper.setImageResource(R.id.img_tpye_icon,R.mipmap.ic_msg_notify);
                break;


        }

        ImageView imageView=helper.getView(R.id.img_user_head);
        Glide.with(this.mContext).load(item.getIcon_url()).into(imageView);

        helper.setText(R.id.tv_user_name,item.getUserName());

        helper.setText(R.id.tv_calss_name,item.getClassName());



        String content= item.getContent();
        // setVisible(false) makes the view INVISIBLE, so an empty message still takes up its space
        // in the card.
        if(Helper.isEmpty(content)){

            helper.setVisible(R.id.tv_content,false);
        }else {

            helper.setVisible(R.id.tv_content,true);
            helper.setText(R.id.tv_content,content);
        }




        AudioView audioView=helper.getView(R.id.audio_view);
        // The close button is hidden because the feed only plays the clip. The clip itself is
        // shown only when a voice source is present.
        audioView.hideCloseBtn();
        String vioce= item.getVoice();

        if (Helper.isEmpty(vioce)){

            audioView.setVisibility(View.GONE);
        }else {
            audioView.setVisibility(View.VISIBLE);
            // Passes the clip source, its length in seconds and this row's adapter position to the
            // audio view.
            audioView.setSoundResource(vioce,item.getVoiceSecond(),helper.getAdapterPosition());
        }


        List nine_list= item.getPhotos();
        NineGridView nineGridView=helper.getView(R.id.nine_grid_view);
        if(Helper.isEmpty(nine_list)){

            nineGridView.setVisibility(View.GONE);
        }else {

            // The grid's tap callback reports the same event as a tap on the card, so both open
            // the detail for this item.
            NineAdapter nineAdapter = new NineAdapter(this.mContext,nine_list, 3);
            nineGridView.setAdapter(nineAdapter);
            nineGridView.setVisibility(View.VISIBLE);

            nineAdapter.setStartDetailed(()->{

                if (onWorkListener!=null){
                    // getLayoutPosition is read when the tap happens, not when the row is bound.
                    // It therefore follows rows that have moved since they were bound.
                    onWorkListener.onWorkDetail(helper.getLayoutPosition(),item); }
            });

        }

        // The create time is treated as milliseconds since the epoch, because it is wrapped in a
        // java.util.Date.
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(item.getCreateTime())));



        Button button=helper.getView(R.id.confirm_button);

        button.setOnClickListener(v->{

            if (onWorkListener!=null) onWorkListener.onWorkVerify(helper.getLayoutPosition(),item);
        });

        // A value of 2 gives a disabled, transparent button. Any other value, such as 0 or 1,
        // gives an enabled button with a white label on shape_bg_07. Both branches set the enabled
        // state, text, colour and background, so a recycled button never keeps the state from its
        // previous item.
        int verify=item.getVerify();//是否已确认

        if (verify==2){


            button.setEnabled(false);
            button.setText("已确认");
            button.setTextColor(this.mContext.getResources().getColor(R.color.text_color_theme));
            button.setBackgroundResource(R.color.transparent);
        }else {


            button.setEnabled(true);
            button.setText("点击确认");
            button.setTextColor(this.mContext.getResources().getColor(R.color.text_color_white));
            button.setBackgroundResource(R.drawable.shape_bg_07);
        }






        // A tap anywhere on the card opens the detail, the same as a tap on the grid.
        helper.itemView.setOnClickListener(v->{

            if (onWorkListener!=null) onWorkListener.onWorkDetail(helper.getLayoutPosition(),item);
        });


    }
}
