/*
 * Supplies all the inputs for an image-and-text record: the lesson bean, the chosen students, the
 * subject id, the audio URL and its duration as a String, text content and photo strings.
 * finishAty is its only callback.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IImgAndTextGrade extends BaseView {
    /**
     *   subjectId 学科id
     classtId  记录id  audioUrl 音频
     audioDurat 音频时长
     */
    SidebarClassBean getLessonBean();
    List<StudentBean> getStudentBeans();
    String getSubjectId();
    String getAudioUrl();
    String getContent();
    String getAudioDuration();
    List<String> getPhotos();
    void finishAty();

}
