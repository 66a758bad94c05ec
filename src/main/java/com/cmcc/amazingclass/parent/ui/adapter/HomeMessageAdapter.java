/*
 * Binds each home-feed message record to a list row, choosing a layout from the record's numeric
 * item type and filling it from the one payload object on the ListBean that matches that type. The
 * constructor maps type codes to layouts. convert then sends each holder to a per-type binder that
 * sets text, images and visibility and wires clicks. Most clicks go to the listener set through
 * setOnHomeMessageListener. A few open a web page or activity directly. Row holders are recycled,
 * so binders such as convertWork and converDakaMsg first reset the styles or listeners that
 * another branch may have changed.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.web.BaseMessageWebActivity;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.parent.bean.HomeMessageDto;
import com.cmcc.amazingclass.parent.bean.MedalNotifyBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaListItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.ParentHonourBean;
import com.cmcc.amazingclass.parent.bean.ParentQuestionMsgBean;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.bean.SelectCourseBean;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.listener.OnHomeMessageListener;
import com.cmcc.amazingclass.parent.ui.SelectCourseItemListActivity;
import com.cmcc.amazingclass.parent.ui.WorkFeedbackListActivity;
import com.cmcc.amazingclass.parent.utils.AdapterConvertHelp;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;
import com.lzy.ninegrid.NineGridView;

import java.util.Date;
import java.util.List;

public class HomeMessageAdapter extends CustomMultiItemQuickAdapter<HomeMessageDto.ListBean, BaseViewHolder> {

    /**
     * Read inside each click lambda when the click happens, not at bind time, so a listener set
     * after rows were bound is still used. While it is null, those clicks do nothing.
     */
    private OnHomeMessageListener onHomeMessageListener;

    public void setOnHomeMessageListener(OnHomeMessageListener onHomeMessageListener) {
        this.onHomeMessageListener = onHomeMessageListener;
    }

    public HomeMessageAdapter() {
        // No initial data list is given here. Rows come only from the data the adapter is given
        // later.
        super(null);

        // Each code maps a ListBean item type to the layout inflated for it. Codes 4 and 5 share
        // the album layout but are filled by different binders in convert: comment notice and
        // photo upload.
        addItemType(1, R.layout.item_parent_home_work);
        addItemType(2, R.layout.item_parent_home_notify);
        addItemType(3, R.layout.item_parent_home_score);
        addItemType(4, R.layout.item_parent_home_album);
        addItemType(5, R.layout.item_parent_home_album);
        addItemType(6, R.layout.item_parent_home_system);
        addItemType(8, R.layout.item_parent_home_transcript);
        addItemType(9, R.layout.item_report_parent_list);
        addItemType(10, R.layout.item_parent_home_honour);
        addItemType(11, R.layout.item_question_parent_list);
        addItemType(12, R.layout.item_parent_school_notify);
        addItemType(13, R.layout.item_parent_medal_type);
        addItemType(14, R.layout.item_parent_daka_type);
        addItemType(15, R.layout.layout_select_course_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        // Dispatches on the holder's view type, which comes from the registered codes above. A
        // type with no case here is inflated but gets no data or listeners bound.
        switch (helper.getItemViewType()) {
            case 1:
                convertWork(helper, item);
                break;
            case 3:
                convertScore(helper, item);
                break;
            case 2:
                convertClassNotify(helper, item);
                break;
            case 8:
                convertTranscript(helper, item);
                break;
            case 4: // 评论了班级相册
                convertComment(helper, item);
                break;
            case 5:
                convertAlbum(helper, item);
                break;
            case 6:
                convertSystem(helper, item);
                break;
            case 9: // 学情汇报
                convertErport(helper, item);
                break;
            case 10: // 荣誉
                convertHonour(helper, item);
                break;
            case 11: //问卷
                converQuestion(helper, item);
                break;
            case 12: // 学校通知
                converSchoolNotify(helper, item);
                break;
            case 13: // 奖章
                converMedallNotify(helper, item);
                break;
            case 14: // 打卡
                converDakaMsg(helper, item);
                break;
            case 15: //选课
                selectClass(helper, item);
                break;
        }
    }

    /**
     * Text and layout for the notice come from AdapterConvertHelp. This method only wires the row
     * tap to the detail callback and the confirm button to the verify callback. getLayoutPosition
     * is read at click time, so it reflects rows moved since binding.
     */
    private void converSchoolNotify(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        SchoolNotifyBean notify = item.getSchoolParentMessageReceive();
        AdapterConvertHelp.convertSchoolNotify(mContext, helper, notify);

        helper.itemView.setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onStartSchoolNotifyDetail(notify, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.confirm_button).setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onVerifySchoolNotify(notify, helper.getLayoutPosition());
            }
        });
    }

    /**
     * Reads the public medalStudent field directly. A tap opens the medal's linkUrl in the message
     * web screen and passes the medal id. No listener is involved.
     */
    private void converMedallNotify(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        MedalNotifyBean bean = item.medalStudent;
        Glide.with(mContext).load(bean.iconUrl).into((ImageView) helper.getView(R.id.img_user_head));

        helper.setText(R.id.tv_user_name, bean.stuName + "获得新的奖章");

        // createTime is passed to Date(long), so it is epoch milliseconds.
        Date date = new Date(bean.createTime);
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(date));

        helper.itemView.setOnClickListener(v -> {
            BaseMessageWebActivity.startAty("", bean.linkUrl, true, bean.id);
        });
    }

    /**
     * Fills a questionnaire row: teacher, class, student, a "pending" line that adds the deadline
     * if one exists, an optional review-type tag, and a submit button. Which of the button or the
     * whole row opens the questionnaire depends on isSubmit and status.
     */
    private void converQuestion(BaseViewHolder helper, HomeMessageDto.ListBean item) {

        ParentQuestionMsgBean parentDataBean = item.getStudentPaperParentResult();

        Glide.with(mContext).load(parentDataBean.getIconUrl()).into((ImageView) helper.getView(R.id.img_class_icon));
        helper.setText(R.id.tv_teacher_name, parentDataBean.getUserName());
        helper.setText(R.id.tv_class_name, parentDataBean.getClassName());
        long creatsTime = parentDataBean.getCreateTime();
        // Elapsed time is measured against the clock when the row is bound, so the text changes
        // only when the row is bound again.
        helper.setText(R.id.tv_release_time, DateUtils.timeDiffText(new Date(creatsTime), new Date(System.currentTimeMillis())));

        // An endTime of zero or less means no deadline is shown. Otherwise the end time in
        // milliseconds is formatted with the "yyyy-MM-dd HH:mm" pattern and appended after the
        // name.
        if (parentDataBean.getEndTime() <= 0) {
            helper.setText(R.id.tv_content, "您有一份\"" + parentDataBean.getName() + "\"待填写");
        } else {
            String time = TimeUtils.millis2String(parentDataBean.getEndTime(), DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm"));

            helper.setText(R.id.tv_content, "您有一份\"" + parentDataBean.getName() + "\"待填写，截止时间" + time);
        }

        helper.setText(R.id.tv_student_name, parentDataBean.getStuName());

        //按钮
        Button button = helper.getView(R.id.btn_sunmit);

        // 问卷类别控制
        helper.setGone(R.id.tv_type, parentDataBean.getCategory() == 2);
        // The tag is shown only for category 2. paperType 1, 2 or 3 selects the matching color,
        // outline drawable and label for self, classmate or parent review. Any other paperType
        // leaves the tag's style and text as they were.
        if (parentDataBean.getCategory() == 2) {
            switch (parentDataBean.getPaperType()) {
                case 1:
                    // 自主评议
                    helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_zizhu_question));
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_stroke_zizhu_radius_2);
                    helper.setText(R.id.tv_type, "自主评议");
                    break;
                case 2:
                    // 同学评议
                    helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_student_question));
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_stroke_student_radius_2);
                    helper.setText(R.id.tv_type, "同学评议");
                    break;
                case 3:
                    // 家长评议
                    helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_parent_question));
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_stroke_parent_radius_2);
                    helper.setText(R.id.tv_type, "家长评议");
                    break;
            }
        }

        // Submitted: the button is disabled and labelled as submitted, and the whole row opens the
        // questionnaire. Not submitted: status 0 makes only the button active, status 2 labels it
        // closed and makes the row active, and any other status blanks and disables both. An
        // isSubmit value other than 0 or 1 changes nothing here.
        if (parentDataBean.getIsSubmit() == 1) {// 提交
            button.setEnabled(false);
            button.setText("已提交");

            helper.itemView.setEnabled(true);
            helper.itemView.setOnClickListener(v -> {
                if (onHomeMessageListener != null) {
                    onHomeMessageListener.onStartQuestion(parentDataBean, helper.getLayoutPosition());
                }
            });
        } else if (parentDataBean.getIsSubmit() == 0) {//未提交
            if (parentDataBean.getStatus() == 0) {
                button.setEnabled(true);
                button.setText("填写报告");
                // A disabled view does not fire its click listener. So a row listener left from an
                // earlier bind of this recycled holder cannot fire, and only the button starts the
                // questionnaire.
                helper.itemView.setEnabled(false);
                button.setOnClickListener(v -> {
                    if (onHomeMessageListener != null) {
                        onHomeMessageListener.onStartQuestion(parentDataBean, helper.getLayoutPosition());
                    }
                });
            } else if (parentDataBean.getStatus() == 2) {
                button.setEnabled(false);
                button.setText("已关闭");

                helper.itemView.setEnabled(true);
                helper.itemView.setOnClickListener(v -> {
                    if (onHomeMessageListener != null) {
                        onHomeMessageListener.onStartQuestion(parentDataBean, helper.getLayoutPosition());
                    }
                });
            } else {
                // With the row and button both disabled, listeners left from earlier binds cannot
                // fire.
                button.setText("");
                button.setEnabled(false);
                helper.itemView.setEnabled(false);
            }

        }

    }

    /**
     * Only state 3 (approved) and state 2 (rejected) write the content line. The time shown is the
     * audit time, not a creation time.
     */
    private void convertHonour(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        ParentHonourBean parentDataBean = item.getStuHonorParentResult();
        Glide.with(mContext).load(parentDataBean.getIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));

        helper.setText(R.id.tv_honour_title, parentDataBean.getStuName() + "的荣誉反馈");

        switch (parentDataBean.getState()) {
            case 3:
                helper.setText(R.id.tv_content, parentDataBean.getStuName() + "荣誉申报已通过，");
                break;
            case 2:
                helper.setText(R.id.tv_content, parentDataBean.getStuName() + "荣誉申报被拒绝，");
                break;
        }


        Date date = new Date(parentDataBean.getAuditTime());
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(date));

        helper.itemView.setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onStartHonour(parentDataBean, helper.getLayoutPosition());
            }
        });
    }


    /**
     * 作业
     */
    private void convertWork(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        // Content, voice and photos are each hidden when empty and shown again otherwise. Hiding
        // and showing both must be set explicitly because recycled holders keep the visibility
        // from the previous row.
        ParentDataBean msgEntity = item.getParentHomework();
        Glide.with(mContext).load(msgEntity.getIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        helper.setText(R.id.tv_user_name, msgEntity.getUserName());
        helper.setText(R.id.tv_calss_name, msgEntity.getClassName());

        // 内容
        String content = msgEntity.getContent();
        if (Helper.isEmpty(content)) {
            helper.setVisible(R.id.tv_content, false);
        } else {
            helper.setVisible(R.id.tv_content, true);
            helper.setText(R.id.tv_content, content);
        }

        // 音频
        AudioView audioView = helper.getView(R.id.audio_view);
        // The close button is hidden for feed playback. The sound is registered with the holder's
        // adapter position.
        audioView.hideCloseBtn();
        String voice = msgEntity.getVoice();
        if (Helper.isEmpty(voice)) {
            audioView.setVisibility(View.GONE);
        } else {
            audioView.setVisibility(View.VISIBLE);
            audioView.setSoundResource(voice, msgEntity.getVoiceSecond(), helper.getAdapterPosition());
        }

        // 图片
        NineGridView nineGrid = helper.getView(R.id.nine_grid_view);
        List<String> photos = msgEntity.getPhotos();
        if (Helper.isEmpty(photos)) {
            nineGrid.setVisibility(View.GONE);
        } else {
            // Opening the grid's detail view calls the same onStartWork callback as tapping the
            // row.
            NineAdapter<String> nineAdapter = new NineAdapter<>(mContext, photos, 3);
            nineAdapter.setStartDetailed(() -> {
                if (onHomeMessageListener != null) {
                    onHomeMessageListener.onStartWork(msgEntity, helper.getLayoutPosition());
                }
            });

            nineGrid.setAdapter(nineAdapter);
            nineGrid.setVisibility(View.VISIBLE);
        }
        // 时间，学生姓名
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(msgEntity.getCreateTime())));
        helper.setText(R.id.tv_student_name, msgEntity.getStuName());
        // 反馈和审核
        if (msgEntity.getFeedBack() != 0) {//反馈过
            helper.setText(R.id.tv_parent_verify_num, msgEntity.getFeedBackNumber() + "位");
            helper.setText(R.id.tv_verify_hint, "家长已提交");
        } else {// 没有反馈过
            helper.setText(R.id.tv_parent_verify_num, msgEntity.getCheckNumber() + "位");
            helper.setText(R.id.tv_verify_hint, "家长已查看");
        }
        // The "look" link is shown only when feedBack and visibleType are both 1. It bypasses the
        // listener and starts the feedback list itself, passing this bean under "key_parent_data".
        helper.setGone(R.id.to_look, (msgEntity.getFeedBack() == 1 && msgEntity.getVisibleType() == 1));
        helper.getView(R.id.to_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WorkFeedbackListActivity.class); // 查看家长反馈
                intent.putExtra("key_parent_data", msgEntity);
                mContext.startActivity(intent);
            }
        });

        // 审批消息
        Button approvalBtn = helper.getView(R.id.confirm_button);
        // Background, text color and gravity are reset on every bind because the "view comment"
        // branch below turns the button into a transparent, right-aligned text link. Without this
        // reset, a recycled holder would keep that look.
        approvalBtn.setBackgroundResource(R.drawable.select_circular_button);
        approvalBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        approvalBtn.setGravity(Gravity.CENTER);

        // Decision order: feedBack 0 hides the button. verify not equal to 2 asks for feedback.
        // verify 2 with isRevise 1 asks for a correction. isComment 1 with isRevise not 2 shows
        // "view comment". Anything else shows a disabled "feedback given". For example, feedBack
        // 1, verify 2, isRevise 0 and isComment 1 give "查看点评".
        if (msgEntity.getFeedBack() == 0) { //有反馈的才操作
            approvalBtn.setVisibility(View.GONE);
        } else {
            if (msgEntity.getVerify() != 2) {// 家长未反馈
                approvalBtn.setVisibility(View.VISIBLE);
                approvalBtn.setEnabled(true);
                approvalBtn.setText("提交反馈");
                approvalBtn.setOnClickListener(v -> {
                    if (onHomeMessageListener != null) {
                        onHomeMessageListener.onVerifyWork(msgEntity, helper.getLayoutPosition());
                    }
                });
            } else {//家长已反馈
                if (msgEntity.getIsRevise() == 1) {//退回
                    approvalBtn.setVisibility(View.VISIBLE);
                    approvalBtn.setEnabled(true);
                    approvalBtn.setText("进行订正");
                    approvalBtn.setOnClickListener(v -> {
                        if (onHomeMessageListener != null) {
                            onHomeMessageListener.onChangeWork(msgEntity, helper.getLayoutPosition());
                        }
                    });
                } else {//家长有反馈

                    // 是否点评过
                    if (msgEntity.getIsComment() == 1 && msgEntity.getIsRevise() != 2) {// 点评过，而且没有进度订正
                        approvalBtn.setVisibility(View.VISIBLE);
                        approvalBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        approvalBtn.setEnabled(true);
                        approvalBtn.setText("查看点评");
                        approvalBtn.setOnClickListener(v -> {
                            if (onHomeMessageListener != null) {
                                onHomeMessageListener.onSeeWorkComment(msgEntity, helper.getLayoutPosition());
                            }
                        });

                        approvalBtn.setBackgroundResource(R.color.transparent);
                        approvalBtn.setTextColor(mContext.getResources().getColor(R.color.text_color_theme));
                    } else {//已反馈
                        approvalBtn.setVisibility(View.VISIBLE);
                        // No listener is set in this branch, but the disabled button cannot fire
                        // one left from an earlier bind.
                        approvalBtn.setEnabled(false);
                        approvalBtn.setText("已反馈");
                    }
                }
            }
        }

        // The row tap always opens the work, whatever state the button is in.
        helper.itemView.setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onStartWork(msgEntity, helper.getLayoutPosition());
            }
        });
    }

    /**
     * 班级通知
     */
    private void convertClassNotify(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        // The class notice reuses the ParentDataBean from getParentHomework. AdapterConvertHelp
        // fills the row, and this method only adds the click wiring.
        ParentDataBean msgEntity = item.getParentHomework();
        AdapterConvertHelp.convertClassNotify(mContext, helper, msgEntity);

        // 点击查看图片大图
        NineGridView nineGrid = helper.getView(R.id.nine_grid_view);
        // The detail callback is attached only if the grid already holds a NineAdapter. The
        // instanceof test alone would also reject a null adapter.
        if ((nineGrid.getAdapter() != null) && (nineGrid.getAdapter() instanceof NineAdapter)) {
            ((NineAdapter) nineGrid.getAdapter()).setStartDetailed(() -> {
                if (onHomeMessageListener != null) {
                    onHomeMessageListener.onStartNotify(msgEntity, helper.getLayoutPosition());
                }
            });
        }

        // 确认按钮
        helper.getView(R.id.confirm_button).setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onVerifyNotify(msgEntity, helper.getLayoutPosition());
            }
        });

        helper.itemView.setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onStartNotify(msgEntity, helper.getLayoutPosition());
            }
        });
    }

    /**
     * 评分消息
     */
    private void convertScore(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        // Fixed icon and label mark the row as a teacher review. The student's avatar and name
        // come from the payload. Only the row tap is wired.
        ParentDataBean msgEntity = item.getScoreCommentPojo();
        // type
        helper.setImageResource(R.id.img_tpye_icon, R.mipmap.ic_score_2);
        helper.setText(R.id.tv_type_name, "老师点评");

        //user
        Glide.with(mContext).load(msgEntity.getStuIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        helper.setText(R.id.tv_calss_name, msgEntity.getStuName() + "获得新的评价");
        //简介
        helper.setText(R.id.tv_content, "评价:" + msgEntity.getUserName() + "评价了" + msgEntity.getStuName() + ",点击查看。");
        // 时间
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(msgEntity.getCreateTime())));

        helper.itemView.setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onStartScore(msgEntity, helper.getLayoutPosition());
            }
        });
    }

    /**
     * 评论消息
     */
    private void convertComment(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        // A comment on the class album. The time shown is commentTime, and the commenter is named
        // by commentUserName rather than userName.
        ParentDataBean msgEntity = item.getCommentPojo();
        // 学生姓名
        helper.setText(R.id.tv_student_name, msgEntity.getStuName());
        // type
        helper.setImageResource(R.id.img_tpye_icon, R.mipmap.ic_album_3);
        helper.setText(R.id.tv_type_name, "班级相册");
        //user
        Glide.with(mContext).load(msgEntity.getClassIcon()).into((ImageView) helper.getView(R.id.img_user_head));
        helper.setText(R.id.tv_calss_name, msgEntity.getClassName());
        //简介
        helper.setText(R.id.tv_content, "回复:" + msgEntity.getCommentUserName() + "评论了班级相册");
        // 时间
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(msgEntity.getCommentTime())));

        helper.itemView.setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onStartComment(msgEntity, helper.getLayoutPosition());
            }
        });
    }

    /**
     * 相册消息
     */
    private void convertAlbum(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        // A photo upload to the class album. It uses the same layout and icon as the comment row
        // but different payload fields and a different callback.
        ParentDataBean msgEntity = item.getParentDynamicPojo();
        // 学生姓名
        helper.setText(R.id.tv_student_name, msgEntity.getStuName());
        // type
        helper.setImageResource(R.id.img_tpye_icon, R.mipmap.ic_album_3);
        helper.setText(R.id.tv_type_name, "班级相册");
        //user
        Glide.with(mContext).load(msgEntity.getClassIcon()).into((ImageView) helper.getView(R.id.img_user_head));
        helper.setText(R.id.tv_calss_name, msgEntity.getClassName());
        //简介
        helper.setText(R.id.tv_content, "相册:" + msgEntity.getUserName() + "上传了新的照片，点击查看。");
        // 时间
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(msgEntity.getCreateTime())));

        helper.itemView.setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onStartAlbum(msgEntity, helper.getLayoutPosition());
            }
        });
    }

    /**
     * 系统消息
     */
    private void convertSystem(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        // A system notice shows a fixed icon, the content and the time. No click handler is set
        // here.
        ParentDataBean msgEntity = item.getParentNotice();
        helper.setImageResource(R.id.img_user_head, R.mipmap.ic_msg_system);
        helper.setText(R.id.tv_content, msgEntity.getContent());
        // 时间
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(msgEntity.getCreateTime())));
    }

    /**
     * 成绩消息
     */
    private void convertTranscript(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        // The transcript row is filled by AdapterConvertHelp. Here the confirm button is wired to
        // the verify callback and the row to the detail callback.
        StudentTranscriptBean transcriptBean = item.getTranscriptMessagePojo();

        AdapterConvertHelp.convertTranscript(mContext, helper, transcriptBean);

        // 确认按钮
        helper.getView(R.id.confirm_button).setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onVerifyTranscript(transcriptBean, helper.getLayoutPosition());
            }
        });

        helper.itemView.setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onStartTranscript(transcriptBean, helper.getLayoutPosition());
            }
        });
    }

    /**
     * 学情汇报
     */
    private void convertErport(BaseViewHolder helper, HomeMessageDto.ListBean item) {
        // Shows the report's teacher, class, student and time. A tap hands the bean to
        // onStartErport.
        ParentDataBean parentDataBean = item.getStudentReportPojo();
        Glide.with(mContext).load(parentDataBean.getIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        helper.setText(R.id.tv_user_name, parentDataBean.getUserName());
        helper.setText(R.id.tv_calss_name, parentDataBean.getClassName());
        helper.setText(R.id.tv_student_name, parentDataBean.getStuName());

        // 时间
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(parentDataBean.getCreateTime())));

        helper.itemView.setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                onHomeMessageListener.onStartErport(parentDataBean, helper.getLayoutPosition());
            }
        });
    }

    /**
     * Fills a check-in task row. The payload is the public punchTaskParentResult field. The
     * parameter name curren is kept separate from item, which holds the task.
     */
    private void converDakaMsg(BaseViewHolder helper, HomeMessageDto.ListBean curren) {
        ParentDakaListItemBean item = curren.punchTaskParentResult;
        ImageManager.getInstance().loadImage(mContext, helper.getView(R.id.head), item.teacherIcon, ImageManager.ImageType.CIRCLE);
        helper.setText(R.id.teacher_name, item.teacherName);
        helper.setText(R.id.class_name, item.className);
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.content, item.content);
        helper.setText(R.id.time, DateUtils.timeDiffTextWX(item.createTime));
        helper.setText(R.id.stu_name, item.stuName);
        // Defaults before the switch: join hidden, status shown, status click cleared and
        // unclickable. Every status therefore starts from the same state on a recycled holder, and
        // status 2 or 3 stays a plain label.
        helper.setGone(R.id.tv_join, false);
        helper.setGone(R.id.tv_status, true);
        helper.getView(R.id.tv_status).setOnClickListener(null);
        helper.getView(R.id.tv_status).setClickable(false);
        switch (item.status) {
            case 0:
                // Status 0 swaps the views so the join button replaces the status text.
                helper.setGone(R.id.tv_join, true);
                helper.setGone(R.id.tv_status, false);
                helper.getView(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onHomeMessageListener != null) {
                            onHomeMessageListener.onDaka(item, helper.getAdapterPosition());
                        }
                    }
                });
                break;
            case 1:
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.app_theme_color));
                helper.setText(R.id.tv_status, "更新打卡");
                helper.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item.status is checked again at click time against the captured bean, so
                        // the callback runs only while the task is still in status 1.
                        if (item.status == 1) {
                            if (onHomeMessageListener != null) {
                                onHomeMessageListener.onDaka(item, helper.getAdapterPosition());
                            }
                        }
                    }
                });
                break;
            case 2:
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_color_2));
                helper.setText(R.id.tv_status, "今日无需打卡");
                break;
            case 3:
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_color_2));
                helper.setText(R.id.tv_status, "已结束");
                break;
        }
        // Counts are turned into strings and styled by getTextSpan, for example punchNum 3 and
        // totalNum 10 give "第3/10次打卡".
        helper.setText(R.id.number, getTextSpan(item.punchNum + "", item.totalNum + ""));
        helper.itemView.setOnClickListener(v -> {
            if (onHomeMessageListener != null) {
                // The row tap passes -1 as the position, while the buttons pass the adapter
                // position. Listeners can use this to tell a row tap from a check-in action.
                onHomeMessageListener.onDaka(item, -1);
            }
        });
    }

    /**
     * Fills a course-selection row. Status 2 shows a filled, centered sign-up button. Any other
     * status shows right-aligned grey "closed" text on white. Both branches set background, text,
     * color and gravity, so recycled holders do not mix the two looks.
     */
    private void selectClass(BaseViewHolder helper, HomeMessageDto.ListBean curren) {
        final SelectCourseBean item = curren.interestPlanResult;
        ImageManager.getInstance().loadImage(mContext, helper.getView(R.id.head), item.iconUrl, ImageManager.ImageType.CIRCLE);
        helper.setText(R.id.teacher_name, item.userName);
        helper.setText(R.id.class_name, item.className);
        helper.setText(R.id.content, item.content);
        helper.setText(R.id.time, DateUtils.timeDiffTextWX(item.createTime));
        helper.setText(R.id.stu_name, item.stuName);

        TextView status = helper.getView(R.id.tv_status);

        if (item.status != 2) {
            status.setBackgroundResource(R.color.white);
            status.setText("已截止");
            status.setTextColor(mContext.getResources().getColor(R.color.text_color_d));
            status.setGravity(Gravity.RIGHT);
        } else {
            status.setBackgroundResource(R.drawable.shape_bg_02);
            status.setText("去报名");
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            status.setGravity(Gravity.CENTER);
        }

        // The row opens the course list with the plan id and student id whatever the status.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCourseItemListActivity.startSelectAty(item.id, item.stuId);
            }
        });
    }

    /**
     * Builds the check-in counter text and colors its parts. For "3" and "10" the text is
     * "第3/10次打卡", 8 characters long. Range [0,1) ("第") is grey, [1,2) ("3") is the theme color,
     * the slash at index 2 gets no span and keeps the view's own color, and [3,8) ("10次打卡") is
     * grey. The ranges follow from nowtime's length, so a longer count like "12" shifts them by
     * one.
     */
    private SpannableString getTextSpan(String nowtime, String totalTime) {
        String text = "第" + nowtime + "/" + totalTime + "次打卡";
        SpannableString retStr = new SpannableString(text);
        int color = ContextCompat.getColor(mContext, R.color.text_color_2);
        retStr.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int color_blue = ContextCompat.getColor(mContext, R.color.app_theme_color);
        retStr.setSpan(new ForegroundColorSpan(color_blue), 1, nowtime.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        retStr.setSpan(new ForegroundColorSpan(color), nowtime.length() + 2, retStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return retStr;
    }
}
