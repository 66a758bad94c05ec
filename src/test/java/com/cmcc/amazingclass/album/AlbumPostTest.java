/*
 * Covers the class circle end to end: a teacher posting photos to a chosen class, a post stopped
 * by a failed upload, and likes, comments, sharing and deletion on an existing post. It also
 * checks that a parent's class album shows only the child's class. The teacher's tab runs inside a
 * bare AppCompatActivity built by albumTab, and each such host is destroyed after the test through
 * a static list. Most posts are created straight through the backend. App actions are confirmed by
 * StubServer request counts, and the list is then reloaded by pull to refresh, because likes and
 * comments come back from the server.
 */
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
import android.content.Intent;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.velradex.core.common.BaseConstant;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import java.util.ArrayList;
import java.util.List;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.cmcc.amazingclass.album.ui.TeacherClassAalbumDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cmcc.amazingclass.common.share.BottomShareDialog;
import com.cmcc.amazingclass.work.ui.dialog.BottomTitleShareDialog;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import stubserver.StubServer;
import android.widget.GridView;
import com.cmcc.amazingclass.album.ui.ParentClassAlbumDetailActivity;
import com.cmcc.amazingclass.parent.ui.ClassAlbumActivity;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The teacher's 班级圈 "+" → photos → text and class → dynamic/add; the post shows in the list. */
public class AlbumPostTest extends ParentAppTest {

    /** The teacher's 班级圈 tab (LessonRootAdapter page 1). The teacher home shows it only for a class
     *  of a school the teacher belongs to, so it is hosted here in a screen of its own. */
    static TAlbumListFragment albumTab() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity's views, since the tab's AppCompat
        // widgets need the app's theme.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // Registering the host lets closeHosts destroy it after the test, even when an assertion
        // failed.
        hosts.add(host);
        TAlbumListFragment tab = TAlbumListFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists by the time the caller
        // reads it.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /**
     * Static because albumTab is static. It is emptied after each test so hosts never carry over.
     */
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
        // Scrolls the matching class into view so row() can find its laid-out view. When the name
        // occurs more than once, the last match is the one scrolled to.
        for (int i = 0; i < data.size(); i++) if ("一年级1班".equals(((UserClassBean) data.get(i)).getClassName())) classes.scrollToPosition(i);
        row(classes, "一年级1班").performClick();
        pick.findViewById(R.id.btn_next).performClick();
        // The picker was started for a result by the create screen, so its result is delivered
        // back by hand using the recorded intent.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        tapMenu(create.findViewById(R.id.title_tool_bar), R.id.release);

