/*
 * View contract that receives class subjects, skill properties and a skill icon URL through three
 * independent callbacks, so each can arrive on its own.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;
import com.cmcc.amazingclass.common.bean.SkillPropertyBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISettingDakaScore extends BaseView {

    void showDakaSubjects(List<ClassSubjectBean> datas);
    void showSkillProperty(List<SkillPropertyBean> datas);
    void showSkillIcon(String url);
}
