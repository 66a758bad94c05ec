/*
 * Binds a list of WorkBean rows to one of four layouts, one per item view type 1 to 4 as
 * registered in the constructor. convert sends each row to the method for its type, which fills in
 * the dates, class name, text, audio, photo grid and a footer with counts and an icon, using the
 * item and its WorkNoticeBean. Row taps and footer-button taps go to one optional
 * OnWorkListItemListener, set through setOnWorkListItemListener. While that listener is null,
 * nothing is forwarded. In work rows, and in punch rows with status 1, a footer-button tap also
 * clears the notice's teacher-check flag and rebinds the row so its icon changes.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.WorkNoticeBean;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.work.listener.OnWorkListItemListener;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;
import com.lzy.ninegrid.NineGridView;

public class WorkListAdapter extends CustomMultiItemQuickAdapter<WorkBean, BaseViewHolder> {
    /**
     * Receives row and footer-button taps and may be null. Every click lambda reads this field
     * when the tap happens, so a listener set after binding still gets later clicks.
     */
    private OnWorkListItemListener onWorkListItemListener;

    public WorkListAdapter() {
        // Starts with a null data list; rows come only from data supplied to the adapter later.
        super(null);
        // 1 作业, 2 通知, 3 评比, 4 打卡
        addItemType(1, R.layout.item_work_work);
        addItemType(2, R.layout.item_work_notify);
        addItemType(3, R.layout.item_work_shape);
        addItemType(4, R.layout.item_work_daka);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBean item) {
        // Each registered view type goes to its own bind method. Any other type leaves the
        // recycled row as it was.
        switch (helper.getItemViewType()) {
            case 1:{
                convertWork(helper, item);
            }
            break;
            case 2: {
                convertNotify(helper, item);
            }
            break;
            case 3: {
                convertShape(helper, item);
            }
            break;
            case 4: {
                convertWorkDaka(helper, item);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 作业布局
     */
    private void convertWork(BaseViewHolder helper, WorkBean item) {
        // 发布时间
        helper.setText(R.id.tv_release_time, DateUtils.timeDiffTextWX(item.getCreateTime()));
        // 班级名称
        helper.setText(R.id.tv_class_name, item.getClassName());
        // 作业名称
        String timeStr = TimeUtils.millis2String(item.getCreateTime(), DateUtils.getSimpleDateFormat("MM月dd日"));
        // The title is the creation date as month and day followed directly by the subject name,
        // with no separator. For example, a creation time on 5 March with subject 语文 gives
        // "03月05日语文".
        helper.setText(R.id.tv_work_name, timeStr + item.getSubjectName());
        // 家校内容
        String content = item.getContent();
        if (Helper.isNotEmpty(content)) {
            helper.setText(R.id.tv_content_text, content);
        }
        // The text is set only when it is non-empty, and the view is hidden otherwise. This keeps
        // a recycled row's old text from showing.
        helper.setGone(R.id.tv_content_text, Helper.isNotEmpty(content));
        // 录音
        String voice = item.getVoice();
        AudioView audioView = helper.getView(R.id.audio_view);
        // Without a voice clip the player is hidden. Otherwise it is shown without its close
        // button and given the clip, its length and this row's adapter position.
        if (Helper.isEmpty(voice)) {
            audioView.setVisibility(View.GONE);
        } else {
            audioView.setVisibility(View.VISIBLE);
            audioView.hideCloseBtn();
            audioView.setSoundResource(voice, item.getVoiceSecond(), helper.getAdapterPosition());
        }
        // 图片
        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        // A new grid adapter is made on every bind, so the grid shows this item's photos and never
        // a recycled row's.
        nineGridView.setAdapter(new NineAdapter<>(mContext, item.getPhotos()));
        // 布置家校底部提示
        WorkNoticeBean workNoticeBean = item.getHomeWorkNotice();
        // 总人数
        helper.setText(R.id.tv_verify_total_num, String.valueOf(workNoticeBean.getTotalNum()));
        // With feedBack 0 the footer shows how many have viewed; with 1 it shows how many have
        // submitted. Any other value leaves the icon, label and count as the recycled view last
        // had them.
        switch (item.getFeedBack()) {
            case 0: {
                helper.setImageResource(R.id.img_work_verify_type, R.mipmap.ic_verify_1);
                helper.setText(R.id.tv_work_verfy_type, "已查看");
                // 已查看人数
                helper.setText(R.id.tv_verify_num, String.valueOf(workNoticeBean.getChecked()));
            }
            break;
            case 1: {
                // A teacherCheck of 0 gives ic_verify_3 and any other value gives ic_verify_2. A
                // footer-button tap sets it to 0, so after the rebind the icon becomes
                // ic_verify_3.
                if (workNoticeBean.getTeacherCheck() == 0) {
                    helper.setImageResource(R.id.img_work_verify_type, R.mipmap.ic_verify_3);
                } else {
                    helper.setImageResource(R.id.img_work_verify_type, R.mipmap.ic_verify_2);
                }
                helper.setText(R.id.tv_work_verfy_type, "已提交");
                // 已提交人数
                helper.setText(R.id.tv_verify_num, String.valueOf(workNoticeBean.getSubmitNum()));
            }
            break;
            default:
                break;
        }
        helper.addOnClickListener(R.id.btn_start_status);

        // Assigned on every bind, replacing the recycled view's old listener, so the lambda always
        // holds the item currently bound.
        helper.itemView.setOnClickListener(v -> {
            if (onWorkListItemListener != null) {
                onWorkListItemListener.onClickWorkListItem(item);
            }
        });

        helper.getView(R.id.btn_start_status).setOnClickListener(v -> {
            if (onWorkListItemListener != null) {
                onWorkListItemListener.onClickWorkListNotice(item);
                // The listener is called first, then the flag is cleared in the model, then the
                // row is rebound; the rebind reads the cleared flag and picks ic_verify_3. With no
                // listener, none of these steps run.
                item.getHomeWorkNotice().setTeacherCheck(0);
                notifyItemChanged(helper.getAdapterPosition());
            }
        });

    }

    /**
     * 评比
     */
    private void convertShape(BaseViewHolder helper, WorkBean item) {
        // 评比名称
        String contentStr = item.getContent();
        helper.setText(R.id.tv_work_name, contentStr);
        // 底部样式
        SpannableString spannableString = new SpannableString(contentStr + "成绩已发布,查看详情");
        // The colour span covers only the last four characters, "查看详情". If the suffix is changed,
        // its last four characters are the ones highlighted. For example, with content "期中" the
        // string has 12 characters and the span runs from 8 to 12.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1DCE67")), spannableString.length() - 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_content_text, spannableString);
        // 发布时间
        helper.setText(R.id.tv_release_time, DateUtils.timeDiffTextWX(item.getCreateTime()));
        // 班级名称
        helper.setText(R.id.tv_class_name, item.getClassName());


        // 布置家校底部提示
        WorkNoticeBean workNoticeBean = item.getHomeWorkNotice();
        // 总人数
        helper.setText(R.id.tv_verify_total_num, String.valueOf(workNoticeBean.getTotalNum()));
        // Unlike work rows, feedBack 1 here shows the confirmed count and always uses ic_verify_3
        // whatever teacherCheck is.
        switch (item.getFeedBack()) {
            case 0: {
                helper.setImageResource(R.id.img_work_verify_type, R.mipmap.ic_verify_1);
                helper.setText(R.id.tv_work_verfy_type, "已查看");
                // 已查看人数
                helper.setText(R.id.tv_verify_num, String.valueOf(workNoticeBean.getChecked()));
            }
            break;
            case 1: {
                helper.setImageResource(R.id.img_work_verify_type, R.mipmap.ic_verify_3);
                helper.setText(R.id.tv_work_verfy_type, "已确认");
                // 已确认人数
                helper.setText(R.id.tv_verify_num, String.valueOf(workNoticeBean.getVerified()));
            }
            break;
            default:
                break;
        }
        helper.addOnClickListener(R.id.btn_start_status);

        helper.itemView.setOnClickListener(v -> {
            if (onWorkListItemListener != null) {
                onWorkListItemListener.onClickWorkListItem(item);
            }
        });

        // This button leaves teacherCheck unchanged and does not rebind the row.
        helper.getView(R.id.btn_start_status).setOnClickListener(v -> {
            if (onWorkListItemListener != null) {
                onWorkListItemListener.onClickWorkListNotice(item);
            }
        });

    }

    /**
     * 通知
     */
    private void convertNotify(BaseViewHolder helper, WorkBean item) {
        // 发布时间
        helper.setText(R.id.tv_release_time, DateUtils.timeDiffTextWX(item.getCreateTime()));
        // 班级名称
        helper.setText(R.id.tv_class_name, item.getClassName());
        // 发布日期
        String timeStr = TimeUtils.millis2String(item.getCreateTime(), DateUtils.getSimpleDateFormat("MM月dd日"));
        // The title is only the month and day of creation, with no subject name.
        helper.setText(R.id.tv_work_name, timeStr);
        // 内容
        String content = item.getContent();
        if (Helper.isNotEmpty(content)) {
            helper.setText(R.id.tv_content_text, content);
        }
        helper.setGone(R.id.tv_content_text, Helper.isNotEmpty(content));
        String voice = item.getVoice();
        AudioView audioView = helper.getView(R.id.audio_view);
        if (Helper.isEmpty(voice)) {
            audioView.setVisibility(View.GONE);
        } else {
            audioView.setVisibility(View.VISIBLE);
            audioView.hideCloseBtn();
            audioView.setSoundResource(voice, item.getVoiceSecond(), helper.getAdapterPosition());
        }

        // 图片
        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        nineGridView.setAdapter(new NineAdapter<>(mContext, item.getPhotos()));
        // 布置家校底部提示
        WorkNoticeBean workNoticeBean = item.getHomeWorkNotice();
        // 总人数
        helper.setText(R.id.tv_verify_total_num, String.valueOf(workNoticeBean.getTotalNum()));
        // Same footer rules as comparison rows: 0 shows viewed, 1 shows confirmed with
        // ic_verify_3, and other values leave the recycled state.
        switch (item.getFeedBack()) {
            case 0: {
                helper.setImageResource(R.id.img_work_verify_type, R.mipmap.ic_verify_1);
                helper.setText(R.id.tv_work_verfy_type, "已查看");
                // 已查看人数
                helper.setText(R.id.tv_verify_num, String.valueOf(workNoticeBean.getChecked()));
            }
            break;
            case 1: {
                helper.setImageResource(R.id.img_work_verify_type, R.mipmap.ic_verify_3);
                helper.setText(R.id.tv_work_verfy_type, "已确认");
                // 已确认人数
                helper.setText(R.id.tv_verify_num, String.valueOf(workNoticeBean.getVerified()));
            }
            break;
            default:
                break;
        }
        helper.addOnClickListener(R.id.btn_start_status);

        helper.itemView.setOnClickListener(v -> {
            if (onWorkListItemListener != null) {
                onWorkListItemListener.onClickWorkListItem(item);
            }
        });

        // The notification footer button only forwards the tap; it changes no state.
        helper.getView(R.id.btn_start_status).setOnClickListener(v -> {
            if (onWorkListItemListener != null) {
                onWorkListItemListener.onClickWorkListNotice(item);
            }
        });

    }


    /**
     * 打卡
     */
    private void convertWorkDaka(BaseViewHolder helper, WorkBean item) {
        // 发布时间
        helper.setText(R.id.tv_daka_time, DateUtils.timeDiffTextWX(item.getCreateTime()));
        // 班级名称
        helper.setText(R.id.tv_class_name, item.getClassName());
        // 打卡名称
        helper.setText(R.id.tv_daka_title, item.getTitle());

        String content = item.getContent();
        if (Helper.isNotEmpty(content)) {
            helper.setText(R.id.tv_content_text, content);
        }
        helper.setGone(R.id.tv_content_text, Helper.isNotEmpty(content));

        // 布置家校底部提示
        WorkNoticeBean workNoticeBean = item.getHomeWorkNotice();
        // 总人数
        helper.setText(R.id.tv_verify_total_num, String.valueOf(workNoticeBean.getTotalNum()));
        // Both counts are hidden first and shown again only for status 1, so a recycled row never
        // keeps counts from another status.
        helper.setGone(R.id.tv_verify_num, false);
        helper.setGone(R.id.tv_verify_total_num, false);
        // Status 3 means ended, 4 not started, 1 checked in today and 2 no check-in needed today.
        // Any other value leaves the label as it was.
        switch (item.getPunchStatus()) {
            case 3: {
                helper.setText(R.id.tv_work_verfy_type, "已结束");
            }
            break;
            case 4: {
                helper.setText(R.id.tv_work_verfy_type, "未开始");
            }
            break;
            case 1: {
                helper.setText(R.id.tv_work_verfy_type, "今日已打卡");
                helper.setGone(R.id.tv_verify_num, true);
                helper.setGone(R.id.tv_verify_total_num, true);
                // 已查看人数
                helper.setText(R.id.tv_verify_num, String.valueOf(workNoticeBean.getChecked()));
                // For status 1 the total is rewritten with a leading slash, so 12 checked out of
                // 30 shows as "12" next to "/30".
                helper.setText(R.id.tv_verify_total_num, "/" + workNoticeBean.getTotalNum());
            }
            break;
            case 2: {
                helper.setText(R.id.tv_work_verfy_type, "今日无需打卡");
            }
            break;

            default:
                break;
        }

        // The icon is visible only for status 1.
        helper.setGone(R.id.img_work_verify_type, item.getPunchStatus() == 1);

        // ic_verify_2 is shown only when the status is 1 and teacherCheck is non-zero; every other
        // case gets ic_verify_3.
        if (item.getPunchStatus() == 1 && workNoticeBean.getTeacherCheck() != 0) {
            helper.setImageResource(R.id.img_work_verify_type, R.mipmap.ic_verify_2);
        } else {
            helper.setImageResource(R.id.img_work_verify_type, R.mipmap.ic_verify_3);
        }

        helper.addOnClickListener(R.id.btn_start_status);

        helper.itemView.setOnClickListener(view -> {
            if (onWorkListItemListener != null) {
                onWorkListItemListener.onClickWorkListItem(item);
            }
        });

        helper.getView(R.id.btn_start_status).setOnClickListener(view -> {
            // Taps do nothing unless the status is 1. When it is 1, the same callback, flag-clear
            // and rebind order as in work rows applies.
            if (onWorkListItemListener != null && item.getPunchStatus() == 1) {
                onWorkListItemListener.onClickWorkListNotice(item);
                item.getHomeWorkNotice().setTeacherCheck(0);
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }


    /**
     * Can be called at any time and replaces the previous listener; passing null stops all
     * forwarding.
     */
    public void setOnWorkListItemListener(OnWorkListItemListener onWorkListItemListener) {
        this.onWorkListItemListener = onWorkListItemListener;
    }
}
