/*
 * Drives a filterable, paged list of a student's honours for an IHonourOverviewList view. The
 * level and type pickers are filled from HonourService, and each list is stored with a sentinel
 * entry prepended at index 0. getHonourOverviewList reads the filters from the view, turns either
 * sentinel into an empty string and loads page 1. addHonourOverviewList requests the page after
 * the last one received. The last ListDto, held in mListDto, links the two list methods and
 * decides whether the end-of-list footer is shown.
 */
package com.cmcc.amazingclass.honour.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.bean.HonourLevelBean;
import com.cmcc.amazingclass.honour.bean.HonourTypeBean;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.IHonourOverviewList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class HonourOverviewListPresenter extends BasePresenter<IHonourOverviewList> {

    private HonourService honourService;
    /**
     * Set to false after the first page-one response. The total row count is therefore pushed to
     * the view only once for this presenter, and not again when filters change and page 1 is
     * reloaded.
     */
    private boolean isFirst =true;

    /**
     * Holds the last page received by either list method. Until the first response arrives,
     * addHonourOverviewList finds it empty and only stops the view's loading indicator.
     */
    private ListDto mListDto;
    private List<HonourLevelBean> mHonourLevelBeans;
    private List<HonourTypeBean> mHonourTypeBeans;

    public HonourOverviewListPresenter() {
        honourService = HonourModuleFactory.provideClassesService();
    }

    /**
     * 获取荣誉总览列表
     */
    public void getHonourOverviewList() {

        String studentId = getView().getStudentId();
        String honorYear = getView().getHonorYear();
        String honorLevelName = getView().getHonorLevelName();
        String honorTypeName = getView().getHonorTypeName();
        // The names are compared by calling equals on them, so the view must return non-null
        // values. The sentinel added by getHonourLevelList or getHonourTypeList is sent as an
        // empty string rather than as its display text.
        if (getView().getHonorLevelName().equals("所有级别")) {
            honorLevelName = "";
        }
        if (getView().getHonorTypeName().equals("所有类别")) {
            honorTypeName = "";
        }
        honourService.getHonourOverviewList(studentId, honorYear, honorLevelName, honorTypeName, "1").subscribe(new BaseSubscriber<ListDto<HonourBean>>(getView()) {

            @Override
            public void onNext(ListDto<HonourBean> listDto) {

                if (listDto == null) {
                    return;
                }
                mListDto = listDto;

                getView().showHonourList(listDto.getList());

                if (isFirst) {
                    isFirst =false;
                    getView().showTotalRow(mListDto.getTotalRow());
                }

                // When the page just loaded is the last one, e.g. page 3 of 3, the footer is
                // added. With page 1 of 3 it is removed so that more pages can be loaded.
                if (mListDto.getPageNumber() >= mListDto.getTotalPage()) {
                    getView().addListFooterView();
                } else {
                    getView().removeListFooterView();
                }
            }
        });
    }

    /**
     * 获取更多荣誉总览列表
     */
    public void addHonourOverviewList() {

        if (Helper.isEmpty(mListDto)) {
            getView().stopLoading();
            return;
        }

        // The page number comes from the stored response, not from a counter. After page 2 of 5,
        // the request asks for "3".
        int pageNumber = mListDto.getPageNumber() + 1;
        String studentId = getView().getStudentId();
        String honorYear = getView().getHonorYear();
        String honorLevelName = getView().getHonorLevelName();
        String honorTypeName = getView().getHonorTypeName();
        // The filters are read from the view again and mapped the same way as for page 1, so they
        // must still match for the pages to belong together.
        if (getView().getHonorLevelName().equals("所有级别")) {
            honorLevelName = "";
        }
        if (getView().getHonorTypeName().equals("所有类别")) {
            honorTypeName = "";
        }
        honourService.getHonourOverviewList(studentId, honorYear, honorLevelName, honorTypeName, String.valueOf(pageNumber)).subscribe(new BaseSubscriber<ListDto<HonourBean>>(getView()) {

            @Override
            public void onNext(ListDto<HonourBean> listDto) {

                if (listDto == null) {
                    return;
                }
                mListDto = listDto;
                getView().addHonourList(listDto.getList());
                if (mListDto.getPageNumber() >= mListDto.getTotalPage()) {
                    getView().addListFooterView();
                } else {
                    getView().removeListFooterView();
                }
            }
        });
    }

    /**
     * 获取荣誉等级列表
     */
    public void getHonourLevelList() {
        if (Helper.isNotEmpty(mHonourLevelBeans)) {
            getView().showHonourLevelList(mHonourLevelBeans);
            return;
        }

        honourService.getHonourLevelList().subscribe(new BaseSubscriber<List<HonourLevelBean>>(getView()) {

            @Override
            public void onNext(List<HonourLevelBean> honourLevelBeans) {

                // The sentinel is inserted at index 0 of the server's list, so that list must be
                // mutable. The stored list keeps the sentinel, so stored and fresh answers look
                // the same to the view.
                HonourLevelBean levelBean = new HonourLevelBean();
                levelBean.setHonorLevelName("所有级别");
                honourLevelBeans.add(0, levelBean);

                mHonourLevelBeans = honourLevelBeans;
                getView().showHonourLevelList(mHonourLevelBeans);
            }
        });
    }

    /**
     * 获取荣誉类别列表
     */
    public void getHonourTypeList() {
        if (Helper.isNotEmpty(mHonourTypeBeans)) {
            getView().showHonourTypeList(mHonourTypeBeans);
            return;
        }

        honourService.getHonourTypeList().subscribe(new BaseSubscriber<List<HonourTypeBean>>(getView()) {

            @Override
            public void onNext(List<HonourTypeBean> honourTypeBeans) {

                // Same sentinel handling as for levels. getHonourOverviewList later maps this name
                // back to an empty type filter.
                HonourTypeBean typeBean = new HonourTypeBean();
                typeBean.setHonorTypeName("所有类别");
                honourTypeBeans.add(0, typeBean);

                mHonourTypeBeans = honourTypeBeans;
                getView().showHonourTypeList(mHonourTypeBeans);
            }
        });
    }

}
