package com.cmcc.amazingclass.work;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.cmcc.amazingclass.work.ui.NotifyDetailActiviaty;
import com.cmcc.amazingclass.work.ui.WorkDetailNewActiviaty;

import org.junit.Test;

/** The 班级通知 tab lists what was posted to the class (getFamilySchoolPage); a row opens its detail screen. */
public class WorkFeedTest extends WorkTest {

    @Test
    public void postedPlansAndNoticesOpenTheirDetails() throws Exception {
        teacher("13800000331", "吴九");
        posted(1, "预习第四课");
        posted(2, "周五下午开家长会");
        RecyclerView list = workList();
        assertTrue(list.findContainingViewHolder(row(list, "周五下午开家长会")).getAdapterPosition()   // the newest first
                < list.findContainingViewHolder(row(list, "预习第四课")).getAdapterPosition());
        tapRow(list, "周五下午开家长会");
        assertStarted(NotifyDetailActiviaty.class, started());
        tapRow(list, "预习第四课");
        assertStarted(WorkDetailNewActiviaty.class, started());
    }
}
