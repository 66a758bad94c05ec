/*
 * Turns a view click into a random-score request on the given LessonHandlerListener.
 */
package com.cmcc.amazingclass.lesson.listener;

import android.view.View;

public class OnRandomScoreListener implements View.OnClickListener {
    private LessonHandlerListener lessonHandlerListener;


    public OnRandomScoreListener(LessonHandlerListener lessonHandlerListener) {
        this.lessonHandlerListener = lessonHandlerListener;
    }

    @Override
    public void onClick(View v) {
        // If the handler is null the click is ignored. Unlike the multiple-score click, no
        // analytics event is sent.
        if (lessonHandlerListener != null) {
            lessonHandlerListener.onRandomScore();
        }
    }
}
