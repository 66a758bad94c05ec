/*
 * Checks the roster on the class home. With one pupil scored, the grid starts in the default
 * order, and picking the score order from the sort popup asks the server again with a new
 * orderType and puts the scored pupil first. The view switch then shows the list fragment. names
 * reads the pupils from the adapter's data, not from laid-out views.
 */
package com.cmcc.amazingclass.lesson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.common.bean.StudentBean;

import java.util.ArrayList;
import java.util.List;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.lesson.ui.fragment.student.StudentGridFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.student.StudentListScoreFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The class home shows the students in the server's default order; another sort asks the server
 *  again; the view switch turns the grid into a list. */
public class RosterTest extends ClassHomeTest {

    /** The names the shown student grid or list holds. */
    private static List<String> names(View fragment) {
        // Reads StudentBean names in adapter order, so the order the server sent can be compared.
        List<String> out = new ArrayList<>();
        for (Object s : ((BaseQuickAdapter<?, ?>) ((RecyclerView) fragment.findViewById(R.id.rv_student_list)).getAdapter()).getData())
            out.add(((StudentBean) s).getStuName());
        return out;
    }

    @Test
    public void defaultSortThenScoreSortAndList() throws Exception {
        teacherWithSchool("13800340001");
        int classId = addClass("一年级一班");
        int zhang = addStudent(classId, "张三", "2");
        addStudent(classId, "李四", "1");
        // Only the first-added pupil gets points (2), so the score order must put it ahead of the
        // other, reversing the default order.
        post("score/addStudentScore.json", "token", token, "classId", String.valueOf(classId), "stuId", String.valueOf(zhang), "score", "2");
        TeacherRootActivity home = home();
        waitFor("the students by name", () -> names(waitShown(home, StudentGridFragment.class).getView()).equals(List.of("李四", "张三")));
        assertEquals("1", lastRequest("student/findClassStudentScoreList").get("orderType").getAsString());   // 姓名排序, the default

        // cb_srot_model opens the sort popup, which is read as the latest popup.
        waitShown(home, com.cmcc.amazingclass.lesson.ui.fragment.LessonHomeFragment.class).getView().findViewById(R.id.cb_srot_model).performClick();
        View sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) waitText(sorts, "分值排序").getParent()).performClick();
        // The score order is sent as orderType 4.
        waitFor("the score order asked", () -> lastRequest("student/findClassStudentScoreList").get("orderType").getAsString().equals("4"));
        waitFor("the students by score", () -> names(waitShown(home, StudentGridFragment.class).getView()).equals(List.of("张三", "李四")));

        // The view switch replaces the grid with StudentListScoreFragment.
        home.findViewById(R.id.cb_view_model).performClick();
        waitFor("the list", () -> names(waitShown(home, StudentListScoreFragment.class).getView()).contains("张三"));
    }
}
