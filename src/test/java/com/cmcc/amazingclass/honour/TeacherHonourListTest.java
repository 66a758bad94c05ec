/*
 * Robolectric tests of the teacher's honour review screens against a stub server. pendingDetail
 * seeds a parent's honour for the teacher's class and opens its detail from the list's first tab.
 * ownDetail seeds an honour the teacher entered, opens it from the third tab and keeps the list in
 * a field for the delete test. The tests click approve, refuse, edit or delete, then check toasts,
 * the detail's state panels and the last request sent. expectShown and holds find the app's custom
 * toast by searching its view tree for the text.
 */
package com.cmcc.amazingclass.honour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.honour.ui.TeacherEditHonourActivity;
import com.cmcc.amazingclass.honour.ui.TeacherHonourDetailActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.honour.ui.TeacherHonourListActivity;
import com.cmcc.amazingclass.honour.ui.dialog.HonourRefuseVerifyDialog;
import com.cmcc.amazingclass.honour.ui.TeacherAddHonourActivity;
import android.support.v4.app.DialogFragment;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The honour shortcut of the notices tab opens the teacher's honour list, which shows what
 *  parents of the class handed in for review. */
public class TeacherHonourListTest extends AppTest {

    /**
     * Two parent honours feed the shortcut badge and the list order. Both are then audited in page
     * order to check the order on 已审核.
     */
    @Test
    public void shortcutOpensListWithParentsHonour() throws Exception {
        JsonObject cls = teacherWithClass("13800100001", "三年级一班", "林小雨");
        String stuId = cls.getAsJsonArray("students").get(0).getAsJsonObject().get("id").getAsString();
        // The parent posts through its own account; the two honours differ only in name and in
        // posting order.
        call(account("13900100001", 2), "parent/honor/add.json", "stuId", stuId, "honorName", "朗诵比赛一等奖",
                "honorLevelName", "校级", "honorTypeName", "文体艺术", "honorCompany", "实验小学", "honorTime", "1700000000000");
        call(account("13900100001", 2), "parent/honor/add.json", "stuId", stuId, "honorName", "跳绳比赛二等奖",
                "honorLevelName", "校级", "honorTypeName", "文体艺术", "honorCompany", "实验小学", "honorTime", "1700000000000");

        TeacherRootActivity home = open(TeacherRootActivity.class);
        // Switches to the 班级通知 tab, whose list holds the shortcuts.
        tap(home.findViewById(R.id.bottom_bar), "班级通知");
        RecyclerView shortcuts = home.findViewById(R.id.rv_child_model_list);
        // The honour shortcut is at adapter position 5, and its badge turns visible once the
        // pending honours are counted.
        waitFor("the honour to review counted on its shortcut", () -> shortcuts.findViewHolderForAdapterPosition(5) != null
                && shortcuts.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.img_uncheck_num).getVisibility() == View.VISIBLE);
        tapRow(shortcuts, 5);
        TeacherHonourListActivity list = follow(TeacherHonourListActivity.class);

        View row = row(list.getWindow().getDecorView(), "朗诵比赛一等奖");
        // Each row shows the pupil's name and class.
        assertNotNull(withText(row, "林小雨"));
        assertNotNull(withText(row, "三年级一班"));
        View newer = row(list.getWindow().getDecorView(), "跳绳比赛二等奖");   // newest first
        assertEquals(0, ((RecyclerView) newer.getParent()).getChildAdapterPosition(newer));

        // The page (type 1) lists newest first, so 跳绳 is audited before 朗诵, with pass(5) called
        // after each audit.
        for (JsonElement h : post("teacher/honor/page.json", "token", UserCacheUtils.getToken(), "type", "1").getAsJsonArray("list")) {
            post("teacher/honor/audit.json", "token", UserCacheUtils.getToken(), "id", h.getAsJsonObject().get("id").getAsString());   // 跳绳 reviewed first
            pass(5);
        }
        TeacherHonourListActivity reviewed = open(TeacherHonourListActivity.class);   // 已审核: the last reviewed first
        ((ViewPager) reviewed.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        View last = row(reviewed.getWindow().getDecorView(), "朗诵比赛一等奖");
        // 朗诵, audited last, comes first on 已审核.
        assertEquals(0, ((RecyclerView) last.getParent()).getChildAdapterPosition(last));
    }

