/*
 * Binds the submit verify view with no fields or methods beyond BasePresenter.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.presenter.view.IWorkSubmitVerify;
import com.velradex.core.presenter.BasePresenter;

public class WorkSubmitVerifyPresenter extends BasePresenter<IWorkSubmitVerify> {
}
