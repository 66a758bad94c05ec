/*
 * Pages through the user's class list for a selection screen. getClassList loads page "1" and
 * replaces the view's items, while addClassList requests the page after the last one received and
 * appends its items. The last ListDto is kept in a field, so addClassList only sends a request
 * after an earlier successful getClassList.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.bean.ClassListBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.IClassesSelect;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ClassesSelectPresenter extends BasePresenter<IClassesSelect> {

    private ClassesService classesService = ClassesModuleFactory.provideClassesService();
    /**
     * Latest page received. Its page number is the base for the next request, and it stays unset
     * until the first page arrives.
     */
    private ListDto<ClassListBean> mClassesSelectDto;

    public void getClassList() {
        getView().showLoading();
        classesService.getClassList("1")
                .subscribe(new BaseSubscriber<ListDto<ClassListBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ClassListBean> classListDto) {
                        mClassesSelectDto = classListDto;
                        getView().showClasses(classListDto.getList());
                    }
                });
    }

    public void addClassList() {
        // With no page loaded yet there is no number to continue from, so the view's loading
        // indicator is stopped and nothing is requested.
        if (Helper.isEmpty(mClassesSelectDto)) {
            getView().stopLoading();
            return;
        }
        int pageNumber = mClassesSelectDto.getPageNumber();
        // The next page is one past the stored number, e.g. a stored 3 requests "4".
        pageNumber = pageNumber + 1;
        classesService.getClassList(String.valueOf(pageNumber))
                .subscribe(new BaseSubscriber<ListDto<ClassListBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ClassListBean> classListDto) {
                        // Stored before the view update so that the following addClassList
                        // continues from this page.
                        mClassesSelectDto = classListDto;
                        getView().addClasses(classListDto.getList());
                    }
                });
    }
}
