/*
 * View for a paged list of image-and-text score records, with separate calls for the first page
 * and appended pages.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.ImageAndTextScoreBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IReportImageAndTextScore extends BaseView{
    void showImageAndTextScoreBeans(List<ImageAndTextScoreBean> imageAndTextScoreBeans);
    void addImageAndTextScoreBeans(List<ImageAndTextScoreBean> imageAndTextScoreBeans);
}
