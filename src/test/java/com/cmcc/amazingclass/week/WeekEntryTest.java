package com.cmcc.amazingclass.week;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.ClassroomTest;
import com.cmcc.amazingclass.week.ui.WeekScoreClassListActivity;

import org.junit.Test;

import stubserver.StubServer;

/** WEEK-ENTRY: the drawer's 值周 row opens the school's classes for week rating; a week not yet open
 *  adds the teacher to the week first. */
public class WeekEntryTest extends ClassroomTest {

    @Test
    public void theDrawerOpensTheSchoolsClassesForWeekRating() throws Exception {
        teacherWithClass("13800100021", "五年级一班", 1);
        TeacherRootActivity home = classHome();
        View week = home.findViewById(R.id.layout_week);
        assertEquals(View.VISIBLE, week.getVisibility());
        week.performClick();
        WeekScoreClassListActivity classes = follow(WeekScoreClassListActivity.class);
        RecyclerView grid = classes.findViewById(R.id.rv_class_list);
        waitFor("the class", () -> withText(grid, "五年级一班") != null);
        assertEquals(1, StubServer.received("school/teacher/week/add").size());
    }
}
