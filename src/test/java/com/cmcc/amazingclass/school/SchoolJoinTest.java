package com.cmcc.amazingclass.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.baidu.mapapi.search.core.PlaceTable;
import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.school.ui.JoinSchoolActivity;
import com.cmcc.amazingclass.school.ui.JoinSchoolUserSubjectActivity;
import com.cmcc.amazingclass.school.ui.NearbySchoolActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** SCHOOL-JOIN: a teacher without a school finds the nearest school where the device stands, sees its
 *  staff, picks a subject and asks to join; the home then waits for the school's approval. */
public class SchoolJoinTest extends AppTest {

    @Test
    public void teacherJoinsTheNearestSchool() throws Exception {
        JsonObject far = account("13800000311", 1);
        call(far, "school/add.json", "schoolName", "远郊中学", "address", "远郊", "latitude", "40.5", "longitude", "117.0",
                "teacherSubjectName", "语文");
        JsonObject head = account("13800000312", 1);
        call(head, "user/edit.json", "userName", "张校长");
        JsonObject near = call(head, "school/add.json", "schoolName", "中关村一小", "address", "中关村大街",
                "latitude", "39.98", "longitude", "116.32", "teacherSubjectName", "语文");
        loggedIn("13800000313", 1);
        UserCacheUtils.cacheUserName("王老师");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonConstant.permission.LOCATION_PERMS);   // the user allows it

        TeacherRootActivity home = open(TeacherRootActivity.class);
        waitFor("the drawer's join entry", () -> "加入学校".equals(((TextView) home.findViewById(R.id.tv_school_name)).getText().toString()));
        home.findViewById(R.id.btn_my_school).performClick();
        NearbySchoolActivity nearby = follow(NearbySchoolActivity.class);
        row(nearby.getWindow().getDecorView(), "远郊中学");
        assertEquals(PlaceTable.HERE[6], lastRequest("school/page").get("latitude").getAsString());
        android.support.v7.widget.RecyclerView list = nearby.findViewById(R.id.rv_schools);
        assertEquals("中关村一小", ((TextView) list.getChildAt(0).findViewById(R.id.tv_school_name)).getText().toString());
        list.getChildAt(0).performClick();

        JoinSchoolActivity school = follow(JoinSchoolActivity.class);
        waitFor("the creator", () -> "创建人:张校长".equals(((TextView) school.findViewById(R.id.tv_creater)).getText().toString()));
        row(school.getWindow().getDecorView(), "张校长");     // its staff
        school.findViewById(R.id.btn_join_school).performClick();

        JoinSchoolUserSubjectActivity subject = follow(JoinSchoolUserSubjectActivity.class);
        row(subject.getWindow().getDecorView(), "数学").performClick();
        subject.findViewById(R.id.btn_join_school).performClick();
        assertStarted(TeacherRootActivity.class, started());
        JsonObject sent = lastRequest("school/join");
        assertEquals(near.get("id").getAsString(), sent.get("schoolId").getAsString());
        assertEquals("2", sent.get("subjectId").getAsString());     // 数学

        TeacherRootActivity waiting = open(TeacherRootActivity.class);
        waitFor("the school, not yet verified", () -> "中关村一小".equals(((TextView) waiting.findViewById(R.id.tv_school_name)).getText().toString())
                && ((TextView) waiting.findViewById(R.id.tv_school_permission)).getText().toString().startsWith("暂未通过验证"));
    }
}
