/*
 * Detail view that supplies an integer honour id, shows the honour and reacts to its deletion.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.velradex.core.presenter.view.BaseView;

public interface IParentHonourDateil extends BaseView {

    int getHonourId();

    void showHonourData(HonourBean honourBean);

    void deleteFinish();
}
