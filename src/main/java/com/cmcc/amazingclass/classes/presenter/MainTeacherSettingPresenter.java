/*
 * Handles the settings screen a teacher uses for one class. Most methods read the current
 * JoinClassBean from the view and send its id, with the creator id for edits, to ClassesService. A
 * successful reply updates that same bean in place, posts a ClassDataChangeEvent carrying it, and
 * shows a message. Icon changes can first upload a local file to OSS on an io thread and then pass
 * the stored object key to the edit call. The period list and system icons are only fetched and
 * handed to the view.
 */
package com.cmcc.amazingclass.classes.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.classes.bean.ClassSystemHeadBean;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.event.ClassDataChangeEvent;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.IMainTeacherSetting;
import com.cmcc.amazingclass.common.bean.PeriodBean;
import com.cmcc.amazingclass.common.bean.dto.EditClassDto;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainTeacherSettingPresenter extends BasePresenter<IMainTeacherSetting> {

    /**
     * One service instance per presenter, taken from the module factory and shared by every
     * request below.
     */
    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    @SuppressLint("CheckResult")
    public void upClassIcon(final String objectKey, final String filePath) {
        // observeOn(Schedulers.io()) comes before map, so the blocking OSS upload and the
        // subscribe callback both run on an io thread rather than the caller's.
        Observable.just(filePath).observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // The request names the configured bucket, the key chosen by the caller
                        // and the local file path. The captured filePath is used rather than the
                        // mapped value s, which holds the same string.
                        PutObjectRequest put = new PutObjectRequest(BaseConstant.BUCKET_NAME, objectKey, filePath);
                        try {
                            OssManager.getInstance().getOss().putObject(put);
                            // On success the stored object key becomes the value handed to the
                            // subscriber.
                            return put.getObjectKey();
                        } catch (ClientException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("网络异常");
                        } catch (ServiceException e) {
                            ToastUtils.showShort("服务器异常");
                        }
                        // Both caught upload errors reach this line after a toast, so an empty
                        // string stands for a failed upload.
                        return "";
                    }
                }).subscribe(s -> {
            // An empty key means the upload failed, so no edit request is sent.
            if (s.isEmpty()) {
                return;
            }
            // The class bean is read when the upload finishes, not when upIconClass was called.
            JoinClassBean bean = getView().getClassBean();
            // Ids are turned into strings by concatenating them with an empty string, so an id of
            // 12 is sent as "12".
            classesService.editClassIcon(bean.getId() + "", bean.getCreateId() + "", s)
                    .subscribe(new BaseSubscriber<EditClassDto>(getView()) {
                        @Override
                        public void onNext(EditClassDto editClassDto) {
                            // The stored icon comes from the server's reply, not from the uploaded
                            // key s.
                            bean.setIcon(editClassDto.getIcon());
                            getView().updateHeadSuccess(editClassDto.getIcon());
                            EventBusTool.postEvent(new ClassDataChangeEvent(bean));
                            getView().showMessage("修改班徽成功");
                        }
                    });
        });
    }

    /**
     * This overload sends an icon value directly without uploading anything. Unlike the upload
     * path, it does not call updateHeadSuccess.
     */
    public void upClassIcon(final String icon) {
        JoinClassBean classeBean = getView().getClassBean();
        classesService.editClassIcon(classeBean.getId() + "", classeBean.getCreateId() + "", icon)
                .subscribe(new BaseSubscriber<EditClassDto>(getView()) {
                    @Override
                    public void onNext(EditClassDto editClassDto) {
                        classeBean.setIcon(editClassDto.getIcon());
                        EventBusTool.postEvent(new ClassDataChangeEvent(classeBean));
                        getView().showMessage("修改班徽成功");
                    }
                });
    }

    public void getPeriodList() {
        classesService.getPeriodList()
                .subscribe(new BaseSubscriber<List<PeriodBean>>(getView()) {
                    @Override
                    public void onNext(List<PeriodBean> periodBeans) {
                        // A null or empty list returns early, so the view is not called.
                        if (Helper.isEmpty(periodBeans)) {
                            return;
                        }
                        // childLists runs parallel to periodBeans, so index i holds the children
                        // of period i.
                        List<List<PeriodBean>> childLists = new ArrayList<>();
                        List<PeriodBean> childEmptyLists = new ArrayList<>();
                        for (PeriodBean periodBean : periodBeans) {
                            List<PeriodBean> childBeans = periodBean.getChild();
                            if (null == childBeans || childBeans.size() == 0) {
                                // Periods with null or no children all share one empty list
                                // instance. For example, three periods where the second has no
                                // children give [children0, empty, children2].
                                childLists.add(childEmptyLists);
                            } else {
                                childLists.add(childBeans);
                            }
                        }
                        getView().showPeriodList(periodBeans, childLists);
                    }
                });
    }

    public void editClassGrade(final int gradeId, final String gradeName) {
        final JoinClassBean classeBean = getView().getClassBean();
        classesService.editClassGrade(classeBean.getId() + "", classeBean.getCreateId() + "", gradeId + "")
                .subscribe(new BaseSubscriber<EditClassDto>(getView()) {
                    @Override
                    public void onNext(EditClassDto editClassDto) {
                        // An empty reply leaves the bean unchanged. Otherwise only the reply's
                        // presence matters: the grade values set come from the arguments.
                        if (Helper.isEmpty(editClassDto)) {
                            return;
                        }
                        classeBean.setGrade(gradeId);
                        classeBean.setGradeName(gradeName);
                        EventBusTool.postEvent(new ClassDataChangeEvent(classeBean));
                        getView().showMessage("修改学段成功");
                    }
                });
    }

    public void editClassNid(final int gradeId, final String gradeName, final String nid) {
        final JoinClassBean classeBean = getView().getClassBean();
        // Grade and class number go in one request. The bean takes all three argument values only
        // after a non-empty reply.
        classesService.editClassNid(classeBean.getId() + "", classeBean.getCreateId() + "", gradeId + "", nid)
                .subscribe(new BaseSubscriber<EditClassDto>(getView()) {
                    @Override
                    public void onNext(EditClassDto editClassDto) {
                        if (Helper.isEmpty(editClassDto)) {
                            return;
                        }
                        classeBean.setGrade(gradeId);
                        classeBean.setGradeName(gradeName);
                        classeBean.setClassNid(nid);
                        EventBusTool.postEvent(new ClassDataChangeEvent(classeBean));
                        // The same success message as the grade edit is shown.
                        getView().showMessage("修改学段成功");
                    }
                });
    }

    /**
     * 修改名称
     */
    public void editClassName(final String name) {
        final JoinClassBean classeBean = getView().getClassBean();
        classesService.editClassName(classeBean.getId() + "", classeBean.getCreateId() + "", name)
                .subscribe(new BaseSubscriber<EditClassDto>(getView()) {
                    @Override
                    public void onNext(EditClassDto editClassDto) {
                        if (Helper.isEmpty(editClassDto)) {
                            return;
                        }
                        // The name is taken from the argument, and a LessonListEvent is posted as
                        // well as the class change event.
                        classeBean.setClassName(name);
                        EventBusTool.postEvent(new ClassDataChangeEvent(classeBean));
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().showMessage("修改名称成功");
                    }
                });
    }

    public void dismissClass() {
        // The loading state is shown before the request is sent.
        getView().showLoading();
        final JoinClassBean joinClassBean = getView().getClassBean();
        // Only the class id is sent, with no creator id.
        classesService.dismissClass(joinClassBean.getId() + "")
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The event carries the bean as it was, unchanged. dismissClassSuccess is
                        // the last call, after both events and the message.
                        EventBusTool.postEvent(new ClassDataChangeEvent(joinClassBean));
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().showMessage("班级解散成功");
                        getView().dismissClassSuccess();
                    }
                });
    }

    /**
     * 获取系统班都icon
     */
    public void getSystemIcon() {
        // The loading state is shown before the request, as in dismissClass.
        getView().showLoading();
        classesService.getSystemIcon()
                .subscribe(new BaseSubscriber<List<ClassSystemHeadBean>>(getView()) {
                    @Override
                    public void onNext(List<ClassSystemHeadBean> beanList) {
                        // The list is passed to the view unchanged, with no empty check.
                        getView().getSystemICon(beanList);
                    }
                });
    }
}
