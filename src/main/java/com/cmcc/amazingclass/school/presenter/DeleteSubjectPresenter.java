/*
 * Loads the subjects of the view's school and deletes one subject at a time. deleteSubject sends
 * the subject's id as a string. On success it re-runs getSchoolSubjectList so this screen drops
 * the removed item, shows "deleted successfully", and posts a SubjectListEvent so other subject
 * screens can refresh.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.school.event.SubjectListEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IDeleteSubject;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class DeleteSubjectPresenter extends BasePresenter<IDeleteSubject> {

    private SchoolService schoolService;

    public DeleteSubjectPresenter() {
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void getSchoolSubjectList() {
        // The school id is read from the view on each call, so the view must be able to supply it
        // whenever a reload is triggered, including right after a delete.
        schoolService.getSchoolSubjectList(getView().getSchoolId())
                .subscribe(new BaseSubscriber<List<SubjectBean>>(getView()) {
            @Override
            public void onNext(List<SubjectBean> list) {
                getView().showSubjectList(list);
            }
        });
    }

    public void deleteSubject(SubjectBean bean) {
        // The int id is sent as text, e.g. 42 becomes "42".
        schoolService.deleteSubject(String.valueOf(bean.getId()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getSchoolSubjectList();
                getView().showMessage("删除成功");
                EventBusTool.postEvent(new SubjectListEvent());
            }
        });
    }

}
