/*
 * Drives a class's group screen: loading groups for the current scheme and sort order, listing
 * schemes, and switching, adding, deleting or renaming a scheme. Every scheme change reloads the
 * groups through getGroupList on success. That method rereads the class id and order type from the
 * IGroupList view, so the view must return current values at that moment. The presenter also
 * counts students for a new group and fetches a help entry from the user service.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.IGroupList;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class GroupListPresenter extends BasePresenter<IGroupList> {
    private LessonService lessonService= LessonModuleFactory.provideLessonService();

    /**
     * 获取小组列表
     */
    public void getGroupList(){
        int orderType=getView().getOrderType();
        // The sort order arrives from the view as an int and is sent as its decimal string, so 2
        // becomes "2".
        lessonService.getGroupList(getView().getClassId(),String.valueOf(orderType))
                .subscribe(new BaseSubscriber<GroupSchemeDto>(getView() ) {
                    @Override
                    public void onNext(GroupSchemeDto groupSchemeGroup) {
                        getView().showGroupList(groupSchemeGroup);
                    }
                });
    }

    /**
     * 获取小组列表方案
     */
    public void getGroupSchemeList(){
        lessonService.getGroupSchemeList(getView().getClassId())
                .subscribe(new BaseSubscriber<List<GroupSchemeDto.GroupSchemeBean>>(getView()) {
                    @Override
                    public void onNext(List<GroupSchemeDto.GroupSchemeBean> groupSchemeBeans) {
                        // An empty scheme list never reaches the view, so the view keeps any list
                        // it showed before.
                        if (Helper.isNotEmpty(groupSchemeBeans)){
                            getView().showSchemeList(groupSchemeBeans);
                        }
                    }
                });

    }

    /**
     * 切换方案
     */
    public void switchGroupScheme(int schemeId){
        // schemeId is turned into a string the same way as the order type. After switching, the
        // groups are reloaded from the service rather than updated locally.
        lessonService.switchGroupScheme(getView().getClassId(),String.valueOf(schemeId))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getGroupList();
                    }
                });

    }

    /**
     * 添加小组列表方案
     */
    public void addGroupScheme(String classId, String schemeName){
        lessonService.addGroupScheme(getView().getClassId(), classId,schemeName)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getGroupList();
                    }
                });

    }

    /**
     * 删除小组列表方案
     */
    public void deleteGroupScheme(String close){
        lessonService.deleteGroupScheme(close)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getGroupList();

                    }
                });
    }

    /**
     * 编辑小组方案名称
     */
    public void editGroupScheme(String classId, String schemeName,String schemeID ){
        // Unlike addGroupScheme, this takes the class id only from the argument and not from the
        // view.
        lessonService.editGroupScheme(classId,schemeName,schemeID)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getGroupList();
                    }
                });
    }
    /**
     * Shows loading, then requests students for a group of count, sending count as a string with a
     * fixed second argument of 0. On success only the size of the returned list reaches the view,
     * together with the unchanged isExistGroup flag. For example, 5 returned students give
     * startCreateGroup(5, isExistGroup).
     */
    public void getStudentByGroup(int count,boolean isExistGroup){
        getView().showLoading();
        lessonService.getStudentByGroup(""+count,0).subscribe(new BaseSubscriber<List<StudentBean>>(getView()) {
            @Override
            public void onNext(List<StudentBean> studentBeans) {
                getView().startCreateGroup(studentBeans.size(),isExistGroup);
            }
        });
    }

    /**
     * 获取help信息
     */
    public void getHelpDetail(){
        // The help entry is requested by a fixed key and handed to the view whole.
        UserModuleFactory.provideUserService().getHelpDetail("16")
                .subscribe(new BaseSubscriber<HelpBean>(getView()) {
                    @Override
                    public void onNext(HelpBean helpBean) {
                        getView().webUrl(helpBean);
                    }
                });
    }

}
