/*
 * Edits or deletes a student on the server for the student management screen and then tells other
 * screens to refresh their student lists. Editing reads the name, number and icon from the view
 * and checks them. An icon that is already a URL is reduced to its object key. A local image is
 * first compressed, uploaded to object storage and replaced by the new key. The shared private
 * editStudent sends the update and shows field-level errors if the server rejects it.
 */
package com.cmcc.amazingclass.lesson.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.IManageStudent;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;
import com.velradex.core.rx.UnbindException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.zibin.luban.Luban;

public class ManageStudentPersenter extends BasePresenter<IManageStudent> {
    private LessonService lessonService = LessonModuleFactory.provideLessonService();

    /**
     * 编辑学生信息
     */
    @SuppressLint("CheckResult")
    public void editStudent() {
        getView().showLoading();
        String studentId = getView().getStudentId();
        String studentName = getView().getStudentName();
        String studentNumber = getView().getStuNumber();
        // Spaces are removed before the emptiness check, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(studentName.replace(" ", ""))) {
            ToastUtils.showShort("姓名不能为空");
            getView().stopLoading();
            return;
        }
        // An empty student number is allowed. A non-empty one is parsed as an integer and rejected
        // when it equals zero, so both "0" and "00" are refused.
        if (!TextUtils.isEmpty(studentNumber)) {
            if (Integer.valueOf(studentNumber) == 0) {
                ToastUtils.showShort("学号不能为0");
                getView().stopLoading();
                return;
            }
        }

        String logoUrl = getView().getStudentIcon();
        if (RegexUtils.isURL(logoUrl)) {
            String iconUrl = logoUrl.replaceAll("(http|https):\\/\\/[^\\/]*\\/", "");
            editStudent(studentId, studentName, studentNumber, iconUrl);
        } else {
            List<String> paths = new LinkedList<String>();
            paths.add(logoUrl);
            // Compression and upload both block, so they run on the io scheduler. Every uploaded
            // file that yields a key is collected, and only the first key is used as the icon.
            Observable.just(paths)
                    .observeOn(Schedulers.io())
                    .map(lists -> Luban.with(App.getInstance()).load(lists).get())
                    .observeOn(Schedulers.io())
                    .map(files -> {
                        List<String> urls = new ArrayList<>();
                        for (File file : files) {
                            // The suffix includes the dot, so "/x/pic.jpg" gives ".jpg". The
                            // timestamp in the key gives each upload a new name under the
                            // student's folder.
                            String suf = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                            String result = upFile("icon/student/" + studentId + "/" + System.currentTimeMillis() + suf, file);
                            if (Helper.isNotEmpty(result)) {
                                urls.add(result);
                            }
                        }
                        return urls;
                    }).subscribe(strings -> {
                // An empty list means no upload returned a key, because upFile returns null on
                // failure and nulls are not collected.
                if (Helper.isNotEmpty(strings)) {

                    editStudent(studentId, studentName, studentNumber, strings.get(0));
                } else {
                    ToastUtils.showShort("头像上传失败");
                    getView().stopLoading();
                }
            }, throwable -> {
                ToastUtils.showShort("头像上传失败");
                getView().stopLoading();
            });
        }
    }

    private void editStudent(String studentId, String studentName, String studentNumber
            , String icon) {
        lessonService.editStudent(studentId, studentName, studentNumber, icon)
                .subscribe(new BaseSubscriber<StudentBean>(getView()) {
                    @Override
                    public void onNext(StudentBean studentServiceBean) {
                        CustomToast.showSuccessToast("修改成功");
                        getView().finishAty();
                        EventBusTool.postEvent(new StudentListEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            // Reads per-field error messages only when the failure is an
                            // UnbindException carrying a StudentBean. Any other error makes the
                            // cast fail and is dropped by the empty catch, leaving only the
                            // default handling from super.
                            StudentBean studentServiceBean = (StudentBean) ((UnbindException) e).baseResp.obj;
                            getView().getErrorResult(studentServiceBean.getStuNameErrorMsg(), studentServiceBean.getStuNumberErrorMsg());
                        } catch (Exception e1) {

                        }
                    }
                });
    }

    /**
     * 上传文件
     */
    private String upFile(String objectKey, File path) {
        // putObject is a blocking call, which is why this method is only called inside the
        // io-scheduled map. The bucket comes from BaseConstant, and the key is returned unchanged
        // on success.
        PutObjectRequest put = new PutObjectRequest(BaseConstant.BUCKET_NAME, objectKey, path.getAbsolutePath());
        try {
            OssManager.getInstance().getOss().putObject(put);
            return put.getObjectKey();
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            // A client-side failure is only printed, while a server-side one shows a toast. Both
            // end by returning null so the caller skips that file.
            ToastUtils.showShort("服务器异常");
        }
        return null;
    }

    public void deleteStudent() {
        getView().showLoading();
        lessonService.deleteStudent(getView().getStudentId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Posting StudentListEvent lets screens listening for it reload the
                        // student list after the deletion.
                        getView().finishAty();
                        EventBusTool.postEvent(new StudentListEvent());
                    }
                });


    }
}
