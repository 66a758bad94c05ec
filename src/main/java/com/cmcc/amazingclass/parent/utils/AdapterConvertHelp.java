/*
 * Fills the views of a list row from one of three kinds of parent notice records: transcripts,
 * class notices and school notices. Each static method takes the row's holder and one record,
 * loads the head image with Glide, sets the name and class texts and turns the creation time into
 * relative text through DateUtils. Each method then sets up the confirm button from the record's
 * feedback and verify values. Holders can be reused for other rows, so each branch sets both the
 * shown and the hidden state instead of relying on the view's current state.
 */
package com.cmcc.amazingclass.parent.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.lzy.ninegrid.NineGridView;

import java.util.Date;
import java.util.List;

public class AdapterConvertHelp {

    /**
     * A feedback value of 0 means this transcript needs no confirmation, so both the verify-count
     * layout and the confirm button are hidden.
     */
    public static void convertTranscript(Context mContext, BaseViewHolder helper, StudentTranscriptBean dateBean) {
        Glide.with(mContext).load(dateBean.getIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        helper.setText(R.id.tv_user_name, dateBean.getUserName());
        helper.setText(R.id.tv_calss_name, dateBean.getClassName());
        int feedBackNum = dateBean.getFeedBack();
        // The student name and transcript name are joined with no separator, followed by the fixed
        // text and the transcript content.
        String content = dateBean.getStuName() + dateBean.getTranscriptName() + "成绩已发布,"
                + dateBean.getTranscriptContent() + "。点击查看详情";
        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_date,DateUtils.timeDiffText2(new Date(dateBean.getCreateTime())));
        helper.setText(R.id.tv_parent_verify_num,dateBean.getVerifyNumber()+"位");
        // Shows the verify-count layout only when feedback is nonzero; otherwise it is set to
        // gone.
        helper.setGone(R.id.layout_verify_num, feedBackNum != 0);
        Button button = helper.getView(R.id.confirm_button);
        if (feedBackNum == 0){
            button.setVisibility(View.GONE);
        }else {
            button.setVisibility(View.VISIBLE);
            // A verify value of 2 marks the transcript as already confirmed, which disables the
            // button; any other value leaves it clickable.
            if (dateBean.getVerify() == 2){
                button.setEnabled(false);
                button.setText("已确认");
            }else {
                button.setEnabled(true);
                button.setText("点击确认");
            }
        }
    }

    // 班级通知
    public static void convertClassNotify(Context mContext, BaseViewHolder helper, ParentDataBean classNotifyBean) {
        Glide.with(mContext).load(classNotifyBean.getIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        helper.setText(R.id.tv_user_name, classNotifyBean.getUserName());
        helper.setText(R.id.tv_calss_name, classNotifyBean.getClassName());
        String content = classNotifyBean.getContent();
        int feedBackNum = classNotifyBean.getFeedBack();
        // The same two views serve both modes: with feedback on they show how many parents
        // confirmed, with it off how many have viewed, each with a matching hint.
        if(feedBackNum != 0){
            helper.setText(R.id.tv_parent_verify_num,classNotifyBean.getVerifyNumber()+"位");
            helper.setText(R.id.tv_verify_hint,"家长已确认");
        } else {
            helper.setText(R.id.tv_parent_verify_num,classNotifyBean.getCheckNumber()+"位");
            helper.setText(R.id.tv_verify_hint,"家长已查看");
        }
        helper.setText(R.id.tv_student_name, classNotifyBean.getStuName());
        // Empty content, as judged by Helper.isEmpty, hides the text view instead of showing a
        // blank line.
        if (Helper.isEmpty(content)){
            helper.setVisible(R.id.tv_content, false);

        }else {
            helper.setVisible(R.id.tv_content, true);
            helper.setText(R.id.tv_content, content);
        }

        // 语音
        AudioView audioView = helper.getView(R.id.audio_view);
        // The close control is hidden on every bind.
        audioView.hideCloseBtn();
        String voice = classNotifyBean.getVoice();
        // The audio view is shown only when a voice value exists; its length in seconds and the
        // row's adapter position are passed along with it.
        if (Helper.isEmpty(voice)) {
            audioView.setVisibility(View.GONE);
        } else {
            audioView.setVisibility(View.VISIBLE);
            audioView.setSoundResource(voice, classNotifyBean.getVoiceSecond(), helper.getAdapterPosition());
        }
        // 图片
        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        List<String> photos = classNotifyBean.getPhotos();
        // A new NineAdapter is built from the photo list on every bind, so a reused row never
        // keeps the previous row's images.
        if (Helper.isEmpty(photos)) {
            nineGridView.setVisibility(View.GONE);

        } else {
            nineGridView.setAdapter(new NineAdapter<>(mContext, photos, 3));
            nineGridView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(classNotifyBean.getCreateTime())));
        Button button = helper.getView(R.id.confirm_button);
        // Same confirm rule as for transcripts: no feedback hides the button, and verify value 2
        // disables it.
        if (feedBackNum == 0){
            button.setVisibility(View.GONE);
        }else {
            button.setVisibility(View.VISIBLE);
            if (classNotifyBean.getVerify() == 2){
                button.setEnabled(false);
                button.setText("已确认");
            }else {
                button.setEnabled(true);
                button.setText("点击确认");
            }
        }
    }

    // 校园通知
    public static void convertSchoolNotify(Context mContext, BaseViewHolder helper, SchoolNotifyBean classNotice) {
        Glide.with(mContext).load(classNotice.getIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        helper.setText(R.id.tv_user_name, classNotice.getUserName());
        helper.setText(R.id.tv_calss_name, classNotice.getClassName());
        helper.setText(R.id.tv_student_name, classNotice.getStuName());
        helper.setText(R.id.tv_content, classNotice.getContent());
        helper.setText(R.id.tv_parent_verify_num,classNotice.getVerifyNumber()+"位");
        helper.setText(R.id.tv_date,DateUtils.timeDiffText2(new Date(classNotice.getCreateTime())));
        Button button = helper.getView(R.id.confirm_button);
        // An isVerify value of 0 leaves the button clickable; any nonzero value disables it as
        // already confirmed.
        if (classNotice.getIsVerify() == 0){
            button.setEnabled(true);
            button.setText("点击确认");
        }else {
            button.setEnabled(false);
            button.setText("已确认");
        }
    }

}
