/*
 * Fetches a school's teachers and flattens three groups into one list in a fixed order: super
 * managers, then managers, then ordinary teachers. Each non-empty group comes after a header
 * TeacherBean built with true and a title. A group that fails isNotEmpty adds neither a header nor
 * members.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.TeacherBean;
import com.cmcc.amazingclass.common.bean.dto.SchoolTeacherListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ITeacherList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.LinkedList;
import java.util.List;

public class TeacherListPresenter extends BasePresenter<ITeacherList> {

    private SchoolService schoolService;

    public TeacherListPresenter() {
        this.schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void getTeacherList() {
        getView().showLoading();
        schoolService.getTeacherList(getView().getSchoolId())
                .subscribe(new BaseSubscriber<SchoolTeacherListDto>(getView()) {
                    @Override
                    public void onNext(SchoolTeacherListDto schoolTeacherListDto) {
                         // An empty reply leaves the view untouched, and showTeacherList is not
                         // called.
                         if (Helper.isEmpty(schoolTeacherListDto)) return;

                        List<TeacherBean> dataList = new LinkedList<>();

                        if (Helper.isNotEmpty(schoolTeacherListDto.getSuperManagers())) {
                            // The super-manager header carries no count, unlike the other two
                            // headers.
                            TeacherBean bean = new TeacherBean(true, "超级管理员");
                            dataList.add(bean);
                            dataList.addAll(schoolTeacherListDto.getSuperManagers());
                        }

                        if (Helper.isNotEmpty(schoolTeacherListDto.getManagers())) {
                            // The title embeds the group size; for example, four managers put 4
                            // inside the parentheses.
                            String title = "管理员(" + schoolTeacherListDto.getManagers().size() + "人)";
                            TeacherBean bean = new TeacherBean(true, title);
                            dataList.add(bean);
                            dataList.addAll(schoolTeacherListDto.getManagers());
                        }

                        if (Helper.isNotEmpty(schoolTeacherListDto.getTeachers())) {
                            String title = "普通教师(" + schoolTeacherListDto.getTeachers().size() + "人)";
                            TeacherBean bean = new TeacherBean(true, title);
                            dataList.add(bean);
                            dataList.addAll(schoolTeacherListDto.getTeachers());
                        }

                        // The list is passed on even when it is empty because all three groups
                        // were skipped.
                        getView().showTeacherList(dataList);
                    }
                });
    }
}
