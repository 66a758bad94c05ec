/*
 * Publishes a check-in (打卡) task from the teacher's screen. releaseDaka validates the view's
 * inputs and shows a confirmation dialog, and only its confirm button leads to postServer.
 * postServer builds the request map, uploads photos and voice, then sends the map through
 * WorkService. Results go back through the IReleaseDaka view: on success the screen finishes and a
 * TeacherDeleteAndAddDakaEvent is posted on the event bus. getSubjectClassList and getHelpDetail
 * are separate loaders for the class list and the help entry, and every method reads from
 * getView(), so a view must be attached.
 */
package com.cmcc.amazingclass.work.presenter;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.common.bean.UploadBean;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.utils.UploadUtils;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.skill.bean.SkillTagBean;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;
import com.cmcc.amazingclass.work.event.TeacherDeleteAndAddDakaEvent;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IReleaseDaka;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;
import java.util.Map;

public class ReleaseDakaPresenter extends BasePresenter<IReleaseDaka> {
    /**
     * Obtained once in the constructor and used only to send the finished request.
     */
    private WorkService workService;
    public ReleaseDakaPresenter() {
        this.workService = WorkModuleFactory.provideWorkService();
    }

    /**
     * Checks the classes, then the title, then the content, and stops at the first failure with a
     * message, so no dialog appears until all three pass. Content made only of spaces counts as
     * empty because spaces are removed before the check, so "   " becomes "" and is rejected.
     */
    public void releaseDaka(final FragmentManager supportFragmentManager){
        if(Helper.isEmpty(getView().getReleaseClassList())){
            getView().showMessage("请选择要发布的班级");
            return;
        }

        if(Helper.isEmpty(getView().getTitleString())){
            getView().showMessage("请输入标题");
            return;
        }
        if (Helper.isEmpty(getView().getContent()) ||
                TextUtils.isEmpty(getView().getContent().replace(" ",""))) {
            getView().showMessage("请输入内容");
            return;
        }
        final ChooseDakaModalBean dakaModelBean = getView().getDakaModelBean();
        // Only frequency type 5 requires a frequency name; other types skip this check.
        if (dakaModelBean.frequencyType == 5){
            if (TextUtils.isEmpty(dakaModelBean.frequencyName)){
                ToastUtils.showShort("请选择打卡频次");
                return;
            }
        }

        // The summary shows "今天" when the start date, formatted as yyyy-MM-dd, matches today's
        // date. For type 5 it shows frequencyNameMyLocal, otherwise frequencyName. The reminder
        // hour gets ":00" appended, so 8 shows as "8:00", and isExist 0 shows "否" while any other
        // value shows "是".
        new AgilityDialog.Buidler()
                .setTitle("打卡信息确认")
                .setMaxLines(10)
                .setGravity(Gravity.LEFT)
                .setContent("开始时间: " + (TextUtils.equals(DateUtils.getDateByMillis(dakaModelBean.startTime, "yyyy-MM-dd"), DateUtils.getDateByMillis(System.currentTimeMillis(), "yyyy-MM-dd")) ? "今天" : DateUtils.getDateByMillis(dakaModelBean.startTime, "yyyy-MM-dd")) +
                            "\n\n打卡频次: " + ((dakaModelBean.frequencyType == 5) ? (TextUtils.equals(dakaModelBean.frequencyNameMyLocal,"每天")? "每天" : dakaModelBean.frequencyNameMyLocal) : dakaModelBean.frequencyName) +
                            "\n\n打卡周期: " + dakaModelBean.period + "天" +
                            "\n\n提醒时间: " + dakaModelBean.reminderTime + ":00" +
                            "\n\n打卡后自动加分: " + (dakaModelBean.isExist == 0 ? "否" : "是"))
                .setConfirmListener(view -> postServer())
                .build().show(supportFragmentManager, AgilityDialog.class.getName());
    }

