/*
 * Drives the parent's child-binding screens under Robolectric against the stub server. Each test
 * builds its state through API calls first: a teacher's class with one student, other parents'
 * requests, and approvals. It then logs a parent in and walks the activities with follow, checking
 * the views and the last request the server received. The cases are a normal bind through the
 * class code, a code that leads to the waiting screen while a request for that class is pending,
 * and an unknown code, which only shows a toast.
 */
package com.cmcc.amazingclass.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ui.BindChildActivity;
import com.cmcc.amazingclass.parent.ui.BindVerifyActivity;
import com.cmcc.amazingclass.parent.ui.ChildErptyActivity;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.cmcc.amazingclass.parent.ui.StartBindChildActivity;
import com.cmcc.amazingclass.parent.ui.dialog.RelationDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A parent without a child enters the class code, picks the child from the class's
 *  students, confirms the relation, and waits for the teacher's approval. */
public class ChildBindTest extends ParentAppTest {

    @Test
    public void parentBindsChildByClassCode() throws Exception {
        // The returned object carries what the later steps read: stuId, classCode, classId and the
        // teacher's account.
        JsonObject cls = classWithStudent("13800100001", "三年级2班", "王小明");
        JsonObject other = account("13800100007", 2);     // another parent's request to the class is not this one's
        // Another parent's request for the same student is sent before this parent acts, so the
        // later lastRequest reads still see this parent's own bindChild.
        call(other, "child/bindChild.json", "stuId", cls.get("stuId").getAsString(), "parentId", other.get("parentId").getAsString(), "parentType", "爸爸");
        parentLoggedIn("13800100002");
        open(ParentRootActivity.class);
        // A parent with no bound child lands on ChildErptyActivity from the root, and its add
        // button leads to the class-code screen.
        followFirst(ChildErptyActivity.class).findViewById(R.id.btn_add_child).performClick();
        StartBindChildActivity start = follow(StartBindChildActivity.class);
        ((EditText) start.findViewById(R.id.cv_class_num)).setText(cls.get("classCode").getAsString());

        // Typing the class code is enough to move on; no button is pressed before the child list
        // opens.
        BindChildActivity bind = follow(BindChildActivity.class);
        row((RecyclerView) bind.findViewById(R.id.rv_childs), "王小明").performClick();
        bind.findViewById(R.id.btn_bind_child).performClick();
        // The relation dialog is confirmed without a choice, so the request carries its default
        // relation, which the last assertion expects to be 妈妈.
        inDialog(bind, RelationDialog.class.getName(), R.id.btn_confirm).performClick();

        BindVerifyActivity verify = follow(BindVerifyActivity.class);
        assertEquals("三年级2班", ((TextView) verify.findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals("并绑定您的孩子王小明，请等待班主任审核", ((TextView) verify.findViewById(R.id.tv_hint)).getText().toString());
        // The stuId sent must be the class's student picked from the list, not one typed or
        // cached.
        assertEquals(cls.get("stuId").getAsString(), lastRequest("child/bindChild").get("stuId").getAsString());
        assertEquals("妈妈", lastRequest("child/bindChild").get("parentType").getAsString());
    }

    @Test
    public void pendingRequestForTheClassShowsTheWait() throws Exception {
        JsonObject cls = classWithStudent("13800100003", "三年级3班", "李小红");
        JsonObject parent = parentLoggedIn("13800100004"), teacher = cls.getAsJsonObject("teacher");
        JsonObject sibling = call(teacher, "student/add.json", "classId", cls.get("classId").getAsString(), "stuName", "李小明");
        // This first request is for a sibling added to the same class, and the teacher approves it
        // through the first entry of the join-class page.
        call(parent, "child/bindChild.json", "stuId", sibling.get("id").getAsString(), "parentId", UserCacheUtils.getParentId(), "parentType", "爸爸");
        call(teacher, "msg/auditJoinClass.json", "status", "1",
                "id", call(teacher, "msg/getJoinClassPage.json").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
        // The child list opening here shows that an approved child in the class does not block the
        // code.
        StartBindChildActivity start = open(StartBindChildActivity.class);   // a child approved in the class: a second may be bound
        ((EditText) start.findViewById(R.id.cv_class_num)).setText(cls.get("classCode").getAsString());
        follow(BindChildActivity.class);

        // This second request is left unapproved, and it is what sends the same code to the
        // waiting screen.
        call(parent, "child/bindChild.json", "stuId", cls.get("stuId").getAsString(),
                "parentId", UserCacheUtils.getParentId(), "parentType", "爸爸");
        start = open(StartBindChildActivity.class);
        ((EditText) start.findViewById(R.id.cv_class_num)).setText(cls.get("classCode").getAsString());
        // With a pending request for this class, the code now leads to BindVerifyActivity instead
        // of BindChildActivity.
        BindVerifyActivity verify = follow(BindVerifyActivity.class);
        assertEquals("三年级3班", ((TextView) verify.findViewById(R.id.tv_class_name)).getText().toString());
    }

    @Test
    public void codeThatNoClassHasIsRefused() throws Exception {
        classWithStudent("13800100005", "三年级4班", "周小天");
        parentLoggedIn("13800100006");
        StartBindChildActivity start = open(StartBindChildActivity.class);
        ((EditText) start.findViewById(R.id.cv_class_num)).setText("999999");
        expectToast("班级号不存在");
        // A null next started activity means the refused code opened no screen after the toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
