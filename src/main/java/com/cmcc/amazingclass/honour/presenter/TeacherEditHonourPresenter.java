/*
 * Submits a teacher's edits to an honour, first turning the view's photo list into storage keys.
 * editHonourFromTeacher shows loading, then keeps entries that are already URLs as their path part
 * and compresses and uploads local files through upFile. setHunphotos then wraps each key in a
 * PhotoBean, sets them on the bean and calls the edit service. On success it toasts, posts a
 * HonourListEvent and tells the view editing is done. getDialogMedalList separately loads a
 * student's medal items into the view.
 */
package com.cmcc.amazingclass.honour.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.event.HonourListEvent;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.ITeacherEditHonour;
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

public class TeacherEditHonourPresenter extends BasePresenter<ITeacherEditHonour> {

    /**
     * Service used by setHunphotos to send the edited honour.
     */
    private HonourService honourService = HonourModuleFactory.provideClassesService();

    /**
     * Work and the final subscriber run on the io scheduler. Photo order is kept, except that failed
     * uploads are dropped.
     */
    @SuppressLint("CheckResult")
    public void editHonourFromTeacher(HonourBean honourBean) {

        getView().showLoading();
        Observable.just(getView().getPhotoList()).
                observeOn(Schedulers.io())
                .map(new Function<List<String>, List<String>>() {
                    @Override
                    public List<String> apply(List<String> strings) throws Exception {
                        List<String> list = new ArrayList<>();
                        // Each entry is handled in turn and its result appended, so the list order
                        // follows the view's order.
                        for (String sx : strings) {
                            String filePath;
                            //本身是网络图片不用上传
                            if (RegexUtils.isURL(sx)) {
                                // Strips the scheme and host, keeping only the path after the
                                // first slash, so a URL ending in "/icon/parent/7/1.jpg" becomes
                                // "icon/parent/7/1.jpg", the same form as the keys upFile returns.
                                filePath = sx.replaceAll("(http|https):\\/\\/[^\\/]*\\/", "");
                                list.add(filePath);
                            } else {
                                //选的本地图片
                                //压缩图片
                                File file = Luban.with(App.getInstance()).
                                        load(sx)
                                        .get(sx);
                                // The key is built as icon/parent/, the parent id, a slash, then
                                // the current milliseconds plus the compressed file's extension,
                                // such as ".jpg".
                                String fileUrl = file.getAbsolutePath();
                                //上传OSS
                                String suffix = fileUrl.substring(fileUrl.lastIndexOf("."));
                                //定义上传路径以及类型
                                String objectName = "icon/parent/" + UserCacheUtils.getParentId() + "/" +
                                        System.currentTimeMillis() + suffix;
                                filePath = upFile(objectName, file);
                                // A null key from a service error is skipped, so that photo is
                                // left out of the submitted list.
                                if (Helper.isNotEmpty(filePath)) {
                                    list.add(filePath);
                                }
                            }

                        }
                        return list;
                    }

                })
                .subscribe(new BaseSubscriber<List<String>>(getView()) {
                    @Override
                    public void onNext(List<String> s) {
                        setHunphotos(honourBean, s);
                    }
                });

    }

    /**
     * Called from onNext on an io thread, after every upload has finished. An empty key list still
     * submits the honour, with an empty photo list.
     */
    private void setHunphotos(HonourBean honourBean, List<String> s) {
        List photos = new LinkedList<>();
        for (String sx : s) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setPhotoUrl(sx);
            photos.add(photoBean);
        }
        // Replaces whatever photos the bean held with the new list.
        honourBean.setPhotos(photos);

        // The returned Boolean is not inspected. Any onNext counts as success.
        honourService.editHonourFromTeacher(honourBean)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        CustomToast.showSuccessToast("提交成功");
                        // Lets screens that show the honour list know it changed.
                        EventBusTool.postEvent(new HonourListEvent());
                        getView().editHonourFinsh();
                    }
                });
    }

    /**
     * fileUrl is the object key. putObject blocks. It returns the key, throws on a client error,
     * or returns null on a service error, which shows a toast.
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
            // Wrapping it as a RuntimeException fails the map step, so the stream ends in an error
            // and setHunphotos never runs for this edit.
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            // The failed photo is dropped but the loop goes on with the rest.
            ToastUtils.showShort("服务器异常");
        }
        return null;
    }

    /**
     * Independent of the edit flow: it fetches medal items for the given student id and hands the
     * list to the view unchanged.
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
