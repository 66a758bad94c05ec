/*
 * Binds each check-in task to a card showing the relative creation time, class, title, optional
 * text and a status line. For running tasks the status line also shows a feedback icon and today's
 * punched/total count. Tapping the card opens the task detail by id. Tapping the status button of
 * a running task opens its record screen and redraws that card.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.TeacherDakaListItem;
import com.cmcc.amazingclass.work.ui.TeacherDakaDetailActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaRecordActivity;

public class TeacherDakaListAdapter extends BaseQuickAdapter<TeacherDakaListItem, BaseViewHolder> {
    public TeacherDakaListAdapter() {
        super(R.layout.layout_teacher_daka_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherDakaListItem item) {
        helper.setText(R.id.tv_daka_time, DateUtils.timeDiffTextWX(item.createTime));
        helper.setText(R.id.tv_class_name, item.className);
        helper.setText(R.id.tv_daka_title, item.title);
        // The text is set only when present, and the next line hides the view otherwise, so a
        // recycled card's old text never shows.
        if (Helper.isNotEmpty(item.content)) {
            helper.setText(R.id.tv_content_text, item.content);
        }
        helper.setGone(R.id.tv_content_text, Helper.isNotEmpty(item.content));
        // A feedBack of 1 picks ic_verify_2; any other value picks ic_verify_3.
        helper.setImageResource(R.id.img_work_verify_type, item.feedBack == 1 ?
                R.mipmap.ic_verify_2 : R.mipmap.ic_verify_3);
        // The icon and counts are hidden first and shown again only for status 1, so recycled
        // cards of other statuses don't keep them. For example, punchNum 12 and totalNum 30 show
        // "12" and "/30".
        helper.setGone(R.id.img_work_verify_type, false);
        helper.setGone(R.id.tv_verify_num, false);
        helper.setGone(R.id.tv_verify_total_num, false);

        switch (item.status) {
            case 1:// 进行中
                helper.setGone(R.id.img_work_verify_type, true);
                helper.setText(R.id.tv_work_verfy_type, "今日已打卡");
                helper.setGone(R.id.tv_verify_num, true);
                helper.setGone(R.id.tv_verify_total_num, true);
                helper.setText(R.id.tv_verify_num, item.punchNum + "");
                helper.setText(R.id.tv_verify_total_num, "/" + item.totalNum);
                break;
            case 2:// 今日无需打卡
                helper.setText(R.id.tv_work_verfy_type, "今日无需打卡");
                break;
            case 3:// 已结束
                helper.setText(R.id.tv_work_verfy_type, "已结束");
                break;
            case 4:// 未开始
                helper.setText(R.id.tv_work_verfy_type, "未开始");
                break;
        }
        helper.addOnClickListener(R.id.btn_start_status);
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TeacherDakaDetailActivity.class);
            intent.putExtra("punch_Task_Id", item.id);
            mContext.startActivity(intent);
        });
        helper.getView(R.id.btn_start_status).setOnClickListener(v -> {
            // Only running tasks respond. After the record screen opens, feedBack is set to 0 and
            // the card is rebound, so its icon switches to ic_verify_3.
            if (item.status == 1) {// 进行中
                TeacherDakaRecordActivity.startAty(item.status, 0L, item.id);
                item.feedBack = 0;
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
