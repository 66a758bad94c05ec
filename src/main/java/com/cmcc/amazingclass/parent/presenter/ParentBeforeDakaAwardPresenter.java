/*
 * Pages through a student's earlier check-in award items for a view that shows a list it can
 * refresh and extend. getParentDakaAwards loads page 1 and replaces the list, and
 * addParentDakaAwards loads the page after the last one received and appends it. Both share
 * awardItemBeanListDto, the last page envelope returned. Its page number and total page count
 * decide whether another page exists, so a refresh has to succeed before appending can fetch
 * anything.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.ParentBeforeDakaAwardItemBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentBeforeDakaAward;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * 包名 com.cmcc.amazingclass.parent.presenter
 * 描述 家长端，查看打卡历史奖励（领奖之前的）--presenter
 */
public class ParentBeforeDakaAwardPresenter extends BasePresenter<IParentBeforeDakaAward> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    /**
     * Null until a first page arrives, then holds the latest page envelope kept by either method.
     */
    private ListDto<ParentBeforeDakaAwardItemBean> awardItemBeanListDto;

    /**
     * Always requests page 1 and overwrites the stored envelope, which resets paging to the start.
     */
    public void getParentDakaAwards(){
        parentService.getParentDakaAwards(getView().getStuId(),1)
                .subscribe(new BaseSubscriber<ListDto<ParentBeforeDakaAwardItemBean>>(getView()){
                    @Override
                    public void onNext(ListDto<ParentBeforeDakaAwardItemBean> parentBeforeDakaAwardItemBeanListDto) {
                        awardItemBeanListDto = parentBeforeDakaAwardItemBeanListDto;
                        getView().refreshAwards(parentBeforeDakaAwardItemBeanListDto.getList());
                    }
                });
    }

    /**
     * Loads the next page if one exists. For example, after page 2 of 3 it requests page 3, while
     * after page 3 of 3 it tells the view that loading stopped and no data remains.
     */
    public void addParentDakaAwards(){
        // With no stored page yet, or one Helper reports empty, the load-more spinner is ended
        // instead of requesting a page.
        if(Helper.isEmpty(awardItemBeanListDto)) {
            getView().stopLoading();
            getView().completeNoData();
            return;
        }

        int page = awardItemBeanListDto.getPageNumber() + 1;
        if(page <= awardItemBeanListDto.getTotalPage()){
            parentService.getParentDakaAwards(getView().getStuId(),page)
                    .subscribe(new BaseSubscriber<ListDto<ParentBeforeDakaAwardItemBean>>(getView()){
                        @Override
                        public void onNext(ListDto<ParentBeforeDakaAwardItemBean> parentBeforeDakaAwardItemBeanListDto) {
                            // An empty reply leaves the stored envelope as it was, so the page
                            // number does not advance and the same page is asked for on the next
                            // load-more.
                            if(Helper.isNotEmpty(parentBeforeDakaAwardItemBeanListDto)){
                                awardItemBeanListDto = parentBeforeDakaAwardItemBeanListDto;
                                getView().addAwards(parentBeforeDakaAwardItemBeanListDto.getList());
                            }
                        }
                    });
        } else {
            getView().stopLoading();
            getView().completeNoData();
        }
    }
}
