/*
 * Binds one score record per list row: skill icon, signed score, skill name, relative time,
 * reviewer name, optional text and optional image grid, plus like or confirm controls that depend
 * on the role. The constructor fixes skillType and reads once whether the logged-in user is a
 * teacher. setNewData also decides whether the menu button may show, and it shows only on records
 * whose userId matches the cached user id. For non-teachers, tapping the like icon or confirm text
 * of an unconfirmed record reaches indexListener with the row position. The menu button reaches
 * onHandlerScoreListener with the record.
 */
package com.cmcc.amazingclass.report.ui.adapter;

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
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.report.bean.ReportScoreBean;
import com.lzy.ninegrid.NineGridView;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ReportScoreListAdapter extends BaseQuickAdapter<ReportScoreBean, BaseViewHolder> {

    /**
     * Stays false unless setNewData(data, true) is used, so the inherited one-argument setNewData
     * leaves every menu button hidden.
     */
    private boolean isHolderDelete = false;
    private int skillType;//技能项
    private boolean isTeacher;//是否是老师
    private OnClickIndexListener<ReportScoreBean> indexListener;
    private OnHandlerScoreListener onHandlerScoreListener;

    public void setOnHandlerScoreListener(OnHandlerScoreListener onHandlerScoreListener) {
        this.onHandlerScoreListener = onHandlerScoreListener;
    }

    public void setIndexListener(OnClickIndexListener<ReportScoreBean> indexListener) {
        this.indexListener = indexListener;
    }

    public ReportScoreListAdapter(int skillType) {
        super(R.layout.item_report_score);

        this.skillType = skillType;
        // Read only here, so an existing adapter does not see a later change of login type.
        isTeacher = UserCacheUtils.getUserLastLoginType() == 1;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReportScoreBean item) {
        //技能项图像
        Glide.with(mContext).load(item.getSkillIconUrl()).into((ImageView) helper.getView(R.id.img_skill_icon));

        //技能项分数
        int skillVlue = item.getSkillValue();
        // Positive values get a leading plus and the theme color. Zero and negatives fall to the
        // else branch unchanged: 3 gives "+3分", 0 gives "0分" and -2 gives "-2分".
        if (skillVlue > 0) {
            helper.setText(R.id.tv_skill_score, "+" + skillVlue + "分");
            helper.setTextColor(R.id.tv_skill_score, mContext.getResources().getColor(R.color.text_color_theme));
        } else if (skillVlue <= 0) {
            helper.setText(R.id.tv_skill_score, "" + skillVlue + "分");
            helper.setTextColor(R.id.tv_skill_score, mContext.getResources().getColor(R.color.text_color_9));
        }

        //技能项名称
        helper.setText(R.id.tv_skill_name, item.getSkillName());

        //点评或评价时间
        helper.setText(R.id.tv_score_time, DateUtils.timeDiffText(new Date(item.getScoreTime()), new Date(System.currentTimeMillis())));

        //由:姓名点评
        helper.setText(R.id.tv_score_hint, "由" + item.getUserName() + "点评");

        //描述
        String content = item.getContent();
        // An empty description removes the text view, and a present one restores it, so a recycled
        // row never keeps an older record's text.
        if (Helper.isEmpty(content)) {
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content, content);
        }

        //图片
        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        String images = item.getImages();
        // images is a comma-separated URL list: "a.jpg,b.jpg" becomes two PhotoBeans. A fresh
        // NineAdapter is set on every bind.
        if (Helper.isNotEmpty(images)) {
            nineGridView.setVisibility(View.VISIBLE);
            String[] list = images.split(",");
            List<PhotoBean> photoBeans = new LinkedList<>();
            for (String url : list) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoUrl(url);

                photoBeans.add(photoBean);
            }
            nineGridView.setAdapter(new NineAdapter<>(mContext, photoBeans));
        } else {
            nineGridView.setVisibility(View.GONE);
        }

        //是否处理菜单项显示
        helper.setVisible(R.id.btn_handler_menu, isHolderDelete && UserCacheUtils.getUserId().equals(String.valueOf(item.getUserId())));

        //点赞图标
        if (skillType == 1) {
            // Shown only when skillType is 1. The filled icon marks a record whose isVerify is 1.
            helper.setVisible(R.id.img_like, true);
            Glide.with(mContext).load(item.isVerify() == 1 ? R.mipmap.ic_album_up_give_s : R.mipmap.icon_like_no)
                    .into((ImageView) helper.getView(R.id.img_like));
        }

        //确认信息；1已确认；其他未确认
        if (skillType == 2) {
            // For skillType 2, teachers see the confirmation state as colored text. Parents see a
            // prompt to confirm, with a background that changes once the record is confirmed.
            helper.setVisible(R.id.right_sure_tv, true);

            if (isTeacher) {//老师
                helper.setText(R.id.right_sure_tv, item.isVerify() == 1 ? "已确认" : "未确认");
                helper.setTextColor(R.id.right_sure_tv, item.isVerify() == 1 ? mContext.getResources().getColor(R.color.app_theme_color) : mContext.getResources().getColor(R.color.text_color_11));
            } else {//家长
                helper.setText(R.id.right_sure_tv, item.isVerify() == 1 ? "已确认" : "点击确认");
                helper.setBackgroundRes(R.id.right_sure_tv, item.isVerify() == 1 ? R.drawable.shape_radius_13_solid_d : R.drawable.shape_bg_01);
            }
        }

        //事件绑定
        if (!isTeacher) {
            //点击图标事件，非老师点击图标，直接点赞或确认
            helper.getView(R.id.img_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These listeners are attached only for non-teachers. Confirmed records ignore
                    // taps. Otherwise the listener gets the adapter position, read at click time
                    // so it still matches the row after list changes.
                    if (item.isVerify() == 1) {
                        return;
                    } else {
                        if (indexListener != null) {
                            indexListener.onIndex(helper.getAdapterPosition(), item);
                        }
                    }
                }
            });

            helper.getView(R.id.right_sure_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follows the same rule as the like icon, so both controls forward the same
                    // event for unconfirmed records.
                    if (item.isVerify() == 1) {
                        return;
                    } else {
                        if (indexListener != null) {
                            indexListener.onIndex(helper.getAdapterPosition(), item);
                        }
                    }
                }
            });
        }

        //菜单点击事件
        helper.getView(R.id.btn_handler_menu).setOnClickListener(v -> {
            if (onHandlerScoreListener != null) {
                // The img_meun view, not the tapped button, is handed to the listener together
                // with the record.
                View moreView = helper.getView(R.id.img_meun);
                onHandlerScoreListener.onHandlerScore(moreView, item);
            }
        });
    }

    /**
     * Stores the flag before super.setNewData rebinds the rows, so convert already sees the new
     * value when it decides menu visibility.
     */
    public void setNewData(@Nullable List<ReportScoreBean> data, boolean isHolderDelete) {
        this.isHolderDelete = isHolderDelete;
        super.setNewData(data);
    }

    /**
     * Receives the menu view and the record when a visible menu button is tapped.
     */
    public interface OnHandlerScoreListener {
        void onHandlerScore(View view, ReportScoreBean value);
    }
}
