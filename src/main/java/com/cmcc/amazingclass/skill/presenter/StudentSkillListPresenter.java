/*
 * Grades the selected students from the skill list and reads or switches the class's multi-item
 * scoring state. A successful grade follows the same order as the group version: refresh events,
 * starting TeacherRootActivity, a StudentGradeEvent about 200 ms later, then AddStudentScoreEvent
 * and a sound. Here the continuity status from the caller is forwarded, and the delayed event also
 * carries the view's showViewUp flag.
 */
package com.cmcc.amazingclass.skill.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.lesson.event.AddStudentScoreEvent;
import com.cmcc.amazingclass.lesson.event.GroupListEvent;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.bean.ClassMultipleScoreStateBean;
import com.cmcc.amazingclass.skill.event.StudentGradeEvent;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IStudentSkillList;
import com.cmcc.amazingclass.skill.utils.SoundPoolUtils;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseException;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class StudentSkillListPresenter extends BasePresenter<IStudentSkillList> {

    private SkillService skillService = SkillModuleFactory.provideSkillService();
    /**
     * Bound to the Looper of the thread that builds the presenter, which must have one. The
     * delayed grade event runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Unlike the group version, continuityStatus comes from the caller. The student ids are
     * captured once so that every later event refers to the same students as the request.
     */
    public void studentGrade(final int score, int multiple,final int continuityStatus) {
        final String studentIds = getView().getStudentIds();
        skillService.studentGrade(getView().getClassId(), getView().getSubjectId(), studentIds, score + "", multiple + "",continuityStatus)
                .subscribe(new BaseSubscriber<List<Integer>>(getView()) {
                    @Override
                    public void onNext(final List<Integer> integers) {
                        EventBusTool.postEvent(new StudentListEvent());
                        EventBusTool.postEvent(new GroupListEvent());
                        ActivityUtils.startActivity(TeacherRootActivity.class);
                        // Posted 200 ms after startActivity. The class id and the view flag are
                        // read from the view only when the runnable runs.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StudentGradeEvent event = new StudentGradeEvent(StringUtils.getIdsBuyInteger(integers),
                                        studentIds, getView().getClassId());
                                // showViewUp is set on the event before posting, so subscribers
                                // see the view's choice at that moment.
                                event.showViewUp = getView().getShowUpView();
                                EventBusTool.postEvent(event);
                            }
                        }, 200);
                        EventBusTool.postEvent(new AddStudentScoreEvent(score, studentIds));
                        // The sound is chosen by score, and it plays right away, before the
                        // delayed event.
                        SoundPoolUtils.getInstance().play(score);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (t instanceof BaseException) {
                            BaseException e = (BaseException) t;
                            if (!TextUtils.isEmpty(e.message)) {
                                ToastUtils.showShort(e.message);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the class's multi-item scoring state and passes the result to the view's callback of
     * the same name.
     */
    public void getClassMultipleOpenState() {
        skillService.getClassMultipleOpenState(getView().getClassId())
                .subscribe(new BaseSubscriber<ClassMultipleScoreStateBean>(getView()) {
                    @Override
                    public void onNext(ClassMultipleScoreStateBean result) {
                        getView().getClassMultipleOpenState(result);
                    }
                });
    }

    /**
     * continuationStatus is sent as given. After success the toast shows one text for 1 and the
     * other text for any other value. The view is not updated here, so it must track the new state
     * itself.
     */
    public void changeClassMultipleOpenState(int continuationStatus) {
        skillService.changeClassMultipleOpenState(getView().getClassId(),continuationStatus)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean result) {
                        ToastUtils.showShort(continuationStatus==1?"多项点评已开启":"多项点评已关闭");
                    }
                });
    }
}
