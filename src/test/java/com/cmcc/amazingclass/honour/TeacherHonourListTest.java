package com.cmcc.amazingclass.honour;

import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.honour.ui.TeacherHonourListActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** HONOUR-T-LIST: the honour shortcut of the notices tab opens the teacher's honour list, which shows what
 *  parents of the class handed in for review. */
public class TeacherHonourListTest extends AppTest {

    @Test
    public void shortcutOpensListWithParentsHonour() throws Exception {
        JsonObject cls = teacherWithClass("13800100001", "三年级一班", "林小雨");
        String stuId = cls.getAsJsonArray("students").get(0).getAsJsonObject().get("id").getAsString();
        call(account("13900100001", 2), "parent/honor/add.json", "stuId", stuId, "honorName", "朗诵比赛一等奖",
                "honorLevelName", "校级", "honorTypeName", "文体艺术", "honorCompany", "实验小学", "honorTime", "1700000000000");

        TeacherRootActivity home = open(TeacherRootActivity.class);
        tap(home.findViewById(R.id.bottom_bar), "班级通知");
        RecyclerView shortcuts = home.findViewById(R.id.rv_child_model_list);
        tapRow(shortcuts, 5);
        TeacherHonourListActivity list = follow(TeacherHonourListActivity.class);

        View row = row(list.getWindow().getDecorView(), "朗诵比赛一等奖");
        assertNotNull(withText(row, "林小雨"));
        assertNotNull(withText(row, "三年级一班"));
    }
}
