/*
 * Robolectric tests that drive the parent's honour screens against a stub server. Each test first
 * seeds accounts and honours through post and call requests. It then opens an activity, clicks
 * views and follows the activity each click starts. The first test goes from the home grid through
 * the add form, a failed and a successful photo upload, and back to the list. The other tests
 * start from listWithHonour, which seeds a bound child with one honour and opens the list
 * directly. listWithHonour stores the class and the parent in fields, so a test that reads those
 * fields must call it first.
 */
package com.cmcc.amazingclass.honour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.honour.ui.OverviewHonourDetailActivity;
import com.cmcc.amazingclass.honour.ui.OverviewHonourListActivity;
import com.cmcc.amazingclass.honour.ui.ParentAddHonourActivity;
import com.cmcc.amazingclass.honour.ui.ParentEditHonourActivity;
import com.cmcc.amazingclass.honour.ui.ParentHonourDateilActivitty;
import com.cmcc.amazingclass.honour.ui.ParentHonourListActivity;
import com.cmcc.amazingclass.honour.ui.ParentSubmitSuccessActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ParentAppTest;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.google.gson.JsonObject;
import com.velradex.core.common.BaseConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.StubServer;

/** The parent's honours: the list from the child tab, handing one in with a photo, its detail (delete, a refused
 *  one edited and resubmitted) and the overview. */
public class ParentHonourTest extends ParentAppTest {

