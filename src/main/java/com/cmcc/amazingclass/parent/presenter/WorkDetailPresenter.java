/*
 * Binds a work detail view to a parent service instance but declares no requests or methods of its
 * own.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IWorkDetail;
import com.velradex.core.presenter.BasePresenter;

public class WorkDetailPresenter extends BasePresenter<IWorkDetail> {

    private ParentService parentService = ParentModuleFactory.provideParentService();

}
