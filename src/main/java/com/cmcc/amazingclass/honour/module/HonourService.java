/*
 * Declares the honour module's data operations for both parent and teacher screens, each returned
 * as an RxJava Observable that callers subscribe to. HonourRepository implements it, and
 * HonourModuleFactory hands that implementation out typed as this interface.
 */
package com.cmcc.amazingclass.honour.module;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.bean.HonourLevelBean;
import com.cmcc.amazingclass.honour.bean.HonourTypeBean;
import com.cmcc.amazingclass.honour.bean.UnCheckHonorsBean;

import io.reactivex.Observable;

import java.util.List;

public interface HonourService {
    /**
     * Every argument is a string sent as a query value. No page size parameter exists, and the
     * implementation fixes it at 10.
     */
    Observable<ListDto<HonourBean>> getParentHonourList(String state, String stuId, String pageNumber);

    Observable<List<HonourLevelBean>> getHonourLevelList();

    Observable<List<HonourTypeBean>> getHonourTypeList();

    Observable<Boolean> addHonourFromParent(HonourBean honourBean);

    Observable<HonourBean>parentHonourDateil(String id);

    Observable<Boolean> deleteHonourFromParent(HonourBean honourBean);

    Observable<Boolean> editHonourFromParent(HonourBean honourBean);

    Observable<List<HonourBean>> getHonourRefuseList();

    Observable<ListDto<HonourBean>> getHonourOverviewList(String stuId, String honorYear, String honorLevelName, String honorTypeName, String pageNumber);

    Observable<ListDto<HonourBean>> getTeacherHonourList(String type, String pageNumber);

    Observable<HonourBean> teacherHonourDateil(String id);

    Observable<Boolean> teacherAgreeVerifyHonour(HonourBean honourBean);

    Observable<Boolean> teacherRefuseVerifyHonour(HonourBean honourBean);

    /**
     * Teacher add is the only write operation that yields an Integer; every other add, delete,
     * edit, agree or refuse yields a Boolean.
     */
    Observable<Integer> addHonourFromTeacher(HonourBean honourBean);

    Observable<Boolean> deleteHonourFromTeacher(HonourBean honourBean);

    Observable<Boolean> editHonourFromTeacher(HonourBean honourBean);

    Observable<HonourBean> overviewHonourDateil(String id);

    Observable<UnCheckHonorsBean> getTeacherUnCheckHonors();
}
