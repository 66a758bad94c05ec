/*
 * Supplies the entered text, a photo list and a student id string through getters, and takes back
 * a child record or a request to close.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IAddNewFamilyShow extends BaseView {
    String getInputContent();
    List<String> getPhotos();
    String getStuId();

    void finishAty();
    void showChildInfo(ChildScoreDataBean childScoreDataBean);
}
