/*
 * View contract for composing a mail. It supplies the school id, the written content and the
 * chosen recipients, shows the recipient data it is given, and can close itself.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;
import com.cmcc.amazingclass.common.bean.dto.ReceiveTeacherDto;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IEditMail extends BaseView {
    String getSchoolId();

    void showReceiveTeacher(ReceiveTeacherDto data);

    String getContent();

    List<ReceiveTeacherBean> getReceiveTeacherBeans();

    void finishAty();
}
