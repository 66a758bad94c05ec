/*
 * Lists StudentTranscriptBean rows in item_parent_home_transcript.
 * AdapterConvertHelp.convertTranscript fills the views. This adapter forwards confirm-button taps
 * as verify and row taps as open to the optional OnTranscriptListener, each with the layout
 * position read at click time.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.utils.AdapterConvertHelp;

public class TranscriptListAdapter extends BaseQuickAdapter<StudentTranscriptBean,BaseViewHolder>{

    private OnTranscriptListener onTranscriptListener;


    public interface OnTranscriptListener{
        void onStartTranscript(StudentTranscriptBean studentTranscriptBean,int position);

        void onVerifyTranscript(StudentTranscriptBean studentTranscriptBean,int position);
    }

    public void setOnTranscriptListener(OnTranscriptListener onTranscriptListener) {
        this.onTranscriptListener = onTranscriptListener;
    }

    public TranscriptListAdapter() {
        super(R.layout.item_parent_home_transcript);
    }


    @Override
    protected void convert(BaseViewHolder holder, StudentTranscriptBean studentTranscriptBean) {
        AdapterConvertHelp.convertTranscript(mContext,holder,studentTranscriptBean);

        // Both listeners are replaced on every bind, so a recycled holder reports the bean and
        // position it currently shows.
        holder.getView(R.id.confirm_button).setOnClickListener(v -> {
            if (null != onTranscriptListener) onTranscriptListener.onVerifyTranscript(studentTranscriptBean,holder.getLayoutPosition());
        });

        holder.itemView.setOnClickListener(v -> {
            if (null != onTranscriptListener) onTranscriptListener.onStartTranscript(studentTranscriptBean,holder.getLayoutPosition());
        });

    }
}
