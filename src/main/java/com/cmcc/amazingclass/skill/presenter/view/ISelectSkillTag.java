/*
 * Receives the full school tag list, and through addSkillTag receives one tag at a time.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.skill.bean.SkillTagBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISelectSkillTag extends BaseView {
    void showSchoolTagList(List<SkillTagBean> bean);
    void addSkillTag(SkillTagBean bean);
    }
