/*
 * Supplies a class id and shows the returned parent-invite data.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.common.bean.dto.InviteParentDto;
import com.velradex.core.presenter.view.BaseView;

public interface IInviteParent extends BaseView {
    String getClassId();

    void showData(InviteParentDto inviteParentDto);
}
