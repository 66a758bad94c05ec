/*
 * Tracks one press at a time in its fields across the events of a touch. ACTION_DOWN uses spanAt
 * to find the span under the finger and either overlays a BackgroundColorSpan on it or tints the
 * view. MOVE drops the press once the finger leaves that span. UP fires onClick only if the finger
 * is still on the same span. UP and CANCEL both go through clear, which undoes whatever DOWN set
 * up.
 */
package com.cmcc.amazingclass.album.weiget.albumview.comment;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Touch handling for a comment line made of clickable spans: while a span is pressed it gets the
 * span highlight colour and a tap on it runs its onClick; a press elsewhere on the line tints the
 * whole line with the text view colour and the tap goes to the text view's own click listener.
 */
public class CircleMovementMethod extends LinkMovementMethod {
    private final int textViewBgColor;
    private final int clickableSpanBgColor;
    /**
     * Span found at ACTION_DOWN; null when the press began off every span or has been cleared.
     */
    private ClickableSpan pressedSpan;
    /**
     * Kept so clear removes exactly the span this press added to the buffer.
     */
    private BackgroundColorSpan highlight;
    /**
     * True only while this class has tinted the view, so clear resets the background only in that
     * case.
     */
    private boolean lineTinted;

    public CircleMovementMethod(int textViewBgColor, int clickableSpanBgColor) {
        this.textViewBgColor = textViewBgColor;
        this.clickableSpanBgColor = clickableSpanBgColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, buffer, event);
            if (pressedSpan != null) {
                highlight = new BackgroundColorSpan(clickableSpanBgColor);
                buffer.setSpan(highlight, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return true;
            }
            widget.setBackgroundColor(textViewBgColor);
            lineTinted = true;
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            ClickableSpan span = pressedSpan;
            // Compared by identity with the span under the finger now, so lifting over a different
            // span, or off all spans, clicks nothing.
            boolean stillOnSpan = span != null && span == spanAt(widget, buffer, event);
            // State is reset before onClick runs, so the highlight and tint are gone whatever the
            // click handler does.
            clear(widget, buffer);
            if (stillOnSpan) {
                span.onClick(widget);
                return true;
            }
            return false;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            clear(widget, buffer);
            return false;
        }
        // Sliding off the pressed span drops the press, so the later UP clicks nothing; moving
        // within the span keeps it.
        if (action == MotionEvent.ACTION_MOVE && pressedSpan != null && pressedSpan != spanAt(widget, buffer, event)) {
            clear(widget, buffer);
        }
        // For a MOVE or any other action, the event counts as handled only while a span press is
        // still live.
        return pressedSpan != null;
    }

    private void clear(TextView widget, Spannable buffer) {
        if (highlight != null) {
            buffer.removeSpan(highlight);
            highlight = null;
        }
        if (lineTinted) {
            widget.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            lineTinted = false;
        }
        pressedSpan = null;
        Selection.removeSelection(buffer);
    }

    private ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts the touch point to layout coordinates by taking off padding and adding scroll.
        // For example, getX 120 with left padding 20 and scrollX 0 gives x 100.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // Without a layout nothing is laid out yet, so nothing can be hit.
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        // getOffsetForHorizontal snaps to the nearest character, so a touch in blank space past
        // the line's end would otherwise land on the last span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // Where spans overlap at the offset, the first one returned wins.
        return spans.length > 0 ? spans[0] : null;
    }
}
