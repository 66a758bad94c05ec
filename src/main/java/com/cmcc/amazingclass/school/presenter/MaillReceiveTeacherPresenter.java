/*
 * Turns one ReceiveTeacherDto into grouped lists for a recipient picker: teachers by subject, by
 * grade, or by head-teacher flag. Each method walks one of the DTO's lists in order and skips
 * groups whose users list is empty. It wraps each remaining group in a ReceiveTeacherParentBean,
 * using a title plus that group's users as sub-items. The class makes no service calls and keeps
 * no state, so the three methods can be called in any order on the same DTO.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.ReceiveTeacherParentBean;
import com.cmcc.amazingclass.common.bean.dto.ReceiveTeacherDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.school.presenter.view.IMaillReceiveTeacher;
import com.velradex.core.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MaillReceiveTeacherPresenter extends BasePresenter<IMaillReceiveTeacher> {

    /**
     * Example: subjects Math (2 users), Art (0 users) and English (1 user) give two parents,
     * titled Math and English, in that order. getSubjectList() is used without a null check, so
     * the DTO must carry a list.
     */
    public List<ReceiveTeacherParentBean> getSubjectList(ReceiveTeacherDto receiverTeacher) {
        List<ReceiveTeacherDto.SubjectListBean> subjectList = receiverTeacher.getSubjectList();
        List<ReceiveTeacherParentBean> receiveTeacherParentBeanList = new ArrayList<>();
        int size = subjectList.size();
        for (int i = 0; i < size; i++) {
            ReceiveTeacherDto.SubjectListBean subjectListBean = subjectList.get(i);
            // Groups that Helper.isEmpty reports empty are dropped, so the picker never gets a
            // header with no children.
            if (Helper.isEmpty(subjectListBean.getUsers()))
                continue;
            String subjectName = subjectListBean.getSubjectName();
            ReceiveTeacherParentBean receiveTeacherParentBean = new ReceiveTeacherParentBean();
            receiveTeacherParentBean.setParentTitle(subjectName);
            receiveTeacherParentBean.setSubItems(subjectListBean.getUsers());
            receiveTeacherParentBeanList.add(receiveTeacherParentBean);
        }
        return receiveTeacherParentBeanList;
    }

    /**
     * Works like getSubjectList, but titles each group with its grade name.
     */
    public List<ReceiveTeacherParentBean> getGradeList(ReceiveTeacherDto receiverTeacher) {
        List<ReceiveTeacherDto.GradeListBean> gradeList = receiverTeacher.getGradeList();
        List<ReceiveTeacherParentBean> receiveTeacherParentBeanList = new ArrayList<>();
        int size = gradeList.size();
        for (int i = 0; i < size; i++) {
            ReceiveTeacherDto.GradeListBean gradeListBean = gradeList.get(i);
            if (Helper.isEmpty(gradeListBean.getUsers()))
                continue;
            String gradeName = gradeListBean.getGradeName();
            ReceiveTeacherParentBean receiveTeacherParentBean = new ReceiveTeacherParentBean();
            receiveTeacherParentBean.setParentTitle(gradeName);
            receiveTeacherParentBean.setSubItems(gradeListBean.getUsers());
            receiveTeacherParentBeanList.add(receiveTeacherParentBean);
        }
        return receiveTeacherParentBeanList;
    }

    /**
     * One parent is built per non-empty entry, titled "head teacher" or "non-head teacher". For
     * example, entries flagged 1 (3 users) and 0 (2 users) give two parents with 3 and 2 children.
     * Two entries with the same flag would give two parents with the same title.
     */
    public List<ReceiveTeacherParentBean> getMainList(ReceiveTeacherDto receiverTeacher) {
        List<ReceiveTeacherDto.HeadTeacherListBean> headTeacherList = receiverTeacher.getHeadTeacherList();
        List<ReceiveTeacherParentBean> receiveTeacherParentBeanList = new ArrayList<>();
        int size = headTeacherList.size();
        for (int i = 0; i < size; i++) {
            ReceiveTeacherDto.HeadTeacherListBean headTeacherListBean = headTeacherList.get(i);
            if (Helper.isEmpty(headTeacherListBean.getUsers()))
                continue;

            String title;
            // 1 marks the head teacher; every other value is grouped as non-head teacher
            int headTeacher = headTeacherListBean.getIsHeadTeacher();
            title = headTeacher == 1 ? "班主任" : "非班主任";

            ReceiveTeacherParentBean receiveTeacherParentBean = new ReceiveTeacherParentBean();
            receiveTeacherParentBean.setParentTitle(title);
            receiveTeacherParentBean.setSubItems(headTeacherListBean.getUsers());
            receiveTeacherParentBeanList.add(receiveTeacherParentBean);
        }
        return receiveTeacherParentBeanList;
    }

}
