/*
 * Undoes a recorded score: it sends the lesson and score ids from the view to the skill service.
 * On success it posts student-list and group-list events so both lists reload, then shows a
 * confirmation toast.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.GroupListEvent;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IDeleteGrade;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class DeleteGradePresenter extends BasePresenter<IDeleteGrade> {

    private SkillService skillService;

    public DeleteGradePresenter() {
        this.skillService = SkillModuleFactory.provideSkillService();
    }

    public void deleteGrade() {
        // Both ids are read from the view at call time; a failure goes only to the base
        // subscriber's handling, so no events are posted.
        skillService.deleteGrade(getView().getLessonId(), getView().getScoreId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new StudentListEvent());
                        EventBusTool.postEvent(new GroupListEvent());
                        ToastUtils.showShort("撤销成功");
                    }
                });
    }
}
