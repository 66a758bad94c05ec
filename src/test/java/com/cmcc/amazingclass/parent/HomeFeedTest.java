package com.cmcc.amazingclass.parent;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.cmcc.amazingclass.parent.ui.SubmitWorkActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** HOME-FEED and WORK-SUBMIT: the teacher's study plan reaches the parent's 消息 tab as a card; its
 *  提交反馈 opens the submit screen, where text and a photo go to the server. */
public class HomeFeedTest extends ParentAppTest {

    @Test
    public void planCardLeadsToSubmission() throws Exception {
        JsonObject cls = classWithStudent("13800100021", "五年级2班", "孙小雨");
        childBound(parentLoggedIn("13800100022"), cls);
        JsonObject plan = homework(cls, 1, "背诵古诗两首");
        homework(classWithStudent("13800100023", "五年级3班", "周小安"), 1, "别的班的作业");
        ParentRootActivity root = open(ParentRootActivity.class);
        RecyclerView feed = root.findViewById(R.id.rv_parent_msg);
        View card = row(feed, "背诵古诗两首");
        assertEquals(1, feed.getAdapter().getItemCount());
        card.findViewById(R.id.confirm_button).performClick();

        SubmitWorkActivity submit = follow(SubmitWorkActivity.class);
        ((EditText) submit.findViewById(R.id.et_content_text)).setText("已背诵");
        submit.findViewById(R.id.btn_add_photo).performClick();
        pickPhoto(submit);
        tapMenu(submit.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        waitFor("the submission", submit::isFinishing);
        JsonObject sent = lastRequest("homework/parentSubmitAddVoice");
        assertEquals(plan.get("id").getAsString(), sent.get("id").getAsString());
        assertEquals(cls.get("stuId").getAsString(), sent.get("stuId").getAsString());
        assertEquals("已背诵", sent.get("content").getAsString());
        assertEquals(1, sent.getAsJsonArray("files").size());
    }
}
