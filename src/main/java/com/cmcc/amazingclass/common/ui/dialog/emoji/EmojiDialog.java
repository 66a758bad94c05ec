/*
 * Shows an emoji grid in a popup anchored below a view and hands the tapped emoji to a listener.
 * The constructor builds the whole popup once, and showDialog only displays it. dismiss both hides
 * the popup and drops it, so after dismiss showDialog does nothing and a new EmojiDialog is
 * needed.
 */
package com.cmcc.amazingclass.common.ui.dialog.emoji;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cmcc.amazingclass.R;

public class EmojiDialog {

    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private RecyclerView rvEmojis;

    public EmojiDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_emoji, null, false);

        rvEmojis = contentView.findViewById(R.id.rv_emojis);

        // Seven columns, so the adapter's 28 emojis fill four rows.
        rvEmojis.setLayoutManager(new GridLayoutManager(context, 7, LinearLayoutManager.VERTICAL, false));

        EmojiAdapter emojiAdapter = new EmojiAdapter();

        // The popup is closed before the emoji is forwarded, so the listener runs with the popup
        // already gone. The listener is optional.
        emojiAdapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            String emoji = ((EmojiAdapter) adapter).getItem(position);
            if (onEmojiItemClickListener != null) {
                onEmojiItemClickListener.onEmojiItemClick(emoji);
            }
        });

        rvEmojis.setAdapter(emojiAdapter);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        popupWindow.setTouchable(true);

        // A touch outside the popup closes it. Returning false in both branches lets every touch
        // continue to normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return false;
                }
                return false;
            }
        });
        // Focusable and outside-touchable together let the popup take input and close when the
        // user taps elsewhere.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // transparent background
        ColorDrawable dw = new ColorDrawable(00000000);
        popupWindow.setBackgroundDrawable(dw);
    }


    /**
     * Drops the grid just below the given anchor view.
     */
    public void showDialog(View view) {

        if (popupWindow != null) {
            popupWindow.showAsDropDown(view);
        }
    }

    /**
     * Nulling the popup after hiding it makes later calls to showDialog or dismiss no-ops.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private OnEmojiItemClickListener onEmojiItemClickListener;

    public void setOnEmojiItemClickListener(OnEmojiItemClickListener onEmojiItemClickListener) {
        this.onEmojiItemClickListener = onEmojiItemClickListener;
    }
}
