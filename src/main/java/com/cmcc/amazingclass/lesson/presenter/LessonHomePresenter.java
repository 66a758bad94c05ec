/*
 * Handles actions on a class's home screen: leaving the class, resetting its overall score,
 * reading the unread message count and loading the teacher's sort options. Leaving and resetting
 * broadcast EventBus events so the relevant lists reload, while the count and the sort options go
 * straight to the ILessonHome view. The sort request is the only one that still gives the view a
 * result when it fails.
 */
package com.cmcc.amazingclass.lesson.presenter;

import android.util.Log;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.bean.TeacherSortBean;
import com.cmcc.amazingclass.lesson.event.GroupListEvent;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.ILessonHome;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class LessonHomePresenter extends BasePresenter<ILessonHome> {
    private LessonService lessonService = LessonModuleFactory.provideLessonService();

    /**
     * 退出班级
     */
    public void deleteLesson() {
        lessonService.quitClass(getView().getClassId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                // Only a LessonListEvent is posted, and the view is told nothing directly, so the
                // lesson list listener handles what follows.
                EventBusTool.postEvent(new LessonListEvent());
            }
        });
    }

    /**
     * 重置总评分
     */
    public void resetLessonScore() {
        lessonService.resetLessonScore(getView().getClassId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                // A score reset affects both students and groups, so both lists are told to
                // reload.
                EventBusTool.postEvent(new StudentListEvent());
                EventBusTool.postEvent(new GroupListEvent());
            }
        });
    }

    /**
     * 获取未读消息数
     */
    public void getNoreadMsg() {
        lessonService.getNoreadMsg().subscribe(new BaseSubscriber<Integer>(getView()) {
            @Override
            public void onNext(Integer integer) {
                getView().getNoreadMsg(integer);
            }
        });
    }

    /**
     * 获取老师列表的顺序排序
     */
    public void getTeacherSort() {
        lessonService.getTeacherSortList(getView().getClassId()).subscribe(new BaseSubscriber<List<TeacherSortBean>>(getView()) {
            @Override
            public void onNext(List<TeacherSortBean> teacherSortBeans) {
                getView().teacherSorts(teacherSortBeans);
            }

            // After the base error handling, the view receives three fixed sort entries in this
            // order. The first entry is built with 1 as its second argument, where the other two
            // use 0.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // 请求失败时使用默认排序列表
                Log.e("jjf", "获取数据失败");
                List<TeacherSortBean> teacherSortBeansList = new ArrayList<>();
                teacherSortBeansList.add(new TeacherSortBean("姓名排序", 1, 1));
                teacherSortBeansList.add(new TeacherSortBean("分值排序", 0, 4));
                teacherSortBeansList.add(new TeacherSortBean("学号排序", 0, 5));
                getView().teacherSorts(teacherSortBeansList);
            }


        });
    }

}
