/*
 * Shows a bottom PopupWindow with a text field and a confirm button for filling in a prepared
 * CommentsBean. inputNewConmmet inflates a fresh layout on each call. It focuses the field, opens
 * the keyboard after 100 ms, and shows the reply target's name as a hint. Confirm trims the text,
 * rejects empty input with a toast, writes the text into the bean, dismisses the popup and passes
 * the bean to the send listener. dismiss closes and drops the current popup; getView returns the
 * last inflated layout.
 */
package com.cmcc.amazingclass.album.weiget.input;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.CommentsBean;

public class AlbumInputBar {

    private Context context;
    private InputMethodManager imm;

    public AlbumInputBar(Context context) {
        this.context = context;
        imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private EditText inputComment;
    private TextView btn_submit;
    private View view;
    private PopupWindow popupWindow;

    private OnSendCommendLitener onSendCommendLitener;

    public void setOnSendCommendLitener(OnSendCommendLitener onSendCommendLitener) {
        this.onSendCommendLitener = onSendCommendLitener;
    }

    /**
     * Each call replaces the view, field and popup fields, and an earlier popup is not dismissed
     * here.
     */
    public void inputNewConmmet(CommentsBean commentsBean) {

        view = LayoutInflater.from(context).inflate(R.layout.layout_comment_popupwindow, null);
        inputComment = view.findViewById(R.id.et_discuss);
        btn_submit = view.findViewById(R.id.tv_confirm);

        /**延迟弹出键盘**/
        inputComment.postDelayed(() -> {
            inputComment.requestFocus();
            imm.showSoftInput(inputComment, 0);
        }, 100);

        // For a new comment with no reply target, the layout's own hint stays.
        if (!TextUtils.isEmpty(commentsBean.getReCommentUserName())) {
            inputComment.setHint("回复" + commentsBean.getReCommentUserName());
        }

        //设置窗体
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it; returning false lets the touch go on to
                // normal handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        btn_submit.setOnClickListener(v -> {
            String contentStr = inputComment.getText().toString().trim();
            // Whitespace-only input trims to empty and is rejected, and the popup stays open.
            if (contentStr == null || "".equals(contentStr)) {
                ToastUtils.showShort("请输入评论内容");
                return;
            }
            // The bean passed to inputNewConmmet is changed in place and handed on, not copied.
            commentsBean.setCommentContent(contentStr);
            popupWindow.dismiss();
            if (onSendCommendLitener != null) {
                onSendCommendLitener.onSendComment(commentsBean);
            }
        });
    }


    /**
     * Clearing the field makes a second call do nothing.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public View getView() {
        return view;
    }
}
