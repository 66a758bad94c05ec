/*
 * Binds each ParentDataBean to an item_parent_home_work row. The row shows the author's avatar and
 * names, optional text, a voice clip and a photo grid, a relative date, a viewed or submitted
 * count, and one confirm button whose label and action come from the feedBack, verify, isRevise
 * and isComment flags. Clicks go to the OnPlanListener set through setOnPlanListener. The to_look
 * view is the exception: it starts WorkFeedbackListActivity itself, with the bean as the
 * "key_parent_data" extra. Every optional view has its visibility set in both branches, so a
 * recycled row does not keep the previous item's shown or hidden state.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.content.Intent;
import android.view.Gravity;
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
import com.cmcc.amazingclass.parent.ui.WorkFeedbackListActivity;
import com.lzy.ninegrid.NineGridView;

import java.util.Date;
import java.util.List;

public class PlanListAdapter extends BaseQuickAdapter<ParentDataBean,BaseViewHolder>{



    /**
     * Row actions reported to the host; each callback receives the bean and the holder's layout
     * position, read when the click happens rather than at bind time.
     */
    public interface OnPlanListener{
        void onStartPlan(ParentDataBean parentDataBean,int position);

        void onVerifyPlan(ParentDataBean parentDataBean,int position);

        void onChangePlan(ParentDataBean parentDataBean,int position);

        void onSeePlanComment(ParentDataBean parentDataBean,int position);
    }


    /**
     * Optional; every click path checks it for null, so leaving it unset turns those clicks into
     * no-ops.
     */
    private OnPlanListener onPlanListener;



    public PlanListAdapter() {
        super(R.layout.item_parent_home_work);
    }

    public void setOnPlanListener(OnPlanListener onPlanListener) {
        this.onPlanListener = onPlanListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParentDataBean msgEntity) {

        Glide.with(mContext).load(msgEntity.getIconUrl()).into((ImageView) holder.getView(R.id.img_user_head));
        holder.setText(R.id.tv_user_name,msgEntity.getUserName());
        holder.setText(R.id.tv_calss_name,msgEntity.getClassName());
        String content = msgEntity.getContent();
        // The text is only written when it is non-empty; otherwise the view is just hidden.
        if (Helper.isEmpty(content)){
            holder.setVisible(R.id.tv_content,false);
        }else {
            holder.setVisible(R.id.tv_content,true);
            holder.setText(R.id.tv_content,content);
        }

        AudioView audioView = holder.getView(R.id.audio_view);
        // Rows only play a recorded voice, so the close button is hidden on every bind.
        audioView.hideCloseBtn();
        if (Helper.isEmpty(msgEntity.getVoice())){
            audioView.setVisibility(View.GONE);
        }else {
            audioView.setVisibility(View.VISIBLE);
            // AudioView receives the voice source, its length in seconds and this row's adapter
            // position.
            audioView.setSoundResource(msgEntity.getVoice(),msgEntity.getVoiceSecond(),holder.getAdapterPosition());
        }

        NineGridView nineGridView = holder.getView(R.id.nine_grid_view);
        List<String> photos = msgEntity.getPhotos();
        if (Helper.isEmpty(photos)){
            nineGridView.setVisibility(View.GONE);
        }else {
            // A fresh NineAdapter is built on every bind. Its detail callback opens the plan
            // exactly like a tap on the row.
            NineAdapter nineAdapter = new NineAdapter(mContext,photos,3);
            nineAdapter.setStartDetailed(()->{
                if (null != onPlanListener) onPlanListener.onStartPlan(msgEntity,holder.getLayoutPosition());
            });
            nineGridView.setAdapter(nineAdapter);
            nineGridView.setVisibility(View.VISIBLE);
        }

        // createTime is read as epoch milliseconds through new Date(long) before the relative-time
        // text is formatted.
        holder.setText(R.id.tv_date,DateUtils.timeDiffText2(new Date(msgEntity.getCreateTime())));
        holder.setText(R.id.tv_student_name,msgEntity.getStuName());
        // Any non-zero feedBack shows the submitted count with "家长已提交"; zero shows the checked
        // count with "家长已查看". Example: feedBack 1 and feedBackNumber 5 give "5位".
        if (msgEntity.getFeedBack() != 0){
            holder.setText(R.id.tv_parent_verify_num,msgEntity.getFeedBackNumber()+"位");
            holder.setText(R.id.tv_verify_hint,"家长已提交");
        }else {
            holder.setText(R.id.tv_parent_verify_num,msgEntity.getCheckNumber()+"位");
            holder.setText(R.id.tv_verify_hint,"家长已查看");
        }

        // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it GONE. The
        // entry is therefore shown only when feedBack is 1 and visibleType is 1.
        holder.setGone(R.id.to_look, msgEntity.getFeedBack() == 1 && msgEntity.getVisibleType() == 1);

        holder.getView(R.id.to_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WorkFeedbackListActivity.class);
                // Because the bean is passed as an Intent extra, ParentDataBean must be
                // Serializable or Parcelable for this overload to compile.
                intent.putExtra("key_parent_data",msgEntity);
                mContext.startActivity(intent);
            }
        });

        Button confirmButton = holder.getView(R.id.confirm_button);
        // The default style is restored before the branches run, because the comment branch
        // switches to a transparent background, theme text colour and right gravity. Without this
        // reset, a recycled row would keep that look.
        confirmButton.setBackgroundResource(R.drawable.select_circular_button);
        confirmButton.setTextColor(mContext.getResources().getColor(R.color.white));
        confirmButton.setGravity(Gravity.CENTER);
        // Branches are tried in this order. feedBack 0 hides the button. Otherwise, any verify
        // other than 2 gives "提交反馈". With verify 2, isRevise 1 gives "进行订正". Next, isComment 1
        // gives "查看点评". Anything left shows a disabled "已反馈". Example: feedBack 1, verify 2,
        // isRevise 0 and isComment 1 lead to "查看点评".
        if (msgEntity.getFeedBack() == 0){
            confirmButton.setVisibility(View.GONE);
        }else {
            if (msgEntity.getVerify() != 2){
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setEnabled(true);
                confirmButton.setText("提交反馈");
                confirmButton.setOnClickListener(v -> {
                    if (null != onPlanListener) onPlanListener.onVerifyPlan(msgEntity,holder.getLayoutPosition());
                });


            }else {
                if (msgEntity.getIsRevise() == 1){
                    confirmButton.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(true);
                    confirmButton.setText("进行订正");
                    confirmButton.setOnClickListener(v -> {
                        if (null != onPlanListener) onPlanListener.onChangePlan(msgEntity,holder.getLayoutPosition());
                    });

                }else {
                    // isRevise cannot be 1 here, so the second test only excludes the value 2.
                    if (msgEntity.getIsComment() == 1 && msgEntity.getIsRevise() != 2){
                        confirmButton.setVisibility(View.VISIBLE);
                        confirmButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        confirmButton.setEnabled(true);
                        confirmButton.setText("查看点评");
                        confirmButton.setOnClickListener(v -> {
                            if (null != onPlanListener) {
                                onPlanListener.onSeePlanComment(msgEntity,holder.getLayoutPosition());
                            }
                        });
                        confirmButton.setBackgroundResource(R.color.transparent);
                        confirmButton.setTextColor(mContext.getResources().getColor(R.color.text_color_theme));
                    }else {
                        confirmButton.setVisibility(View.VISIBLE);
                        // The button is disabled, so a click listener left over from an earlier
                        // bind of this holder does not fire.
                        confirmButton.setEnabled(false);
                        confirmButton.setText("已反馈");
                    }
                }
            }
        }

        // A tap anywhere else on the row opens the plan.
        holder.itemView.setOnClickListener(v -> {
            if (null != onPlanListener) onPlanListener.onStartPlan(msgEntity,holder.getLayoutPosition());
        });

    }

}
