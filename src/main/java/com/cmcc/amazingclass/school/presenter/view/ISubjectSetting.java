/*
 * View contract for SubjectSettingPresenter. It supplies the school id for both fetching and
 * creating subjects and is handed each loaded list.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISubjectSetting extends BaseView {
    String getSchoolId();

    void showSubjectList(List<SubjectBean> data);
}
