/*
 * One callback receives an image file path as a string.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IChildGrowupShare extends BaseView {
    void showShareImg(String filePath);
}
