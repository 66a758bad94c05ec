/*
 * Note view: supplies the score id and content, and receives upImagesResult.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IWeekGradeAddNote extends BaseView {
    public String getScoreId();
    public String getContent();

    void upImagesResult();
}
