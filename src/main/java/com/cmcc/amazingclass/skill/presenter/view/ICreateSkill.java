/*
 * View contract for creating a skill. Its getters supply the fields a presenter sends: class,
 * subject, model group, tags, sync flags, type, value, icon, name and property. Its callbacks
 * return fetched skill groups, property lists and an icon URL, or signal an error or completion.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.common.bean.SkillPropertyBean;
import com.cmcc.amazingclass.skill.bean.StuSkillModelBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

/*新建技能*/
public interface ICreateSkill extends BaseView {
    /**
     * 班级classId
     * 学科subjectId
     * 技能组学科模型id groupId
     * 技能模型标签属性ids
     * 默认与上下学期同步 1-是，默认 是 可为null
     * 默认与其他学科、班级同步 1-是，默认 否  可为null
     * 技能模型项非必填，可为null
     * @return
     */
    String getClassId();
    String getSubjectId();
    int getSkillModelGroupId();
    String getTagIds();
    String isSyncClass();
    String isSyncSubject();
    String getSkillTpye();
    String getSkillValue();
    String getSkillIcon();
    String getSkillName();
    String getSkillPro();
    void error();
    void showSkillGroup(List<StuSkillModelBean> bean);
    void showSkillProperty(List<SkillPropertyBean> bean);
    void finishAty();
    void showSkillIcon(String url);
    }
