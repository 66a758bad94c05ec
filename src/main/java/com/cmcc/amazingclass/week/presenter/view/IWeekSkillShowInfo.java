/*
 * View used when scoring: closes its dialog and supplies class ids as one string.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IWeekSkillShowInfo extends BaseView {
    public void dismissDialog();
    public String getClassIdList();
}
