/*
 * Supplies lesson, score and student ids plus note text, with upImagesResult as its only callback.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IGradeAddNote extends BaseView {
    String getLessonId();
    String getScoreId();
    String getStudentIds();
    String getContent();
    void upImagesResult();

    }
