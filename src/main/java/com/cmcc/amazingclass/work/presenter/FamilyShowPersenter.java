/*
 * Pages through family show items for the class ids the view currently holds.
 * refreshFamilyShowItems fetches page 1 and keeps the returned ListDto; addFamilyShowItems reads
 * its page number and total pages to fetch the next page or report the end, so a refresh must
 * succeed before any further page can load. getClassDatas separately fetches the user's class list
 * for the view.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.work.bean.FamilyShowItemBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IFamilyShow;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class FamilyShowPersenter extends BasePresenter<IFamilyShow> {

    private WorkService workService;
    /**
     * Last page reply received, null until the first non-null reply; its page number drives the
     * next request.
     */
    private ListDto<FamilyShowItemBean> familyShowItemBeanListDto;

    public FamilyShowPersenter() {
        super();
        this.workService = WorkModuleFactory.provideWorkService();
    }

    /**
     * 刷新（第一页）
     */
    public void refreshFamilyShowItems() {
        workService.getFamilyShowItems("1", getView().getClassIds())
                .subscribe(new BaseSubscriber<ListDto<FamilyShowItemBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<FamilyShowItemBean> familyShowItemBeanListDto) {
                        if (familyShowItemBeanListDto != null) {
                            // Replacing the stored page restarts paging from page 1 after a
                            // refresh.
                            FamilyShowPersenter.this.familyShowItemBeanListDto = familyShowItemBeanListDto;
                            FamilyShowPersenter.this.getView().refreshFamilyShowItems(familyShowItemBeanListDto.getList());
                        }
                    }
                });
    }
    /**
     * 加载下一页
     */
    public void addFamilyShowItems() {
        // Without a stored page there is nothing to continue from, so loading is just stopped.
        if (null == familyShowItemBeanListDto) {
            getView().stopLoading();
            return;
        }
        int nextPageNumber = familyShowItemBeanListDto.getPageNumber() + 1;
        // E.g. with page 1 of 3 stored the request asks for "2"; with page 3 of 3 the next number
        // 4 exceeds the total, so the view is told the list is complete and nothing is fetched.
        if(nextPageNumber > familyShowItemBeanListDto.getTotalPage()){
            getView().stopLoading();
            getView().complete();
            return;
        }

        workService.getFamilyShowItems(String.valueOf(nextPageNumber), getView().getClassIds())
                .subscribe(new BaseSubscriber<ListDto<FamilyShowItemBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<FamilyShowItemBean> familyShowItemBeanListDto) {
                        // A null reply keeps the old page, so the next call asks for the same page
                        // number again.
                        if (familyShowItemBeanListDto != null) {
                            FamilyShowPersenter.this.familyShowItemBeanListDto = familyShowItemBeanListDto;
                            FamilyShowPersenter.this.getView().addFamilyShowItems(familyShowItemBeanListDto.getList());
                        }
                    }
                });
    }

    public void getClassDatas() {
        ClassesModuleFactory.provideClassesService().getUserClassList()
                .subscribe(new BaseSubscriber<List<UserClassBean>>(getView()) {
                    @Override
                    public void onNext(List<UserClassBean> userClassBeanList) {
                        FamilyShowPersenter.this.getView().classDatas(userClassBeanList);
                    }
                });
    }
}
