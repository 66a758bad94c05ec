/*
 * Declares nothing beyond what BaseView provides.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IParentHomeMy extends BaseView {
}
