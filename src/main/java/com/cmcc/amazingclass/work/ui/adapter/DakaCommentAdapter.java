/*
 * Renders each comment record as one line of styled text: the poster's name in blue, then " : ",
 * then the comment body in gray. Taps on that line are forwarded to an optional listener. convert
 * builds the text from the two span helpers each time a row is bound. The listener is stored by
 * the setter and read only at click time, so it may be set before or after rows bind.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.work.bean.DakaRecordHavedCommentBean;
import com.cmcc.amazingclass.work.listener.OnWindowShowLocationListener;

/**
 * 打卡记录详情点赞评论列表
 *
 */
public class DakaCommentAdapter extends BaseQuickAdapter<DakaRecordHavedCommentBean,BaseViewHolder> {

    /**
     * Stays null until the setter is called, and taps are ignored while it is null.
     */
    private OnWindowShowLocationListener<DakaRecordHavedCommentBean> onWindowShowLocationListener;

    public DakaCommentAdapter() {
        super(R.layout.item_class_album_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DakaRecordHavedCommentBean item) {
        final TextView tvComment = helper.getView(R.id.tv_class_album_comment);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A null name is rendered as "unknown", while a null body becomes empty text.
        stringBuilder.append(setClickableSpan(item.name));
        stringBuilder.append(" : ");
        stringBuilder.append(setClickableSpanContent(item.content));
        stringBuilder.append(" ");
        tvComment.setText(stringBuilder);

        // A new click listener is attached on every bind. It replaces the one left from the row's
        // previous item, so the callback always receives the item currently shown.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onWindowShowLocationListener !=null){
                    // Passes the tapped TextView and this row's item; the first argument is always
                    // 0 here.
                    onWindowShowLocationListener.onResult(0,tvComment,item);
                }
            }
        });
    }

    public SpannableString setClickableSpan(String content) {
        if (content == null) {
            content = "unknown";
        }
        SpannableString spannableString = new SpannableString(content);
        // The span runs from 0 to the string's length, so it covers the whole name.
        spannableString.setSpan(new ClickableSpan() {
            // Clicking does nothing; the span serves only to style how the text is drawn.
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The base class applies link styling first, and the two calls below then override
                // its color and underline.
                super.updateDrawState(ds);
                ds.setColor(0xff387dcc);
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A null content is shown as empty text.
     * The span is the same apart from its color.
     */
    public SpannableString setClickableSpanContent(String content) {
        if (content == null) {
            content = "";
        }
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Gray replaces the blue used for names.
                ds.setColor(0xff686868);
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置评论弹出框方位
     */
    public void setOnWindowShowLocationListener(OnWindowShowLocationListener<DakaRecordHavedCommentBean> onWindowShowLocationListener) {
        // Replaces any earlier listener, and passing null stops taps from being forwarded.
        this.onWindowShowLocationListener = onWindowShowLocationListener;
    }

}
