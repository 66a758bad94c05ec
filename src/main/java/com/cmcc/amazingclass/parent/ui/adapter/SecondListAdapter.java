/*
 * Shows VoiceSecondBean recordings as AudioViews in item_second_list rows. Tapping a row's close
 * button removes that entry from the adapter's own data list and rebinds the whole list. The
 * boolean constructor hides the close button for read-only lists.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.parent.bean.VoiceSecondBean;

public class SecondListAdapter extends BaseQuickAdapter<VoiceSecondBean,BaseViewHolder> {

    private boolean isHideDelete = false;

    public SecondListAdapter() {
        super(R.layout.item_second_list);
    }

    public SecondListAdapter(boolean isHideDelete) {
        super(R.layout.item_second_list);
        this.isHideDelete = isHideDelete;
    }

    @Override
    protected void convert(BaseViewHolder holder, VoiceSecondBean voiceSecondBean) {
        AudioView audioView = holder.getView(R.id.audio_view);
        audioView.setSoundResource(voiceSecondBean.getVoice(),voiceSecondBean.getVoiceSecond(),holder.getAdapterPosition());
        audioView.setOnDeleteSecondListener(() -> {
            // The layout position is read at click time, so earlier removals do not leave a stale
            // index. notifyDataSetChanged then rebinds every row with the shifted data.
            getData().remove(holder.getLayoutPosition());
            notifyDataSetChanged();
        });

        // The flag is fixed at construction, so the button is only ever hidden and never shown
        // again.
        if (isHideDelete){
            audioView.hideCloseBtn();
        }
    }



}
