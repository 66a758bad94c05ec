/*
 * Pages through the teacher's honours of one type for an IHonourTeacherList view.
 * getTeacherHonourList loads page 1 for the type the view reports and replaces the list.
 * adTeacherHonourList asks for the page after the one held in mListDto and appends it. Each
 * response updates mListDto and decides whether the end-of-list footer is shown.
 */
package com.cmcc.amazingclass.honour.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.IHonourTeacherList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class HonourTeacherListPresenter extends BasePresenter<IHonourTeacherList> {

    private HonourService honourService;
    private ListDto mListDto;

    public HonourTeacherListPresenter() {
        honourService = HonourModuleFactory.provideClassesService();
    }

    /**
     * 获取教师荣誉列表信息
     */
    public void getTeacherHonourList() {

        honourService.getTeacherHonourList(getView().getHonourType(), "1").subscribe(new BaseSubscriber<ListDto<HonourBean>>(getView()) {

            @Override
            public void onNext(ListDto<HonourBean> listDto) {

                // A null response is ignored, so mListDto keeps the previous page and the view is
                // not updated.
                if (listDto == null) {
                    return;
                }

                mListDto = listDto;
                getView().showHonourList(mListDto.getList());

                if (mListDto.getPageNumber() >= mListDto.getTotalPage()) {
                    getView().addListFooterView();
                } else {
                    getView().removeListFooterView();
                }
            }
        });
    }

    /**
     * 获取更多教师荣誉列表
     */
    public void adTeacherHonourList() {

        // Without a first page there is no page number to advance, so the view's loading indicator
        // is simply stopped.
        if (Helper.isEmpty(mListDto)) {
            getView().stopLoading();
            return;
        }

        int pageNumber = mListDto.getPageNumber() + 1;
        // The type is read from the view again, so it has to match the one used for page 1. For
        // example, stored page 2 of 3 requests "3", and that response adds the footer.
        honourService.getTeacherHonourList(getView().getHonourType(), String.valueOf(pageNumber)).subscribe(new BaseSubscriber<ListDto<HonourBean>>(getView()) {

            @Override
            public void onNext(ListDto<HonourBean> listDto) {

                if (listDto == null) {
                    return;
                }

                mListDto = listDto;
                getView().addHonourList(mListDto.getList());

                if (mListDto.getPageNumber() >= mListDto.getTotalPage()) {
                    getView().addListFooterView();
                } else {
                    getView().removeListFooterView();
                }
            }
        });
    }

}
