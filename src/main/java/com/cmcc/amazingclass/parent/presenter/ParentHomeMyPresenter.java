/*
 * Presenter for the parent's "my" screen, adding nothing to BasePresenter.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.presenter.view.IParentHomeMy;
import com.velradex.core.presenter.BasePresenter;

public class ParentHomeMyPresenter extends BasePresenter<IParentHomeMy> {
}
