/*
 * Getters supply text, photos, a voice string with its length in seconds, and student and punch
 * task ids; callbacks take a card id or a success bean.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentReleaseDakaSuccessBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentReleaseDaka extends BaseView {

    String getContent();

    List<String> getPhotos();

    void finishAty(ParentReleaseDakaSuccessBean parentReleaseDakaSuccessBean);

    int getStuId();
    String getVoice();
    int getVoiceSecond();
    void releaseSuccess(int punchCardId);

    int getPunchTaskId();
}
