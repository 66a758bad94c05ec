/*
 * Turns a view click into a multiple-score request on the given LessonHandlerListener. It also
 * logs a "click_multiple" analytics event through UMengUtils.
 */
package com.cmcc.amazingclass.lesson.listener;

import android.view.View;

import com.cmcc.amazingclass.common.umeng.UMengUtils;

public class OnMultipleSelectionListener implements View.OnClickListener {
    private LessonHandlerListener lessonHandlerListener;


    public OnMultipleSelectionListener(LessonHandlerListener lessonHandlerListener) {
        this.lessonHandlerListener = lessonHandlerListener;
    }

    @Override
    public void onClick(View v) {
        // With a null handler the click does nothing, and no analytics event is logged either.
        if (lessonHandlerListener != null) {
            lessonHandlerListener.onMultipleScore();
            UMengUtils.onEvent("click_multiple");
        }
    }
}
