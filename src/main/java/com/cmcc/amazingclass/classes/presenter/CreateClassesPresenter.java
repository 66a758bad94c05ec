/*
 * Supports the create-class form. getPeriodList loads periods and builds, for each top-level
 * period, its list of children, so the view gets two parallel lists. createClass gathers the name,
 * number, grade and chosen subjects from the view into a CreateClass request and sends it. On
 * success it caches the new class id as the last class, posts a LessonListEvent and closes the
 * screen.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.bean.CreateClassResult;
import com.cmcc.amazingclass.classes.bean.request.CreateClass;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.ICreateClasses;
import com.cmcc.amazingclass.common.bean.PeriodBean;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CreateClassesPresenter extends BasePresenter<ICreateClasses> {

    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    public void getPeriodList() {
        classesService.getPeriodList()
                .subscribe(new BaseSubscriber<List<PeriodBean>>(getView()) {
                    @Override
                    public void onNext(List<PeriodBean> periodBeans) {
                        // When Helper.isEmpty reports no periods, showPeriodList is not called at
                        // all.
                        if (Helper.isEmpty(periodBeans)) {
                            return;
                        }
                        List<List<PeriodBean>> childLists = new ArrayList<>();
                        // One shared empty list stands for every period without children. This
                        // keeps childLists the same length and order as periodBeans, e.g. periods
                        // [A with no children, B with children b1 and b2] give [[], [b1, b2]].
                        List<PeriodBean> childEmptyLists = new ArrayList<>();
                        for (PeriodBean periodBean : periodBeans) {
                            List<PeriodBean> childBeans = periodBean.getChild();
                            if (null == childBeans || childBeans.size() == 0) {
                                childLists.add(childEmptyLists);
                            } else {
                                childLists.add(childBeans);
                            }
                        }
                        getView().showPeriodList(periodBeans,childLists);
                    }
                });
    }

    public void createClass() {
        CreateClass createClass = new CreateClass();
        createClass.setClassName(getView().getClassName());
        createClass.setClassNid(getView().getClassNid());
        createClass.setGrade(getView().getGrade());
        List<SubjectBean> subjectBeans = getView().getSubjectId();
        // Only each subject's id goes into the request, parsed with Integer.valueOf, which throws
        // NumberFormatException for a non-numeric id.
        for (SubjectBean bean : subjectBeans) {
            createClass.getSubjectList().add(Integer.valueOf(bean.getId()));
        }
        classesService.createClass(createClass)
                .subscribe(new BaseSubscriber<CreateClassResult>(getView()) {
                    @Override
                    public void onNext(CreateClassResult createClassResult) {
                        // The cached last class id changes only for a non-empty result, but the
                        // event and the closing of the screen happen either way.
                        if (Helper.isNotEmpty(createClassResult)) {
                            UserCacheUtils.cacheLastClassId(createClassResult.getClassId());
                        }
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().finishAty();
                    }
                });
    }
}
