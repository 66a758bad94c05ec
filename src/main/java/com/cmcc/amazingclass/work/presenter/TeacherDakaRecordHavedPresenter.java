/*
 * Handles the list of students who have punched for one task on one date, and the actions on each
 * record: like, comment, comment removal and notification shielding. Record actions send a map
 * keyed by punchStudentRecordId and write the server's reply back onto the same DakaRecordItemBean
 * the caller passed. That same bean is then handed to the view, so the existing row object carries
 * the new state.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.DakaRecordHavedCommentBean;
import com.cmcc.amazingclass.work.bean.DakaRecordItemBean;
import com.cmcc.amazingclass.work.bean.LikeAndCommentBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaRecordHaved;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherDakaRecordHavedPresenter extends BasePresenter<ITeacherDakaRecordHaved> {
    private WorkService workService;
    public TeacherDakaRecordHavedPresenter(){
        this.workService = WorkModuleFactory.provideWorkService();
    }


    /**
     * Loads records for the view's task id and date. The list goes to haveList without any check.
     */
    public void getDakaHaved() {
        workService.getDakaHaved(getView().getPunchTaskId(),getView().getDate())
                .subscribe(new BaseSubscriber<List<DakaRecordItemBean>>(getView()) {
                    @Override
                    public void onNext(List<DakaRecordItemBean> dakaRecordItemBeans) {
                        getView().haveList(dakaRecordItemBeans);
                    }
                });
    }

    /**
     * The server reply supplies both the new like flag and the count, which are copied onto
     * itemBean instead of being adjusted locally. An empty reply leaves the bean and the view
     * unchanged.
     */
    public void like(final DakaRecordItemBean itemBean){
        Map<String, String> map = new HashMap<String, String>();
        map.put("punchStudentRecordId", String.valueOf(itemBean.id));

        workService.likePunch(map)
                .subscribe(new BaseSubscriber<LikeAndCommentBean>(getView()) {
                    @Override
                    public void onNext(LikeAndCommentBean b) {
                        if (Helper.isNotEmpty(b)){
                            itemBean.isLike = b.isLike;
                            itemBean.likeNum = b.likeNum;
                            getView().like(itemBean);
                        }
                    }
                });

    }

    /**
     * A non-empty reply is treated as the full comment list and replaces punchComments. An empty
     * reply leaves the existing comments in place and skips the view update.
     */
    public void addComment(String content, final DakaRecordItemBean itemBean) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("content", content);
        map.put("punchStudentRecordId", String.valueOf(itemBean.id));

        workService.commentPunch(map)
                .subscribe(new BaseSubscriber<List<DakaRecordHavedCommentBean>>(getView()) {
                    @Override
                    public void onNext(List<DakaRecordHavedCommentBean> list) {
                        if (Helper.isNotEmpty(itemBean)) {
                            if (Helper.isNotEmpty(list)) {
                                if (Helper.isEmpty(itemBean.punchComments)) {
                                    itemBean.punchComments = new ArrayList<DakaRecordHavedCommentBean>();
                                }
                                itemBean.punchComments = list;
                                getView().comment(itemBean);
                            }
                        }
                    }
                });
    }

    /**
     * Sends commentId together with the record id through commentPunch. The reply replaces
     * punchComments without an emptiness check, so an empty list clears the comments held on the
     * bean.
     */
    public void deteleComment(final int commentId, final DakaRecordItemBean itemBean) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("commentId", String.valueOf(commentId));
        map.put("punchStudentRecordId", String.valueOf(itemBean.id));

        workService.commentPunch(map)
                .subscribe(new BaseSubscriber<List<DakaRecordHavedCommentBean>>(getView()) {
                    @Override
                    public void onNext(List<DakaRecordHavedCommentBean> list) {
                        itemBean.punchComments = list;
                        getView().comment(itemBean);
                    }
                });
    }

    /**
     * isNotify is always sent as "0". shield(punchStudentRecordId) is called for every emitted
     * result; a reply of 1 shows 屏蔽成功, and any other value shows 解除成功.
     */
    public void teacherDakaShield(final int punchStudentRecordId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("isNotify", "0");
        map.put("punchStudentRecordId", String.valueOf(punchStudentRecordId));
        getView().showLoading();
        workService.teacherDakaShield(map)
                .subscribe(new BaseSubscriber<Integer>(getView()) {
                    @Override
                    public void onNext(Integer integer) {
                        getView().shield(punchStudentRecordId);
                        if (integer == 1){
                            CustomToast.showSuccessToast("屏蔽成功");
                        }else {
                            CustomToast.showSuccessToast("解除成功");
                        }
                    }
                });
    }
}
