/*
 * Pages through a student's check-in task list, replacing the list on refresh and appending on
 * load-more. Both methods share dakaListItemListDto, the last page envelope received. Its page
 * number plus one gives the next page to ask for, and its total page count bounds it. Calling
 * load-more before any refresh has stored a page just ends loading with a no-data notice.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.ParentDakaListItemBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ParentDakaListPresenter extends BasePresenter<IParentDakaList> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    /**
     * Null until the first page arrives, then replaced by each refresh and by each non-empty
     * appended page.
     */
    private ListDto<ParentDakaListItemBean> dakaListItemListDto;

    /**
     * Always asks for page 1, so paging restarts from the beginning.
     */
    public void refreshParentDakaList(){
        parentService.getParentDakaList(getView().getStuId(),1)
                .subscribe(new BaseSubscriber<ListDto<ParentDakaListItemBean>>(getView()){
                    @Override
                    public void onNext(ListDto<ParentDakaListItemBean> parentDakaListItemBeanListDto) {
                        dakaListItemListDto = parentDakaListItemBeanListDto;
                        getView().refreshParentDakaList(parentDakaListItemBeanListDto.getList());
                    }
                });
    }

    public void addParentDakaList(){
        if(Helper.isEmpty(dakaListItemListDto)) {
            getView().stopLoading();
            getView().completeNoData();
            return;
        }

        // For example, after page 1 of 1 the page becomes 2, which exceeds the total. The else
        // branch then reports no more data instead of making a request.
        int page = dakaListItemListDto.getPageNumber() + 1;
        if(page <= dakaListItemListDto.getTotalPage()){
            parentService.getParentDakaList(getView().getStuId(),page)
                    .subscribe(new BaseSubscriber<ListDto<ParentDakaListItemBean>>(getView()){
                        @Override
                        public void onNext(ListDto<ParentDakaListItemBean> parentDakaListItemBeanListDto) {
                            // An empty page keeps the old envelope, so a later load-more asks for
                            // the same page number again.
                            if(Helper.isNotEmpty(parentDakaListItemBeanListDto)){
                                dakaListItemListDto = parentDakaListItemBeanListDto;
                                getView().addParentDakaList(parentDakaListItemBeanListDto.getList());
                            }
                        }
                    });
        } else {
            getView().stopLoading();
            getView().completeNoData();
        }
    }
}
