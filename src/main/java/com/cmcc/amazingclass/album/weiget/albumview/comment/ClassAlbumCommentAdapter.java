/*
 * Renders each comment as one styled line in a list: the commenter name, then " 回复 " and the
 * replied-to name when there is one, then " : " and the content. convert builds this line in a
 * SpannableStringBuilder. Names and content carry ClickableSpans that only recolour the text. A
 * tap on the row hands that row's bean to the reply callback, if one is set. With the limit flag
 * on, the list shows at most five rows.
 */
package com.cmcc.amazingclass.album.weiget.albumview.comment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.CommentsBean;

public class ClassAlbumCommentAdapter extends BaseQuickAdapter<CommentsBean, BaseViewHolder> {

    /**
     * True by default through the no-arg constructor, in which case getItemCount caps the list at
     * five rows.
     */
    private boolean isLimitNum = true;

    public ClassAlbumCommentAdapter() {
        super(R.layout.item_class_album_comment);
    }

    public ClassAlbumCommentAdapter(boolean isLimitNum) {
        super(R.layout.item_class_album_comment);
        this.isLimitNum = isLimitNum;
    }

    public interface OnClassAlbumReplyComment {
        void onClassAlbumReplyComment(CommentsBean data);
    }

    /**
     * Optional; while null, row taps do nothing.
     */
    private OnClassAlbumReplyComment onClassAlbumReplyComment;

    public void setOnClassAlbumReplyComment(OnClassAlbumReplyComment onClassAlbumReplyComment) {
        this.onClassAlbumReplyComment = onClassAlbumReplyComment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsBean item) {
        TextView tvComment = helper.getView(R.id.tv_class_album_comment);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String commentUserName = item.getCommentUserName();
        // The commenter name always comes first; the reply part is added only when the replied-to
        // user name is non-empty.
        if (TextUtils.isEmpty(item.getReCommentUserName())) {//no回复人
            ssb.append(setClickableSpan(commentUserName, item));
        } else {
            //有回复人
            ssb.append(setClickableSpan(commentUserName, item));
            ssb.append(" 回复 ");
            ssb.append(setClickableSpan(item.getReCommentUserName(), item));
        }
        ssb.append(" : ");
        ssb.append(setClickableSpanContent(item.getCommentContent()));
        ssb.append(" ");
        tvComment.setText(ssb);

        // A transparent highlight keeps a pressed span from tinting its text.
        tvComment.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        tvComment.setMovementMethod(new CircleMovementMethod(Color.LTGRAY, Color.LTGRAY));

        // The whole TextView takes the tap and passes the bound bean, so any part of the row
        // starts a reply to this comment.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassAlbumReplyComment != null) {
                    onClassAlbumReplyComment.onClassAlbumReplyComment(item);
                }
            }
        });
    }

    public SpannableString setClickableSpan(String userName, CommentsBean item) {
        // A null name is shown as "unknown", so the span always covers visible text.
        if (userName == null) {
            userName = "unknown";
        }
        SpannableString spannableString = new SpannableString(userName);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Names are drawn in a fixed colour with no underline, unlike default link
                // styling.
                ds.setColor(0xFF387DCC);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public SpannableString setClickableSpanContent(String Content) {
        // Unlike names, content gets no null fallback before it is wrapped.
        SpannableString spannableString = new SpannableString(Content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF686868);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // With the flag on, 8 comments give 5 rows and 3 comments give 3; with it off, every
        // comment is shown.
        return isLimitNum && super.getItemCount() >= 5 ? 5 : super.getItemCount();
    }

}
