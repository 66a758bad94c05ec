package com.cmcc.amazingclass.honour.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.event.HonourListEvent;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.ITeacherAddHonour;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Presenter for adding an honour. The selected photos are compressed, uploaded to OSS, and then
 * the honour is submitted with their object keys.
 */
public class TeacherAddHonourPresenter extends BasePresenter<ITeacherAddHonour> {

    private HonourService honourService = HonourModuleFactory.provideClassesService();

    /**
     * The subscription's result is discarded, hence the CheckResult suppression. After the first
     * observeOn, compression, upload and the final subscriber all run on the io scheduler. So
     * setHunphotos and the service call also start from an io thread.
     */
    @SuppressLint("CheckResult")
    public void addHonourFromTeacher(HonourBean honourBean) {
        getView().showLoading();
        Observable.just(getView().getPhotoList()).
                observeOn(Schedulers.io()).
                map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> strings) throws Exception {
                        // All paths are compressed in one batch. The resulting files are then
                        // uploaded in the order Luban returns them.
                        return Luban.with(App.getInstance()).
                                load(strings)
                                .get();
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<List<File>, List<String>>() {
                    @Override
                    public List<String> apply(List<File> files) throws Exception {
                        List<String> list = new ArrayList<>();
                        // A file whose upload the server refuses is left out, so the honour may
                        // end up with fewer photos than were picked. With no photos picked, it is
                        // submitted with an empty list.
                        for (File file : files) {
                            // The suffix keeps the dot. For example, ".../abc.jpg" yields ".jpg",
                            // and the key becomes "icon/parent/<parentId>/<millis>.jpg". Two files
                            // uploaded in the same millisecond get the same key.
                            String fileUrl = file.getAbsolutePath();
                            //上传OSS
                            String suffix = fileUrl.substring(fileUrl.lastIndexOf("."));
                            //定义上传路径以及类型
                            String objectName = "icon/parent/" + UserCacheUtils.getParentId() + "/" +
                                    System.currentTimeMillis() + suffix;
                            // What comes back is the object key, not a full URL, or null on
                            // failure.
                            String filePath = upFile(objectName, file);
                            if (Helper.isNotEmpty(filePath)) {
                                list.add(filePath);
                            }
                        }
                        return list;
                    }
                }).subscribe(new BaseSubscriber<List<String>>(getView()) {
            @Override
            public void onNext(List<String> s) {
                setHunphotos(honourBean, s);
            }
        });
    }

    /**
     * Wraps each key in a PhotoBean, replacing any photos already on the bean, then submits the
     * honour.
     */
    private void setHunphotos(HonourBean honourBean, List<String> s) {
        List photos = new LinkedList<>();
        for (String sx : s) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setPhotoUrl(sx);
            photos.add(photoBean);
        }
        honourBean.setPhotos(photos);

        honourService.addHonourFromTeacher(honourBean)
                .subscribe(new BaseSubscriber<Integer>(getView()) {
                    @Override
                    public void onNext(Integer integer) {
                        EventBusTool.postEvent(new HonourListEvent());
                        // A null result is passed as 0, because unboxing null into addFinish's int
                        // would throw.
                        getView().addFinish(integer == null ? 0 : integer);

                    }
                });
    }

    /**
     * fileUrl is the OSS object key, not a local path. putObject blocks, so this must run off the
     * main thread. It returns the key on success and null on a service error, which shows a
     * toast. A client error is rethrown.
     */
    private String upFile(String fileUrl, File file) {
        //定义上传路径以及类型
        String objectName = fileUrl;
        PutObjectRequest put = new PutObjectRequest(BaseConstant.BUCKET_NAME, objectName,
                file.getAbsolutePath());
        try {
            OssManager.getInstance().getOss().putObject(put);
            return put.getObjectKey();
        } catch (ClientException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            ToastUtils.showShort("服务器异常");
        }
        return null;
    }

    /**
     * String.valueOf("4") is just "4". The first argument is sent empty, and the list reaches the
     * view unchanged.
     */
    public void getDialogMedalList(String studenId) {

        ReportModuleFactory.provideReportService().
                getDialogMedalList("", studenId, String.valueOf("4"))
                .subscribe(new BaseSubscriber<List<MedalDialogItemBean>>(getView()) {
                    @Override
                    public void onNext(List<MedalDialogItemBean> medalDialogItemBeans) {
                        getView().getMedalList(medalDialogItemBeans);
                    }
                });
    }

}
