/*
 * Binds each weekly-report score record to one list row: the skill icon, a signed score coloured
 * by its sign, the skill name, a relative time, the reviewer line, optional text and an optional
 * grid of photos. Photo URLs arrive as one comma-separated string and are turned into PhotoBean
 * objects for a NineAdapter. A menu button is shown only on the current user's own records, and
 * clicks are passed to a listener that the hosting screen registers.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.week.bean.WeekReportScoreBean;
import com.lzy.ninegrid.NineGridView;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class WeekReportScoreAdapter extends BaseQuickAdapter<WeekReportScoreBean, BaseViewHolder> {



    public WeekReportScoreAdapter() {
        super(R.layout.item_week_report_score);
    }

    /**
     * Read when the button is clicked, not when the row is bound, so a listener set after rows are
     * shown still receives clicks; while it is null, clicks do nothing.
     */
    private OnHandlerScoreListener onHandlerScoreListener;



    public void setOnHandlerScoreListener(OnHandlerScoreListener onHandlerScoreListener) {
        this.onHandlerScoreListener = onHandlerScoreListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, WeekReportScoreBean item) {
        Glide.with(mContext).load(item.getSkillIconUrl() ).into((ImageView) helper.getView(R.id.img_skill_icon));
        // Only a positive score gets a "+" prefix and the theme colour; a score of 3 shows "+3分",
        // while -5 shows "-5分" and 0 shows "0分", both in text_color_9.
        int score = item.getScore();
        if(score > 0){
            helper.setText(R.id.tv_skill_score,"+" + score + "分");
            helper.setTextColor(R.id.tv_skill_score,mContext.getResources().getColor(R.color.text_color_theme));
        }else{
            helper.setText(R.id.tv_skill_score,score + "分");
            helper.setTextColor(R.id.tv_skill_score,mContext.getResources().getColor(R.color.text_color_9));

        }
        helper.setText(R.id.tv_skill_name,item.getSkillName());
        // The creation time is compared against the current clock at bind time, so the text is
        // only refreshed when the row is bound again.
        String timeText = DateUtils.timeDiffText(new Date(item.getCreateTime()), new Date(System.currentTimeMillis()));
        helper.setText(R.id.tv_score_time,timeText);
        helper.setText(R.id.tv_score_hint,"由" + item.getUserName() + "点评");
        String content = item.getContent();
        // Rows are recycled, so both branches set the visibility; empty content makes the text
        // view GONE and removes its space.
        if(Helper.isEmpty(content)){

            helper.setGone(R.id.tv_content,false);

        }else{
            helper.setGone(R.id.tv_content,true);
            helper.setText(R.id.tv_content,content);

        }

        //多图显示
        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        String contentUrls = item.getContentUrls();
        if(Helper.isNotEmpty(contentUrls)){
            nineGridView.setVisibility(View.VISIBLE);
            // "a.jpg,b.jpg" yields two PhotoBeans; trailing empty pieces are dropped by split, but
            // an empty piece in the middle still becomes an entry.
            String[] urls = contentUrls.split(",");
            List<PhotoBean> photoBeanList = new LinkedList<>();
            for (String url : urls) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoUrl(url);
                photoBeanList.add(photoBean);
            }



            NineAdapter adapter = new NineAdapter(mContext, photoBeanList);
            nineGridView.setAdapter(adapter);

        }else{
            nineGridView.setVisibility(View.GONE);

        }



        // For other users' records the button is INVISIBLE, not GONE, so the layout keeps its
        // space.
        helper.setVisible(R.id.btn_handler_menu,item.getUserId().equals(UserCacheUtils.getUserId()));
        // The listener is replaced on every bind so that a recycled row reports the item it
        // currently shows; the img_meun view, not the button itself, is passed as the view.
        helper.getView(R.id.btn_handler_menu).setOnClickListener(v -> {
            if(onHandlerScoreListener != null){
                View view = helper.getView(R.id.img_meun);
                onHandlerScoreListener.onHandlerScore(view,item);

            }
        });



    }


    /**
     * Implemented by the screen that owns the list; it receives the view to anchor a menu and the
     * clicked record.
     */
    public interface OnHandlerScoreListener{
        void onHandlerScore(View view, WeekReportScoreBean scoreBean);
    }

    @Override
    public void setNewData(@Nullable List<WeekReportScoreBean> data) {
        super.setNewData(data);

    }
}
