/*
 * View contract for a class list screen, which receives the whole class list as one ClassListDto.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.common.bean.dto.ClassListDto;
import com.velradex.core.presenter.view.BaseView;

/**
 * 班级列表
 */

public interface IClassList extends BaseView {
    void showClassList(ClassListDto classListDto);
}
