/*
 * Getters supply the work and student id strings, photos, text and voice durations for a
 * submission; one callback closes the screen.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.VoiceSecondBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISubmitWork extends BaseView {
    void finishAty();

    String getWorkId();
    String getStudentId();
    List<String> getPhotots();
    String getContent();
    List<VoiceSecondBean> getVoiceSeconds();
}
