package com.cmcc.amazingclass.parent;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

/** CHILD-VIEW: the parent's 孩子 tab shows the bound child with the class, and asks for the class's menu badges. */
public class ChildViewTest extends ParentAppTest {

    @Test
    public void childTabShowsTheBoundChild() throws Exception {
        JsonObject cls = classWithStudent("13800100011", "四年级1班", "赵小乐");
        childBound(parentLoggedIn("13800100012"), cls);
        ParentRootActivity root = open(ParentRootActivity.class);
        TextView name = root.findViewById(R.id.tv_child_name);
        waitFor("the child's name", () -> "赵小乐".equals(name.getText().toString()));
        assertEquals("四年级1班", ((TextView) root.findViewById(R.id.tv_child_class)).getText().toString());
        waitFor("the child's menu status", () -> !StubServer.received("menu/getMenuStatus").isEmpty()
                && cls.get("stuId").getAsString().equals(lastRequest("menu/getMenuStatus").get("stuId").getAsString()));
    }
}
