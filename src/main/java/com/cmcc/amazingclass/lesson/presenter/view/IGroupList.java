/*
 * Callbacks for a class's group list screen. It supplies the class id and an int order type, and
 * shows schemes and groups. It also opens group creation for a scheme id, either new or modified,
 * and receives help content through webUrl.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IGroupList extends BaseView {

    String getClassId();

    int getOrderType();

    void startCreateGroup(int schemeId, boolean isModify);

    void showSchemeList(List<GroupSchemeDto.GroupSchemeBean> list);

    void showGroupList(GroupSchemeDto groupSchemeDto);

    void webUrl(HelpBean helpBean);
}
