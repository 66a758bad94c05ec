/*
 * Binds each check-in record in the teacher's list into one row. The row shows a circular avatar,
 * name, relative time, text, an optional voice clip, a photo grid, like count and icon, a shield
 * icon, and a nested list of comments. Taps on like, comment and shield go to the one
 * OnLikeAndCommentListener given through setOnLikeAndCommentListener, and nothing happens while it
 * is null. The comment list's location callback opens a one-entry popup menu, and choosing that
 * entry asks the same listener to delete the comment.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.cmcc.amazingclass.parent.listener.OnLikeAndCommentListener;
import com.cmcc.amazingclass.work.bean.DakaRecordHavedCommentBean;
import com.cmcc.amazingclass.work.bean.DakaRecordItemBean;
import com.cmcc.amazingclass.work.listener.OnWindowShowLocationListener;
import com.lzy.ninegrid.NineGridView;

import java.lang.reflect.Field;
import java.util.List;

public class TeacherDakaRecordHavedAdapter extends BaseQuickAdapter<DakaRecordItemBean, BaseViewHolder> {
    /**
     * Handles every row action and comment deletion; it may stay null, and then each click handler
     * skips the call.
     */
    private OnLikeAndCommentListener<DakaRecordItemBean> onLikeAndCommentListener;


    public TeacherDakaRecordHavedAdapter() {
        super(R.layout.layout_teacher_daka_record_haved_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DakaRecordItemBean item) {
        ImageManager.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.head), item.iconUrl, ImageManager.ImageType.CIRCLE);
        helper.setText(R.id.name, item.stuName);
        helper.setText(R.id.time, DateUtils.timeDiffTextWX(item.createTime));
        helper.setText(R.id.content, item.content);

        AudioView audioView = (AudioView) helper.getView(R.id.audio_view);
        // Rows are recycled, so both branches set the audio view's visibility explicitly rather
        // than relying on its previous state.
        if (Helper.isEmpty(item.voiceUrl)) {
            audioView.setVisibility(View.GONE);
        } else {
            audioView.setVisibility(View.VISIBLE);
            audioView.hideCloseBtn();
            audioView.setSoundResource(item.voiceUrl, item.voiceSecond, helper.getAdapterPosition());
        }

        NineGridView ngvAdapter = helper.getView(R.id.nine_grid_view);
        // A fresh NineAdapter is attached on every bind, so the grid never keeps the photos of the
        // record this row showed before.
        ngvAdapter.setAdapter(new NineAdapter(mContext, item.getPhotos()));

        helper.setText(R.id.zan_num, item.likeNum + "人点赞");

        TextView tvLike = helper.getView(R.id.tv_zan);
        // Only isLike equal to 1 picks the filled icon; 0 or any other value shows the empty one.
        Drawable drawableLeft = mContext.getResources().getDrawable(item.isLike == 1 ? R.mipmap.icon_zan : R.mipmap.icon_zan_no);
        // setCompoundDrawables draws the drawable with whatever bounds it already has, so they are
        // set here to its minimum size or the icon would not appear.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tvLike.setCompoundDrawables(drawableLeft, null, null, null);

        // Same rule as the like icon: only isRejection equal to 1 shows the shield-on image.
        helper.setImageResource(R.id.image_shield, item.isRejection == 1 ? R.mipmap.icon_shield_yes : R.mipmap.icon_shield_no);

        helper.getView(R.id.tv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so it follows the
                // row's current place, while the record itself is the one captured at bind.
                if (onLikeAndCommentListener != null)
                    onLikeAndCommentListener.like(helper.getLayoutPosition(), item);
            }
        });

        helper.getView(R.id.tv_conment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLikeAndCommentListener != null)
                    onLikeAndCommentListener.comment(helper.getLayoutPosition(), item, helper.itemView);
            }
        });

        helper.getView(R.id.image_shield).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLikeAndCommentListener != null)
                    onLikeAndCommentListener.shield(helper.getLayoutPosition(), item);
            }
        });

        List<DakaRecordHavedCommentBean> punchComments = item.punchComments;
        // BaseViewHolder.setGone shows the view when passed true, so the comment block is visible
        // only when the record has at least one comment.
        helper.setGone(R.id.rv_comment_ln, Helper.isNotEmpty(punchComments));
        if (Helper.isNotEmpty(punchComments)) {
            RecyclerView rvCommentList = helper.getView(R.id.rv_comment_list);
            // The nested adapter and its layout manager are created only the first time this
            // RecyclerView is bound and are reused on later binds, which just swap the data.
            DakaCommentAdapter commentAdapter = (DakaCommentAdapter) rvCommentList.getAdapter();
            if (commentAdapter == null) {
                commentAdapter = new DakaCommentAdapter();
                rvCommentList.setLayoutManager(new LinearLayoutManager(mContext));
                rvCommentList.setAdapter(commentAdapter);
            }
            commentAdapter.setNewData(punchComments);

            // The listener is replaced on every bind so that the captured record always matches
            // the row the comment belongs to.
            commentAdapter.setOnWindowShowLocationListener(new OnWindowShowLocationListener<DakaRecordHavedCommentBean>() {
                @Override
                public void onResult(int location, View view, DakaRecordHavedCommentBean itemCommentBean) {
                    showMenuPop(view, item, itemCommentBean.commentId);
                }
            });
        }
    }

    public void setOnLikeAndCommentListener(OnLikeAndCommentListener<DakaRecordItemBean> onLikeAndCommentListener) {
        this.onLikeAndCommentListener = onLikeAndCommentListener;
    }

    /**
     * Shows a popup anchored at the tapped comment view with a single delete entry; the record and
     * commentId are captured for the deletion callback.
     */
    @SuppressLint("RestrictedApi")
    private void showMenuPop(View anchor, final DakaRecordItemBean bean, final int commentId) {
        final PopupMenu menu = new PopupMenu(mContext, anchor, Gravity.CENTER);
        menu.getMenu().add("删除");
        //反射强制显示ICON
        try {
            // Reaches PopupMenu's private mPopup helper through reflection to force icons on. If
            // the field is missing or cannot be accessed, the stack trace is printed and the menu
            // still opens without forced icons.
            Field field = menu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper helper = (MenuPopupHelper) field.get(menu);
            helper.setForceShowIcon(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        menu.setOnMenuItemClickListener(item -> {
            // The menu is dismissed before the listener runs, and returning true marks the click
            // as handled.
            menu.dismiss();
            if (onLikeAndCommentListener != null)
                onLikeAndCommentListener.deletecomment(bean, commentId);
            return true;
        });
        menu.show();
    }

}
