/*
 * Loads a parent's view of a student's honours page by page for an IHonourParentList view,
 * filtered by the date state and student id that the view supplies. loadHonourListData requests
 * page 1 and replaces the list. addHonourListData requests the page after the one stored in
 * mListDto and appends it. Both methods keep mListDto updated and toggle the end-of-list footer by
 * comparing its page number with the total page count.
 */
package com.cmcc.amazingclass.honour.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.IHonourParentList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class HonourParentListPresenter extends BasePresenter<IHonourParentList> {

    private HonourService honourService;

    private ListDto mListDto;

    public HonourParentListPresenter() {
        honourService = HonourModuleFactory.provideClassesService();
    }

    /**
     * 加载荣誉列表数据
     */
    public void loadHonourListData() {

        honourService.getParentHonourList(getView().getDateState(), getView().getStudentId(), "1").subscribe(new BaseSubscriber<ListDto<HonourBean>>(getView()) {

            @Override
            public void onNext(ListDto<HonourBean> listDto) {

                // A response that fails Helper.isNotEmpty leaves mListDto and the shown list
                // untouched.
                if (Helper.isNotEmpty(listDto)) {

                    mListDto = listDto;

                    getView().showHonourList(mListDto.getList());

                    if (mListDto.getPageNumber() >= mListDto.getTotalPage()) {
                        getView().addListFooterView();
                    } else {
                        getView().removeListFooterView();
                    }
                }
            }
        });
    }

    /**
     * 加载更多荣誉列表数据
     */
    public void addHonourListData() {

        // Before a first page has been stored there is nothing to continue from, so only the
        // loading indicator is stopped.
        if (Helper.isEmpty(mListDto)) {
            getView().stopLoading();
            return;
        }

        // For example, stored page 1 of 4 gives a request for "2". Once page 4 comes back, the
        // footer marks the end of the list.
        int pageNumber = mListDto.getPageNumber() + 1;
        honourService.getParentHonourList(getView().getDateState(), getView().getStudentId(), String.valueOf(pageNumber)).subscribe(new BaseSubscriber<ListDto<HonourBean>>(getView()) {

            @Override
            public void onNext(ListDto<HonourBean> listDto) {

                if (Helper.isNotEmpty(listDto)) {

                    mListDto = listDto;

                    getView().addHonourList(mListDto.getList());

                    if (mListDto.getPageNumber() >= mListDto.getTotalPage()) {
                        getView().addListFooterView();
                    } else {
                        getView().removeListFooterView();
                    }
                }
            }
        });
    }

}
