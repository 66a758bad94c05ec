/*
 * Receives the two scoring actions: random and multiple student scoring.
 */
package com.cmcc.amazingclass.lesson.listener;

public interface LessonHandlerListener {
    void onRandomScore();

    void onMultipleScore();
}
