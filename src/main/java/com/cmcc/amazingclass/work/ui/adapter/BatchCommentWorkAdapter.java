/*
 * Lists parents' submissions for batch commenting and lets the teacher tick any number of them.
 * Selection lives in selectMap, keyed by position. convert draws each row's tick from that map, a
 * row tap toggles one entry and tells the listener, and selectAll or cleanAll rebuild the map and
 * redraw every row. Callers read the result through getSelectMap.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.listener.OnBatchCommentWorkListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 批量点评学生点评提交列表
 *
 */
public class BatchCommentWorkAdapter extends BaseQuickAdapter<SubmitBean, BaseViewHolder> {

    /**
     * Keys are positions: selectAll fills them with data indexes, while row taps use layout
     * positions, and the two agree while no header views are added.
     */
    private Map<Integer,SubmitBean> selectMap = new HashMap<>();
    private OnBatchCommentWorkListener onBatchCommentWorkListener;

    public BatchCommentWorkAdapter() {
        super(R.layout.item_work_batch_comment);
    }

    public void setOnBatchCommentWorkListener(OnBatchCommentWorkListener onBatchCommentWorkListener){
        this.onBatchCommentWorkListener = onBatchCommentWorkListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SubmitBean item) {

        // The tick is redrawn from the map on each bind, so a recycled holder never keeps another
        // row's state.
        if (selectMap.containsKey(helper.getLayoutPosition())){
            helper.setImageResource(R.id.img_status,R.mipmap.ic_select_s);
        }else{
            helper.setImageResource(R.id.img_status,R.mipmap.ic_select_n);
        }

        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        helper.setText(R.id.tv_user_name,item.getStuName()+"的家长");

        helper.itemView.setOnClickListener(view -> {
            // A tap toggles only this row's entry and icon, with no full redraw, and the listener
            // is told on both select and deselect.
            if (selectMap.containsKey(helper.getLayoutPosition())){
                selectMap.remove(helper.getLayoutPosition());
                helper.setImageResource(R.id.img_status,R.mipmap.ic_select_n);
            }else{
                selectMap.put(helper.getLayoutPosition(),item);
                helper.setImageResource(R.id.img_status,R.mipmap.ic_select_s);
            }

            if (onBatchCommentWorkListener != null){
                onBatchCommentWorkListener.onSelectSubmit(item);
            }
        });
    }

    public void selectAll(){
        selectMap.clear();
        for (int i = 0, size = getData().size(); i < size; i++) {
            selectMap.put(i,getData().get(i));
        }
        notifyDataSetChanged();
    }

    public void cleanAll(){
        selectMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so later changes made by the adapter show through to the caller.
     */
    public Map<Integer, SubmitBean> getSelectMap() {
        return selectMap;
    }
}
