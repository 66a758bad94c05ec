/*
 * Marker view with no members beyond those inherited from BaseView.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ICurrentSkill extends BaseView {
}