    /** The teacher opens a parent's honour from 未审核 and approves it; the medal dialog follows
     *  and the honour moves to 已审核. */
    @Test
    public void pendingHonourIsApprovedThenMedalOffered() throws Exception {
        TeacherHonourDetailActivity detail = pendingDetail("13800100003");
        // The review buttons show only while the honour is pending.
        waitFor("the review buttons", () -> detail.findViewById(R.id.ll_unverify).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_agree_verify).performClick();
        expectShown("您已通过审核");
        // Approval opens the medal dialog, found by the same tag as in the add flow.
        waitFor("the medal dialog", () -> detail.getSupportFragmentManager().findFragmentByTag(TeacherAddHonourActivity.class.getName()) != null);
        waitFor("the approved state", () -> detail.findViewById(R.id.ll_verify_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_unverify).getVisibility());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.fl_comment)).getChildCount());   // the reloaded form replaces the first
        // The audit request carries the honour's name.
        assertEquals("书法比赛一等奖", lastRequest("teacher/honor/audit").get("honorName").getAsString());
    }

    /** Refusing an honour: a reason is required; a preset one picked is sent and the honour shows as refused. */
    @Test
    public void refusalNeedsReasonAndIsSentWithIt() throws Exception {
        TeacherHonourDetailActivity detail = pendingDetail("13800100004");
        waitFor("the review buttons", () -> detail.findViewById(R.id.ll_unverify).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_refuse_verify).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        // The one-element array lets the lambda store the dialog it found, for use after the wait.
        waitFor("the refuse dialog", () -> (dialog[0] = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(HonourRefuseVerifyDialog.class.getName())) != null && dialog[0].getDialog() != null);
        View window = dialog[0].getDialog().getWindow().getDecorView();
        // Completing with no reason picked is rejected with a toast.
        window.findViewById(R.id.btn_complete).performClick();
        expectToast("拒绝原因不能为空");
        View reason = withText(window, "照片不清晰");   // a finger on the preset: pressed while it clicks
        reason.setPressed(true);
        reason.performClick();
        reason.setPressed(false);
        // With a preset reason chosen, complete sends the refusal.
        window.findViewById(R.id.btn_complete).performClick();
        expectShown("您已拒绝审核");
        waitFor("the refused state", () -> detail.findViewById(R.id.ll_verify_fail).getVisibility() == View.VISIBLE);
        // Once the refused state loads, the comment frame again holds a single child.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.fl_comment)).getChildCount());
        assertEquals("照片不清晰", lastRequest("teacher/honor/refuse").get("refuseReason").getAsString());
    }

    /** The teacher's own honour (tab 我录入) is edited from its detail and saved; the medal step follows. */
    @Test
    public void ownHonourIsEdited() throws Exception {
        TeacherHonourDetailActivity detail = ownDetail("13800100005");
        detail.findViewById(R.id.btn_honour_edit).performClick();
        // Clicking edit finishes the detail as it starts the edit form.
        assertTrue(detail.isFinishing());
        TeacherEditHonourActivity edit = follow(TeacherEditHonourActivity.class);
        waitFor("the form", () -> edit.findViewById(R.id.tv_honour_name) != null);
        ((EditText) edit.findViewById(R.id.tv_honour_name)).setText("英语演讲一等奖");
        edit.findViewById(R.id.btn_submit).performClick();
        // Saving an edit leads to the same medal dialog as adding.
        waitFor("the medal dialog", () -> edit.getSupportFragmentManager().findFragmentByTag(TeacherAddHonourActivity.class.getName()) != null);
        assertEquals("英语演讲一等奖", lastRequest("teacher/honor/edit").get("honorName").getAsString());
    }

    /** After confirming, the teacher's own honour is voided, the detail closes and the list drops it. */
    @Test
    public void ownHonourIsDeletedAfterConfirm() throws Exception {
        TeacherHonourDetailActivity detail = ownDetail("13800100006");
        detail.findViewById(R.id.btn_honour_delete).performClick();
        DialogFragment[] confirm = new DialogFragment[1];
        // The confirm dialog is found under the AgilityDialog class name, and its Dialog must
        // exist before the button is used.
        waitFor("the confirm dialog", () -> (confirm[0] = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(AgilityDialog.class.getName())) != null && confirm[0].getDialog() != null);
        confirm[0].getDialog().findViewById(R.id.btn_confirm).performClick();
        expectShown("作废成功");
        // After voiding, the detail finishes itself.
        waitFor("the detail to close", detail::isFinishing);
        // Uses the list opened by ownDetail, which reloads without the row.
        waitFor("the list without it", () -> withText(list.getWindow().getDecorView(), "英语演讲比赛") == null);
    }

    /**
     * Set by ownDetail and read by the delete test to see the row disappear.
     */
    private TeacherHonourListActivity list;

    /** A teacher's honour entered as the app enters it, opened from the list's 我录入 tab. */
    private TeacherHonourDetailActivity ownDetail(String phone) throws Exception {
        JsonObject cls = teacherWithClass(phone, "五年级一班", "赵小川");
        // The honour is posted with the logged-in teacher's token, so it appears on the teacher's
        // own tab.
        post("teacher/honor/add.json", "token", UserCacheUtils.getToken(), "stuId", cls.getAsJsonArray("students").get(0).getAsJsonObject().get("id").getAsString(),
                "honorName", "英语演讲比赛", "honorLevelName", "区县级", "honorTypeName", "学科竞赛", "honorCompany", "区教育局", "honorTime", "1700000000000");
        list = open(TeacherHonourListActivity.class);
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // The 我录入 tab at index 2 lists the teacher's own honour.
        row(list.getWindow().getDecorView(), "英语演讲比赛").performClick();
        TeacherHonourDetailActivity detail = follow(TeacherHonourDetailActivity.class);
        // The own-honour buttons show only for an honour the teacher entered.
        waitFor("the own-honour buttons", () -> detail.findViewById(R.id.ll_my_honour).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The app's own toast (CustomToast: a view with the text), once shown. */
    static void expectShown(String text) {
        // Matches once the latest toast has a view with a TextView holding exactly this text.
        waitFor("toast \"" + text + "\"", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && holds(ShadowToast.getLatestToast().getView(), text));
    }

    /**
     * Searches depth first: a TextView matches on its exact text, a ViewGroup matches if any
     * descendant does, and any other view never matches.
     */
    private static boolean holds(View v, String text) {
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** A teacher with a class, a parent's honour for its pupil, and the honour's detail opened from the 未审核 tab. */
    private TeacherHonourDetailActivity pendingDetail(String phone) throws Exception {
        JsonObject cls = teacherWithClass(phone, "四年级一班", "陈小明");
        String stuId = cls.getAsJsonArray("students").get(0).getAsJsonObject().get("id").getAsString();
        // The parent's number is the teacher's digits after the first three, under a 139 prefix,
        // as in listWithHonour of the parent test.
        call(account("139" + phone.substring(3), 2), "parent/honor/add.json", "stuId", stuId, "honorName", "书法比赛一等奖",
                "honorLevelName", "市级", "honorTypeName", "文体艺术", "honorCompany", "市文化馆", "honorTime", "1700000000000");
        TeacherHonourListActivity list = open(TeacherHonourListActivity.class);
        // The list opens on its first tab, where the new pending honour is listed.
        row(list.getWindow().getDecorView(), "书法比赛一等奖").performClick();
        return follow(TeacherHonourDetailActivity.class);
    }
}