        expectToast("发布成功");
        JsonObject sent = lastRequest("dynamic/add");
        assertEquals("春游合影", sent.get("content").getAsString());
        // One picked photo yields one uploaded key in the comma-separated files field.
        assertEquals(1, sent.get("files").getAsString().split(",").length);
        row((RecyclerView) tab.getView().findViewById(R.id.rv_rvAlbum), "春游合影");
    }

    /** A photo that can't be uploaded (no network) stops the post, and the user is told. */
    @Test
    public void aPhotoThatCannotBeUploadedStopsThePost() throws Exception {
        loggedIn("13800100036", 1);
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", new OSSClient(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1",
                new OSSPlainTextAKSKCredentialProvider(BaseConstant.ACCESS_KEY_ID, BaseConstant.ACCESS_KEY_SECRET), new ClientConfiguration()));
        TAlbumListFragment tab = albumTab();
        tapMenu(tab.getView().findViewById(R.id.title_tool_bar), R.id.menu_add);
        pickPhoto(tab.getActivity());
        CreateAlbumActivity create = follow(CreateAlbumActivity.class);
        create.findViewById(R.id.btn_add_class).performClick();
        // The class selection is built directly with id 1 and passed under key_result_class_list,
        // skipping the picker screen.
        UserClassBean cls = new UserClassBean();
        cls.setId(1);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("key_result_class_list", new ArrayList<>(Collections.singletonList(cls))));
        // Counting dynamic/add before releasing lets the last line show that no post was sent
        // after the upload failed.
        int posts = StubServer.received("dynamic/add").size();
        tapMenu(create.findViewById(R.id.title_tool_bar), R.id.release);
        expectToast("发布失败");
        assertEquals(posts, StubServer.received("dynamic/add").size());
    }

    /** The shown row of the class circle with this text, found afresh (a pushed change redraws it). */
    private static View post(TeacherRootActivity home, String text) {
        return row(home.findViewById(R.id.rv_rvAlbum), text);
    }

    /** The dialog of this kind a screen or one of its tabs shows. */
    private static android.support.v4.app.DialogFragment shown(android.support.v4.app.FragmentManager fm, Class<?> kind) {
        // Depth-first: each fragment of this manager is checked, then the child managers of added
        // fragments are searched. The first match is returned, or null when there is none.
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (kind.isInstance(f)) return (android.support.v4.app.DialogFragment) f;
            android.support.v4.app.DialogFragment d = f.isAdded() ? shown(f.getChildFragmentManager(), kind) : null;
            if (d != null) return d;
        }
        return null;
    }

    /** The user pulls the class circle down to reload it (the members' push would also bring the change). */
    private static void pull(TeacherRootActivity home) {
        SmartRefreshLayout list = (SmartRefreshLayout) home.findViewById(R.id.rv_rvAlbum).getParent();
        // autoRefresh returns false while a refresh cannot start. It is retried every 100 ms up to
        // 50 times, about 5 s, and the loop then gives up without failing.
        for (int i = 0; i < 50 && !list.autoRefresh(); i++) pass(100);     // once the last reload has settled
    }

    @Test
    public void teacherLikesCommentsSharesAndDeletesInTheClassCircle() throws Exception {
        JsonObject cls = teacherWithClass("13800100032", "二年级3班", "赵小明");
        // The name is set on the backend and in the cache, so likes and comments show under it on
        // both sides.
        post("user/edit.json", "token", UserCacheUtils.getToken(), "userName", "王老师");
        UserCacheUtils.cacheUserName("王老师");
        post("dynamic/add.json", "token", UserCacheUtils.getToken(), "userId", UserCacheUtils.getUserId(),   // as CreateAlbumActivity posts it
                "classIdList", cls.get("id").getAsString(), "visible", "1", "content", "运动会合影", "files", "");
        TeacherRootActivity home = open(TeacherRootActivity.class);
        // The post's class list must show the class it was sent to.
        row(post(home, "运动会合影").findViewById(R.id.rv_class_names), "二年级3班");

        post(home, "运动会合影").findViewById(R.id.btn_up_give).performClick();
        // The like is confirmed by its request first. The list is then pulled to reload, because
        // the liker names come from the server.
        waitFor("the like sent", () -> StubServer.received("dynamic/praise/upVote").size() == 1);
        pull(home);
        waitFor("the like", () -> "王老师".equals(((TextView) post(home, "运动会合影").findViewById(R.id.tv_give_names)).getText().toString()));
        // Tapping the same button on a liked post sends praise/delete instead of another upVote.
        post(home, "运动会合影").findViewById(R.id.btn_up_give).performClick();
        waitFor("the like taken back sent", () -> StubServer.received("dynamic/praise/delete").size() == 1);
        pull(home);
        waitFor("the like taken back", () -> post(home, "运动会合影").findViewById(R.id.layout_give_names).getVisibility() == View.GONE);

        post(home, "运动会合影").findViewById(R.id.btn_comment).performClick();
        // The comment bar is a popup window, reached through the application shadow's latest
        // popup.
        View bar = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) bar.findViewById(R.id.et_discuss)).setText("拍得真好");
        bar.findViewById(R.id.tv_confirm).performClick();
        waitFor("the comment sent", () -> StubServer.received("comment/add").size() == 1);
        pull(home);
        // A comment row reads as name, colon, text, with a trailing space. Its delete choice opens
        // in a bottom dialog that may sit in a tab's child manager, hence the search through
        // shown().
        tap(home.findViewById(R.id.rv_rvAlbum), "王老师 : 拍得真好 ");
        waitFor("the delete choice", () -> shown(home.getSupportFragmentManager(), BottomTitleShareDialog.class) != null);
        row(shown(home.getSupportFragmentManager(), BottomTitleShareDialog.class).getDialog().findViewById(R.id.share_rv), "删除").performClick();
        waitFor("the comment gone", () -> { pass(100); return withText(home.findViewById(R.id.rv_rvAlbum), "王老师 : 拍得真好 ") == null; });   // the row's change animation ends
        assertEquals(1, StubServer.received("comment/delete").size());

        post(home, "运动会合影").findViewById(R.id.btn_share).performClick();
        // Only the share sheet's appearance is checked; nothing is sent from it.
        waitFor("the share sheet", () -> shown(home.getSupportFragmentManager(), BottomShareDialog.class) != null);

        post(home, "运动会合影").findViewById(R.id.btn_open_detailed).performClick();
        TeacherClassAalbumDetailActivity detail = follow(TeacherClassAalbumDetailActivity.class);
        Toolbar bar2 = detail.findViewById(R.id.title_tool_bar);
        // The author's handler item appears only once the detail has loaded, so the test waits for
        // it before tapping.
        waitFor("the author's menu", () -> bar2.getMenu().findItem(R.id.album_detail_handler) != null);
        tapMenu(bar2, R.id.album_detail_handler);
        View items = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(items instanceof ListView)) items = ((android.view.ViewGroup) items).getChildAt(0);
        ((ListView) items).performItemClick(null, 0, 0);     // 删除
        // The deletion made in the detail screen must also remove the post from the home's list.
        waitFor("the post gone", () -> withText(home.findViewById(R.id.rv_rvAlbum), "运动会合影") == null);
    }

    /** The parent's 班级相册 (in the parent's grid) lists the posts of the child's class only, and opens one. */
    @Test
    public void parentSeesTheChildsClassAlbumAndAPost() throws Exception {
        JsonObject cls = classWithStudent("13800100033", "三年级2班", "孙小美");
        JsonObject other = classWithStudent("13800100034", "五年级1班", "周小刚");
        JsonObject teacher = cls.getAsJsonObject("teacher");
        call(teacher, "dynamic/add.json", "userId", teacher.get("userId").getAsString(), "classIdList", cls.get("classId").getAsString(),
                "visible", "1", "content", "运动会照片", "files", "");
        call(teacher, "dynamic/add.json", "userId", teacher.get("userId").getAsString(), "classIdList", cls.get("classId").getAsString(),
                "visible", "1", "content", "秋游照片", "files", "");
        // This post belongs to the other class and must not show in this parent's album.
        call(other.getAsJsonObject("teacher"), "dynamic/add.json", "classIdList", other.get("classId").getAsString(), "content", "别班的照片");
        childBound(parentLoggedIn("13800100035"), cls);
        ParentRootActivity root = open(ParentRootActivity.class);
        waitFor("the child", () -> "孙小美".equals(((TextView) root.findViewById(R.id.tv_child_name)).getText().toString()));
        GridView grid = root.findViewById(R.id.operate_gv);
        grid.performItemClick(grid.getChildAt(0), 0, 0);     // 班级相册

        ClassAlbumActivity album = follow(ClassAlbumActivity.class);
        View item = row(album.findViewById(R.id.rv_rvAlbum), "秋游照片");
        // Of the two posts to this class, the later one must be at adapter position 0.
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.rv_rvAlbum)).getChildAdapterPosition(item));   // newest first
        assertEquals(null, withText(album.findViewById(R.id.rv_rvAlbum), "别班的照片"));
        item.findViewById(R.id.btn_open_detailed).performClick();
        ParentClassAlbumDetailActivity detail = follow(ParentClassAlbumDetailActivity.class);
        // The detail screen must show the opened post's text once it has loaded.
        waitFor("the post", () -> withText(detail.findViewById(R.id.class_album_detail_view), "秋游照片") != null);
    }
}
