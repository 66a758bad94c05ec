package com.cmcc.amazingclass.album;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.ui.CreateAlbumActivity;
import com.cmcc.amazingclass.album.ui.fragemnt.TAlbumListFragment;
import com.cmcc.amazingclass.classes.ui.SelectUserClassListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.parent.ParentAppTest;
import com.google.gson.JsonObject;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** ALBUM-POST: the teacher's 班级圈 "+" → photos → text and class → dynamic/add; the post shows in the list. */
public class AlbumPostTest extends ParentAppTest {

    /** The teacher's 班级圈 tab (LessonRootAdapter page 1). The teacher home shows it only for a class
     *  of a school the teacher belongs to, so it is hosted here in a screen of its own. */
    static TAlbumListFragment albumTab() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        hosts.add(host);
        TAlbumListFragment tab = TAlbumListFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    @After
    public void closeHosts() {
        for (ActivityController<AppCompatActivity> h : hosts) h.destroy();
        hosts.clear();
    }

    @Test
    public void teacherPostsPhotosToTheClassCircle() throws Exception {
        classWithStudent("13800100031", "一年级1班", "钱小多");
        loggedIn("13800100031", 1);
        TAlbumListFragment tab = albumTab();
        tapMenu(tab.getView().findViewById(R.id.title_tool_bar), R.id.menu_add);
        pickPhoto(tab.getActivity());

        CreateAlbumActivity create = follow(CreateAlbumActivity.class);
        ((EditText) create.findViewById(R.id.et_content)).setText("春游合影");
        create.findViewById(R.id.btn_add_class).performClick();
        SelectUserClassListActivity pick = follow(SelectUserClassListActivity.class);
        RecyclerView classes = pick.findViewById(R.id.rv_class_list);   // the list may hold other tests' classes too
        waitFor("the teacher's classes", () -> classes.getAdapter().getItemCount() > 0);
        List<?> data = ((BaseQuickAdapter<?, ?>) classes.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if ("一年级1班".equals(((UserClassBean) data.get(i)).getClassName())) classes.scrollToPosition(i);
        row(classes, "一年级1班").performClick();
        pick.findViewById(R.id.btn_next).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        tapMenu(create.findViewById(R.id.title_tool_bar), R.id.release);

        expectToast("发布成功");
        JsonObject sent = lastRequest("dynamic/add");
        assertEquals("春游合影", sent.get("content").getAsString());
        assertEquals(1, sent.get("files").getAsString().split(",").length);
        row((RecyclerView) tab.getView().findViewById(R.id.rv_rvAlbum), "春游合影");
    }
}
