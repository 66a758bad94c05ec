/*
 * Handles skill items for a student group: it loads the group's items, grades the selected
 * students and saves the item order. A successful grade posts the student and group list refresh
 * events and starts TeacherRootActivity. About 200 ms later it posts StudentGradeEvent with the
 * ids the server returned. It also posts AddStudentScoreEvent and plays a sound for the score
 * right away.
 */
package com.cmcc.amazingclass.skill.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.lesson.event.AddStudentScoreEvent;
import com.cmcc.amazingclass.lesson.event.GroupListEvent;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.bean.request.EditSeqQst;
import com.cmcc.amazingclass.skill.event.StudentGradeEvent;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IStudentSkillGroup;
import com.cmcc.amazingclass.skill.utils.SoundPoolUtils;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseException;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class StudentSkillGroupPresenter extends BasePresenter<IStudentSkillGroup> {

    private SkillService skillService = SkillModuleFactory.provideSkillService();
    /**
     * Handler() with no arguments binds to the Looper of the thread that builds the presenter, and
     * that thread runs the delayed StudentGradeEvent post. Building the presenter on a thread
     * without a Looper throws.
     */
    private Handler handler = new Handler();

    public void getSkillsByGroupId() {
        getView().showLoading();
        skillService.getSkillsByGroupId(getView().getClassId(), getView().getGroupId())
                .subscribe(new BaseSubscriber<List<SkillBean>>(getView()) {
                    @Override
                    public void onNext(List<SkillBean> result) {
                        getView().showSkillBeans(result);
                    }
                });
    }

    /**
     * score and multiple are sent as strings, and the continuity status is fixed at 0 here. The
     * student ids are read once, so the request, the delayed event and AddStudentScoreEvent all
     * use the same ids.
     */
    public void studentGrade(final int score, int multiple) {
        final String sutdentIds = getView().getStudentIds();
        skillService.studentGrade(getView().getClassId(), getView().getSubjectId(), sutdentIds, score + "", multiple + "", 0)
                .subscribe(new BaseSubscriber<List<Integer>>(getView()) {
                    @Override
                    public void onNext(final List<Integer> integers) {
                        EventBusTool.postEvent(new StudentListEvent());
                        EventBusTool.postEvent(new GroupListEvent());
                        ActivityUtils.startActivity(TeacherRootActivity.class);
                        // Runs 200 ms after startActivity has been issued. getView() is read again
                        // when the runnable fires, not when the response arrives.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // StringUtils.getIdsBuyInteger turns the list of ids the server
                                // returned into the id string that StudentGradeEvent takes.
                                EventBusTool.postEvent(new StudentGradeEvent(StringUtils.getIdsBuyInteger(integers),
                                        sutdentIds, getView().getClassId()));
                            }
                        }, 200);
                        EventBusTool.postEvent(new AddStudentScoreEvent(score, sutdentIds));
                        // The sound is chosen by the score value through the shared SoundPoolUtils
                        // instance.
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
     * Shows loading, saves the item order from qst, then shows a success toast and makes the view
     * leave edit mode.
     */
    public void editSeqQst(EditSeqQst qst) {
        getView().showLoading();
        skillService.editSeq(qst).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                CustomToast.showSuccessToast("保存成功");
                getView().finishEditModle();
            }
        });
    }
}
