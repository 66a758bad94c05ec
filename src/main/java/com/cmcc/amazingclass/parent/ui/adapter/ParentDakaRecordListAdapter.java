/*
 * Binds each DakaRecordItemBean into one row of the layout_parent_daka_record_haved_item layout,
 * showing either a shield image alone (status 2) or the student's avatar, name, relative time,
 * text, optional audio, photo grid, like count and comments. Taps on the like control and the
 * update control are passed to two listeners that the host sets through the setters. Either
 * listener may be null, and then taps do nothing. Rows are recycled, so both branches set info_rl
 * and shield_image visibility to clear the state left by the other branch.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.parent.listener.OnLikeAndCommentListener;
import com.cmcc.amazingclass.work.bean.DakaRecordHavedCommentBean;
import com.cmcc.amazingclass.work.bean.DakaRecordItemBean;
import com.cmcc.amazingclass.work.ui.adapter.DakaCommentAdapter;
import com.lzy.ninegrid.NineGridView;

import java.util.List;

public class ParentDakaRecordListAdapter extends BaseQuickAdapter<DakaRecordItemBean, BaseViewHolder> {

    /**
     * Gets taps on update_daka. It is read at click time, so setting it later still affects rows
     * already bound.
     */
    private OnResultListener<DakaRecordItemBean> onResultListener;
    /**
     * Gets like taps together with the row's current adapter position.
     */
    private OnLikeAndCommentListener<DakaRecordItemBean> likeAndCommentListener;

    public ParentDakaRecordListAdapter() {
        super(R.layout.layout_parent_daka_record_haved_item);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final DakaRecordItemBean item) {

        // In BaseQuickAdapter, setGone(id, true) makes the view VISIBLE and false makes it GONE.
        // For status 2, the info block is hidden and only the shield image shows.
        if (item.status == 2) {
            helper.setGone(R.id.info_rl, false);
            helper.setGone(R.id.shield_image, true);
            ImageView imageView = helper.getView(R.id.shield_image);
            ImageManager.getInstance().loadImage(mContext, imageView, R.mipmap.icon_parent_daka_record_shield, ImageManager.ImageType.ROUND);
        } else {
            // update_daka shows only when isUpdate is 1; for example, 0 or 2 hides it.
            helper.setGone(R.id.update_daka, item.isUpdate == 1);
            helper.setGone(R.id.tv_conment, false);
            helper.setGone(R.id.image_shield, false);
            helper.setGone(R.id.info_rl, true);
            helper.setGone(R.id.shield_image, false);
            ImageView head = helper.getView(R.id.head);
            ImageManager.getInstance().loadImage(mContext, head, item.stuIconUrl, ImageManager.ImageType.CIRCLE);
            helper.setText(R.id.name, item.stuName);
            helper.setText(R.id.time, DateUtils.timeDiffTextWX(item.createTime));
            helper.setText(R.id.content, item.content);
            helper.setGone(R.id.content, Helper.isNotEmpty(item.content));
            AudioView audioView = helper.getView(R.id.audio_view);
            // The audio view is hidden when voiceUrl is empty, so a recycled row does not keep the
            // previous record's audio.
            if (Helper.isEmpty(item.voiceUrl)) {
                audioView.setVisibility(View.GONE);
            } else {
                audioView.setVisibility(View.VISIBLE);
                audioView.hideCloseBtn();
                audioView.setSoundResource(item.voiceUrl, item.voiceSecond, helper.getAdapterPosition());
            }
            helper.setGone(R.id.nine_grid_view, Helper.isNotEmpty(item.getPhotos()));
            NineGridView contentNine = helper.getView(R.id.nine_grid_view);
            // A new NineAdapter is built on every bind, even when the photo list is empty and the
            // grid is hidden.
            NineAdapter nineAdapter = new NineAdapter(mContext, item.getPhotos());
            contentNine.setAdapter(nineAdapter);
            //点赞区
            helper.setText(R.id.zan_num, item.likeNum + "人点赞");
            TextView tvZan = helper.getView(R.id.tv_zan);
            Drawable drawable = mContext.getResources().getDrawable(item.isLike == 1 ? R.mipmap.icon_zan : R.mipmap.icon_zan_no);
            // setCompoundDrawables does not size the drawable itself, so without these bounds the
            // icon would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable, null, null, null);
            (helper.getView(R.id.tv_zan)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (likeAndCommentListener != null) {
                        // The position is read when the tap happens, not at bind time, so it stays
                        // correct after items shift. It is -1 (NO_POSITION) if the row has been
                        // removed.
                        likeAndCommentListener.like(helper.getAdapterPosition(), item);
                    }
                }
            });
            final List<DakaRecordHavedCommentBean> comments = item.comments;
            // When comments is null or empty, the section is hidden and the nested adapter keeps
            // its old data.
            helper.setGone(R.id.rv_comment_ln, Helper.isNotEmpty(comments));
            if (Helper.isNotEmpty(comments)) {
                RecyclerView rv = helper.getView(R.id.rv_comment_list);
                // The nested list gets its layout manager and adapter only on the first bind of a
                // view. Later binds of the recycled row reuse them and only swap the data.
                DakaCommentAdapter adapter = (DakaCommentAdapter) rv.getAdapter();
                if (adapter == null) {
                    adapter = new DakaCommentAdapter();
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.setAdapter(adapter);
                }
                adapter.setNewData(comments);
            }
            helper.getView(R.id.update_daka).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onResultListener != null) {
                        // The update tap is reported with code 0 and an empty message, along with
                        // the record itself.
                        onResultListener.onResult(0, "", item);
                    }
                }
            });
        }
    }



    public void setOnResultListener(OnResultListener<DakaRecordItemBean> onResultListener) {
        this.onResultListener = onResultListener;
    }
    public void setLikeAndCommentListener(OnLikeAndCommentListener<DakaRecordItemBean> likeAndCommentListener) {
        this.likeAndCommentListener = likeAndCommentListener;
    }
}
