/*
 * Supplies a student id string, takes transcript lists through show and add, and reports
 * verification success for an int position.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITranscriptList extends BaseView {
    String getStudentId();

    void showMarkDataBean(List<StudentTranscriptBean> studentTranscriptBean);

    void addMarkDataBean(List<StudentTranscriptBean> studentTranscriptBean);
    void verifyTranscriptSuccess(int pos);
}
