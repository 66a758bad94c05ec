/*
 * Edit-honour view that supplies its photo list and is told on completion.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentEditHonour extends BaseView {

    void editHonourFinsh();

    List<String> getPhotoList();
}