    /**
     * Runs only after the dialog is confirmed. With bonus points on and a skillValue below 1, it
     * returns before anything is uploaded or sent. The skill fields go into the request only when
     * bonus points are on.
     */
    private void postServer() {
        final Map params = new ParmsMap();
        if (getView().getIsBonusPoint() == 1){
            if (getView().getDakaModelBean().skillValue < 1){
                ToastUtils.showShort("开启自动加分时请选择分数");
                return;
            }
            params.put("skillIconUrl",getView().getDakaModelBean().skillIconUrl);
            params.put("skillName",getView().getDakaModelBean().skillName);
            params.put("skillPropertyId",getView().getDakaModelBean().skillPropertyId + "");
            params.put("skillValue",getView().getDakaModelBean().skillValue + "");
            params.put("subjectId",getView().getDakaModelBean().subjectId + "");
            params.put("tagIds", SkillTagBean.getTagIds(getView().getDakaModelBean().tagIds));
        }
        params.put("isBonusPoint",getView().getIsBonusPoint() == 1 ? "1" : "0");
        // Content is sent unchanged unless it is spaces only, in which case an empty string is
        // sent.
        String content = TextUtils.isEmpty(getView().getContent().replace(" ","")) ? "" : getView().getContent();
        // Class and student ids are each joined into one comma-separated string.
        params.put("classIdList", StringUtils.appendComma(getView().getReleaseClassList()));
        params.put("stuIdList",StringUtils.appendComma(getView().getReleaseClassStus()));
        params.put("title", getView().getTitleString());
        params.put("content", content);
        params.put("frequencyName", getView().getDakaModelBean().frequencyName);
        params.put("frequencyType", getView().getDakaModelBean().frequencyType + "");
        // period and voiceSecond are put as the view returns them, while the other numeric fields
        // are converted to strings first.
        params.put("period",getView().getDakaModelBean().period);
        params.put("reminderTime", getView().getDakaModelBean().reminderTime + "");
        params.put("voiceSecond", getView().getVoiceSecond());
        params.put("startTime",String.valueOf(getView().getDakaModelBean().startTime));
        List<String> photos = getView().getPhotos();
        String voice = getView().getVoice();
        // The loading indicator stays up across both the upload and the request; the
        // upload-failure branch below stops it itself.
        getView().showLoading();
        UploadUtils.getUtils().uploadImages(photos, voice, null, new OnResultListener<UploadBean>() {
            @Override
            public void onResult(int code, String msg, UploadBean data) {
                // A null result means the upload failed, and the release request is never made.
                // The server message is shown when there is one, otherwise "上传失败"; code is not
                // checked.
                if (data == null) {
                    getView().stopLoading();
                    getView().showMessage(TextUtils.isEmpty(msg) ? "上传失败" : msg);
                    return;
                }
                // The uploaded URLs are added only inside this callback, so the request can be
                // sent only after the upload completes.
                params.put("photosUrl", data.ossPhotos);
                params.put("voiceUrl", data.ossVoice);

                workService.releaseDaka(params)
                        .subscribe(new BaseSubscriber<Boolean>(getView()) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // On success the screen closes, a success toast appears, and the
                                // event notifies subscribers that the task list changed.
                                getView().finishAty();
                                CustomToast.showSuccessToast("发布成功");
                                EventBusTool.postEvent(new TeacherDeleteAndAddDakaEvent());
                            }
                        });
            }
        });
    }

    /**
     * Loads the user's classes and hands them to the view for choosing publish targets.
     */
    public void getSubjectClassList() {
        getView().showLoading();
        ClassesModuleFactory.provideClassesService().getUserClassList()
                .subscribe(new BaseSubscriber<List<UserClassBean>>(getView()) {
                    @Override
                    public void onNext(List<UserClassBean> userClassBeans) {
                        getView().showClassList(userClassBeans);
                    }
                });
    }

    public void getHelpDetail(){
        // Requests the help entry with the fixed id "18" and passes the result to the view's
        // webUrl.
        UserModuleFactory.provideUserService().getHelpDetail("18")
                .subscribe(new BaseSubscriber<HelpBean>(getView()) {
                    @Override
                    public void onNext(HelpBean helpBean) {
                        getView().webUrl(helpBean);
                    }
                });
    }

}