    /** From the grid's 荣誉奖项 the parent hands in an honour with a gallery photo;
     *  it is posted for the child and shows under 审核中. */
    @Test
    public void honourHandedInFromTheChildTab() throws Exception {
        // boundChild returns the class as JSON; this test later reads its stuId and its teacher
        // entry from it.
        JsonObject cls = boundChild("13800100021", "二年级3班", "孙小美", "13800100022");
        // An earlier honour is handed in first, so the new honour must sort above it on the list.
        post("parent/honor/add.json", "token", UserCacheUtils.getToken(), "stuId", cls.get("stuId").getAsString(), "honorName", "跳绳比赛三等奖",
                "honorLevelName", "校级", "honorTypeName", "文体艺术", "honorCompany", "实验小学", "honorTime", "1700000000000");   // an older one
        ParentRootActivity root = open(ParentRootActivity.class);
        // Waits until the bound child's name is on screen before the grid is used.
        waitFor("the child", () -> withText(root.getWindow().getDecorView(), "孙小美") != null);
        GridView grid = root.findViewById(R.id.operate_gv);
        // Clicks the cell at position 4, the fifth one, passing the cell view, position and id the
        // way an adapter click would.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        ParentHonourListActivity list = follow(ParentHonourListActivity.class);
        list.findViewById(R.id.btn_honour_add).performClick();
        ParentAddHonourActivity add = follow(ParentAddHonourActivity.class);
        waitFor("the child's name in the form", () -> withText(add.getWindow().getDecorView(), "孙小美") != null);
        ((EditText) add.findViewById(R.id.tv_honour_name)).setText("绘画比赛二等奖");
        ((EditText) add.findViewById(R.id.tv_honour_awarding_unit)).setText("区少年宫");
        // The level and type pickers are each confirmed on the choice they open with, and
        // confirmPick waits for that text to appear on the form.
        add.findViewById(R.id.tv_honour_level).performClick();
        confirmPick(add, "国家级");
        add.findViewById(R.id.tv_honour_type).performClick();
        confirmPick(add, "学科竞赛");
        add.findViewById(R.id.tv_honour_date).performClick();
        // Accepts the date dialog as it opens, keeping its preset date.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Every field but the photo is set, yet submit stays off, so the photo is required.
        assertTrue(!add.findViewById(R.id.btn_submit).isEnabled());
        // Denying first makes the tile tap ask for the album permissions; the grant below then
        // answers that request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CommonConstant.permission.ALBUM_PERMS);   // asked at the tap; allowed
        // Item 0 of the photo list holds the add-photo tile as its first child.
        View tiles = ((RecyclerView) add.findViewById(R.id.rv_photos)).getLayoutManager().findViewByPosition(0);
        ((ViewGroup) tiles).getChildAt(0).performClick();
        // A null component means the intent started by the tap is not one of the app's screens.
        assertEquals(null, started().getComponent());   // the system's permission prompt
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zero-filled int array reports every permission as granted, because
        // PackageManager.PERMISSION_GRANTED is 0. The callback is invoked by hand with the request
        // code the form used.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        pickPhoto(add);   // the gallery opens with no second tap
        started();   // the picker it opened
        // Submit turns on only once the picked photo is in the form.
        waitFor("submit enabled", () -> add.findViewById(R.id.btn_submit).isEnabled());
        // Keeps the real client so it can be put back before the second submit.
        Object storage = ReflectionHelpers.getField(OssManager.getInstance(), "oss");   // the network is down at the first submit
        // Replaces the private oss field by reflection with a client aimed at a local port, so the
        // upload fails and the form's error path runs.
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", new OSSClient(add, "http://127.0.0.1:1",
                new OSSPlainTextAKSKCredentialProvider(BaseConstant.ACCESS_KEY_ID, BaseConstant.ACCESS_KEY_SECRET), new ClientConfiguration()));
        // Counts the add requests so far, to compare after the failed submit.
        int handedIn = StubServer.received("parent/honor/add").size();
        add.findViewById(R.id.btn_submit).performClick();
        expectToast("网络异常，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the wait ends, and the honour is not handed in without its photo
        // The count is unchanged, so a failed upload stops the submit before anything is posted.
        assertEquals(handedIn, StubServer.received("parent/honor/add").size());
        // Puts the working client back; the second submit then uploads the photo and posts the
        // honour.
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", storage);
        add.findViewById(R.id.btn_submit).performClick();
        follow(ParentSubmitSuccessActivity.class);

        // The posted body must carry the child's id and exactly one photo entry.
        JsonObject sent = lastRequest("parent/honor/add");
        assertEquals(cls.get("stuId").getAsString(), sent.get("stuId").getAsString());
        assertEquals(1, sent.getAsJsonArray("photos").size());
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The list object kept from before the add now shows the new row on its second tab.
        View handed = row(list.getWindow().getDecorView(), "绘画比赛二等奖");   // newest first
        // Adapter position 0 puts the new honour above the older one seeded at the start.
        assertEquals(0, ((RecyclerView) handed.getParent()).getChildAdapterPosition(handed));
        JsonObject teacher = cls.getAsJsonObject("teacher");   // the one the teacher opens to verify
        // The teacher's page request with type 1 lists the newest handed-in honour first, and its
        // id opens the detail.
        String id = call(teacher, "teacher/honor/page.json", "type", "1").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("绘画比赛二等奖", call(teacher, "teacher/honor/detail.json", "id", id).get("honorName").getAsString());
    }

    /** An honour the teacher refused shows the reason; the parent edits and resubmits it, and it is
     *  under review again. */
    @Test
    public void refusedHonourShowsReasonAndIsResubmitted() throws Exception {
        // Passing true makes the teacher refuse the seeded honour with the reason checked below.
        ParentHonourListActivity list = listWithHonour("13800100023", true);
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // The refused honour is on the third tab (index 2).
        row(list.getWindow().getDecorView(), "舞蹈比赛三等奖").performClick();
        ParentHonourDateilActivitty detail = follow(ParentHonourDateilActivitty.class);
        waitFor("the reason", () -> withText(detail.getWindow().getDecorView(), "信息填写有误") != null);
        // A refused honour shows no bar for the under-review state.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_handler_bar_verifying).getVisibility());
        detail.findViewById(R.id.btn_handler_reSubmit).performClick();
        ParentEditHonourActivity edit = follow(ParentEditHonourActivity.class);
        ((EditText) edit.findViewById(R.id.tv_honour_name)).setText("舞蹈比赛二等奖");
        edit.findViewById(R.id.btn_submit).performClick();
        // Saving the edit starts the list screen.
        assertStarted(ParentHonourListActivity.class, started());
        assertEquals("舞蹈比赛二等奖", lastRequest("parent/honor/edit").get("honorName").getAsString());
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The resubmitted name appears on the second tab, under review again.
        assertNotNull(row(list.getWindow().getDecorView(), "舞蹈比赛二等奖"));
    }

    /** From its detail, an honour under review is deleted after confirming and leaves the list. */
    @Test
    public void pendingHonourIsDeletedAfterConfirm() throws Exception {
        // Passing false leaves the seeded honour pending, so its detail offers delete.
        ParentHonourListActivity list = listWithHonour("13800100025", false);
        row(list.getWindow().getDecorView(), "舞蹈比赛三等奖").performClick();
        ParentHonourDateilActivitty detail = follow(ParentHonourDateilActivitty.class);
        // Clicks delete once the button is shown; the confirm dialog opens from it.
        inDialogAfter(detail, R.id.btn_handler_delete);
        // Confirms in the dialog found under the AgilityDialog class name.
        inDialog(detail, AgilityDialog.class.getName(), R.id.btn_confirm).performClick();
        assertStarted(ParentHonourListActivity.class, started());
        // The kept list reloads and no longer has the row.
        waitFor("the list without it", () -> withText(list.getWindow().getDecorView(), "舞蹈比赛三等奖") == null);
    }

    /** 全部荣誉 counts and lists the approved honours only, filters by level, and opens one. */
    @Test
    public void overviewListsApprovedHonours() throws Exception {
        // Seeds one pending honour and sets the cls and parent fields used below.
        ParentHonourListActivity list = listWithHonour("13800100027", false);
        JsonObject teacher = cls.getAsJsonObject("teacher");
        JsonObject page = call(teacher, "teacher/honor/page.json", "type", "1", "pageNumber", "1", "pageSize", "10");
        // Approves the only pending honour, the 市级 one seeded by listWithHonour.
        call(teacher, "teacher/honor/audit.json", "id", page.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
        // A second honour is left unapproved; the overview must leave it out.
        call(parent, "parent/honor/add.json", "stuId", cls.get("stuId").getAsString(),
                "honorName", "作文比赛一等奖", "honorLevelName", "省级", "honorTypeName", "学科竞赛", "honorCompany", "省作协", "honorTime", "1700000000000");
        list.findViewById(R.id.btn_honour_all).performClick();
        OverviewHonourListActivity overview = follow(OverviewHonourListActivity.class);
        View row = row(overview.getWindow().getDecorView(), "舞蹈比赛三等奖");
        // The count is 1 because only the approved honour is counted.
        assertEquals("1", ((TextView) overview.findViewById(R.id.tv_honour_num)).getText().toString());
        assertNull(withText(overview.getWindow().getDecorView(), "作文比赛一等奖"));

        // The detail opened from the overview row shows the same honour.
        row.performClick();
        OverviewHonourDetailActivity detail = follow(OverviewHonourDetailActivity.class);
        waitFor("the honour", () -> withText(detail.getWindow().getDecorView(), "舞蹈比赛三等奖") != null);

        ((CheckBox) overview.findViewById(R.id.cbox_level)).setChecked(true);   // the level picker, one step down from 所有级别
        waitFor("the picker", () -> picker(overview) != null && picker(overview).getView() != null);
        // NumberPicker's private setValueInternal is called by reflection with notify set to true.
        // The value-change listener then fires as if the wheel had been scrolled to index 1.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker(overview).getView().findViewById(R.id.wheelview), "setValueInternal", ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        confirmPick(overview, "国家级");
        // The chosen level goes out as honorLevelName on the overview page request.
        assertEquals("国家级", lastRequest("parent/honor/overview/page").get("honorLevelName").getAsString());
        // The only approved honour is 市级, so filtering on 国家级 empties the list.
        waitFor("no national honour", () -> withText(overview.getWindow().getDecorView(), "舞蹈比赛三等奖") == null);
    }

    /**
     * Waits until the button is shown, then clicks it; the caller handles the dialog it opens.
     */
    private static void inDialogAfter(Activity screen, int button) {
        waitFor("the button", () -> screen.findViewById(button).isShown());
        screen.findViewById(button).performClick();
    }

    /** A parent with a bound child, an honour handed in for it (refused by the teacher, if asked), and the list. */
    private JsonObject cls, parent;

    /**
     * The parent's phone is the teacher's number with its first three digits replaced by 139. Each
     * test therefore gets its own parent, tied to its own teacher.
     */
    private ParentHonourListActivity listWithHonour(String teacherPhone, boolean refused) throws Exception {
        cls = classWithStudent(teacherPhone, "六年级2班", "钱小宇");
        parent = parentLoggedIn("139" + teacherPhone.substring(3));
        childBound(parent, cls);
        call(parent, "parent/honor/add.json", "stuId", cls.get("stuId").getAsString(), "honorName", "舞蹈比赛三等奖",
                "honorLevelName", "市级", "honorTypeName", "文体艺术", "honorCompany", "市文化馆", "honorTime", "1700000000000");
        if (refused) {
            // Pages the teacher's list (type 1) and refuses its first entry, the honour just
            // posted.
            JsonObject page = call(cls.getAsJsonObject("teacher"), "teacher/honor/page.json", "type", "1", "pageNumber", "1", "pageSize", "10");
            call(cls.getAsJsonObject("teacher"), "teacher/honor/refuse.json", "id", page.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString(), "refuseReason", "信息填写有误");
        }
        // Opens the list directly with the student's id as an int extra, skipping the home grid.
        return open(new Intent(RuntimeEnvironment.getApplication(), ParentHonourListActivity.class).putExtra("key_student_id", cls.get("stuId").getAsInt()));
    }

    /**
     * Confirms the wheel dialog on the choice it opens with, then waits until that text is on the
     * form.
     */
    private static void confirmPick(FragmentActivity form, String first) {
        waitFor("the picker", () -> picker(form) != null);
        picker(form).getView().findViewById(R.id.btn_confirm).performClick();
        waitFor(first, () -> withText(form.getWindow().getDecorView(), first) != null);
    }

    /**
     * Finds the pick dialog by its tag, BasePickDialog's class name; the result is null until the
     * dialog has been added.
     */
    private static Fragment picker(FragmentActivity form) {
        return form.getSupportFragmentManager().findFragmentByTag(BasePickDialog.class.getName());
    }
}
