package com.cmcc.amazingclass.parent;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.parent.ui.ParentDakaDetailActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaListActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaSuccessShareActivity;
import com.cmcc.amazingclass.parent.ui.ParentReleaseDakaActivity;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The features of the 孩子 tab's grid for the bound child, on what the child's teacher made: DAKA (task list,
 *  detail, check-in, success share). */
public class ChildFeaturesTest extends ParentAppTest {

    /** The parent's home with the child shown; taps the grid's feature at this position. */
    private void gridItem(int position, String child) {
        ParentRootActivity root = open(ParentRootActivity.class);
        waitFor("the child", () -> child.equals(((TextView) root.findViewById(R.id.tv_child_name)).getText().toString()));
        GridView grid = root.findViewById(R.id.operate_gv);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void dakaCheckInEndsOnTheShareImage() throws Exception {
        JsonObject cls = classWithStudent("13800100041", "二年级3班", "冯小雪");
        childBound(parentLoggedIn("13800100042"), cls);
        call(cls.getAsJsonObject("teacher"), "punchTask/add.json", "classIdList", cls.get("classId").getAsString(),
                "stuIdList", cls.get("stuId").getAsString() + ",", "title", "每日阅读", "content", "每天读书20分钟",
                "frequencyType", "1", "period", "7", "startTime", String.valueOf(System.currentTimeMillis()));
        gridItem(9, "冯小雪");
        ParentDakaListActivity tasks = follow(ParentDakaListActivity.class);
        row((RecyclerView) tasks.findViewById(R.id.rv), "每日阅读").performClick();
        ParentDakaDetailActivity detail = follow(ParentDakaDetailActivity.class);
        TextView join = detail.findViewById(R.id.bottom_status);
        waitFor("the task", () -> "参与今日打卡".equals(join.getText().toString()));
        join.performClick();

        ParentReleaseDakaActivity checkIn = follow(ParentReleaseDakaActivity.class);
        tapMenu(checkIn.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        expectToast("没有内容");
        ((EditText) checkIn.findViewById(R.id.et_content_text)).setText("今天读了西游记");
        tapMenu(checkIn.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        follow(ParentDakaSuccessShareActivity.class);
        JsonObject sent = lastRequest("punchTask/parent/addPunch");
        assertEquals("今天读了西游记", sent.get("content").getAsString());
        assertEquals(cls.get("stuId").getAsString(), sent.get("stuId").getAsString());
    }
}
