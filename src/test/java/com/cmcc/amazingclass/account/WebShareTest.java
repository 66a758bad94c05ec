/*
 * Tests the in-app web screens by calling the DSBridge object the WebView registered, as a page's
 * script would, and reading back the JavaScript the app evaluates in answer. The request bridge
 * must reach the app's backend with the cached session token and must send nothing to a base URL
 * on another server. The share bridges fill or raise the share sheet, openURL starts the external
 * web screen, and the cover-share screen passes a medal id on to the growth share screen.
 */
package com.cmcc.amazingclass.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.ui.web.BaseMessageWebActivity;
import com.cmcc.amazingclass.common.ui.web.ExteriorWebActivity;
import com.cmcc.amazingclass.common.ui.web.InteriorWebActivity;
import com.cmcc.amazingclass.common.ui.web.ToCoverShareWebActivity;
import com.cmcc.amazingclass.parent.ui.ChildGrowupShareActivity;
import com.sun.net.httpserver.HttpServer;
import com.velradex.core.common.BaseConstant;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import wendu.dsbridge.DWebView;

/** The in-app web screens and the page's bridge (request, openURL, setShareParameter, share); the share sheet. */
public class WebShareTest extends AccountAppTest {

    private InteriorWebActivity interior(String url) {
        BaseMessageWebActivity.startAty("班级动态", url, BaseMessageWebActivity.LINK_TYPE_INTERIOR, true);
        return to(InteriorWebActivity.class);
    }

    /** What the page runs: _dsbridge.call(name, {"data": arg, "_dscbstub": callback}). */
    private static String call(FragmentActivity screen, String name, String data) {
        WebView web = screen.findViewById(R.id.web_message);
        // The bridge is the object the WebView registered as _dsbridge. Calling it from Java skips
        // JavaScript, and cb1 is the callback name the app's later answer must name.
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(web).getJavascriptInterface("_dsbridge");
        // For example, data {"type":"2"} becomes {"data":{"type":"2"},"_dscbstub":"cb1"} before it
        // reaches the bridge.
        return bridge.call(name, "{\"data\":" + data + ",\"_dscbstub\":\"cb1\"}");
    }

    private static ShareDialog shareSheet(FragmentActivity screen) {
        waitFor("the share sheet", () -> screen.getSupportFragmentManager().findFragmentByTag(ShareDialog.class.getName()) != null);
        return (ShareDialog) screen.getSupportFragmentManager().findFragmentByTag(ShareDialog.class.getName());
    }

    @Test
    public void pageRequestGoesThroughAppWithSession() throws Exception {
        loggedIn("13800003001", 1);
        String page = BaseConstant.BaseUrl + "web/notice.html";
        InteriorWebActivity web = interior(page);
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.web_message)).getLastLoadedUrl());
        String base = BaseConstant.BaseUrl;
        // The synchronous return only says the call was taken (code 0, null data). The backend's
        // answer arrives later as evaluated JavaScript naming cb1.
        assertEquals("{\"code\":0,\"data\":null}", call(web, "dsBridge.request",
                "{\"baseUrl\":\"" + base + "\",\"relativeUrl\":\"/api/v2/help/list.json\",\"mode\":\"GET\",\"parameter\":{\"type\":\"2\"}}"));
        WebView view = web.findViewById(R.id.web_message);
        waitFor("the answer to the page", () -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).contains("cb1"));
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // The answer is a JSON string embedded in a JavaScript call, so its quotes appear escaped
        // as backslash-quote in the evaluated code.
        assertTrue(js, js.contains("\\\"code\\\":200") && js.contains("荣誉奖项说明"));
        assertEquals("2", lastRequest("help/list").get("type").getAsString());
        // The backend saw the page's type parameter together with the cached token, which the page
        // itself never passed.
        assertEquals(com.cmcc.amazingclass.login.utils.UserCacheUtils.getToken(), lastRequest("help/list").get("token").getAsString());

        call(web, "dsBridge.request", "{\"baseUrl\":\"" + base + "\",\"relativeUrl\":\"/api/v2/class/listByUserId.json\",\"mode\":\"GET\",\"parameter\":{}}");
        waitFor("an empty list answered", () -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).contains("\\\"obj\\\":[]"));   // a new teacher has no classes
        call(web, "dsBridge.request", "{\"baseUrl\":\"" + base + "\",\"relativeUrl\":\"/api/v2/child/haveAudit.json\",\"mode\":\"POST\",\"parameter\":{}}");
        // A POST whose response has no payload answers the page with just the code, passed as a
        // single string argument.
        waitFor("a success without payload answered", () -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).contains("(\"{\\\"code\\\":200}\")"));

        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);   // a server of the page's choosing
        List<String> asked = new ArrayList<>();
        // Every request reaching this server is recorded and answered 404 with no body.
        other.createContext("/", ex -> { asked.add(ex.getRequestURI().toString()); ex.sendResponseHeaders(404, -1); ex.close(); });
        other.start();
        try {
            // Same relative path as the first call, but with this server as the base. The app must
            // report a failure to the page, and the record must stay empty.
            call(web, "dsBridge.request", "{\"baseUrl\":\"http://127.0.0.1:" + other.getAddress().getPort() + "/\",\"relativeUrl\":\"/api/v2/help/list.json\",\"mode\":\"GET\",\"parameter\":{}}");
            waitFor("the page told of the failure", () -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).contains("message"));
            assertEquals("[]", asked.toString());   // refused: the session went nowhere
        } finally {
            // stop(0) closes the server at once, whether the test passed or not.
            other.stop(0);
        }
    }

    @Test
    public void pageSharesItsOwnLinkThroughWeChat() throws Exception {
        loggedIn("13800003002", 1);
        InteriorWebActivity web = interior(BaseConstant.BaseUrl + "web/notice.html");
        // setShareParameter stores the title, description and link that the toolbar share button
        // later uses.
        call(web, "dsBridge.setShareParameter", "{\"title\":\"期中表彰\",\"descr\":\"本周之星\",\"url\":\"" + BaseConstant.BaseUrl + "share/star\"}");
        web.findViewById(R.id.btn_share).performClick();
        shareSheet(web).getView().findViewById(R.id.btn_share_watch).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Wechat", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual send intent, whose subject is the page's title and whose
        // text holds both the link and the description.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("期中表彰", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(BaseConstant.BaseUrl + "share/star"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("本周之星"));
    }

    @Test
    public void pageSharePromptAndLinkOpening() throws Exception {
        loggedIn("13800003003", 1);
        InteriorWebActivity web = interior(BaseConstant.BaseUrl + "web/notice.html");
        // share.share raises the sheet at once with the given parameters, without the toolbar
        // button.
        call(web, "share.share", "{\"title\":\"作业展示\",\"descr\":\"看看\",\"url\":\"" + BaseConstant.BaseUrl + "share/work\"}");
        View sheet = shareSheet(web).getView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_share_qq).getVisibility());
        sheet.findViewById(R.id.btn_dismiss).performClick();
        // openURL with isShare false starts ExteriorWebActivity with the URL under KEY_URL, and
        // that screen hides its share button.
        call(web, "dsBridge.openURL", "{\"title\":\"活动\",\"url\":\"https://example.org/a\",\"isShare\":false}");
        Intent open = next();
        assertStarted(ExteriorWebActivity.class, open);
        assertEquals("https://example.org/a", open.getStringExtra(BaseMessageWebActivity.KEY_URL));
        ExteriorWebActivity outside = open(open);
        assertEquals(View.GONE, outside.findViewById(R.id.btn_share).getVisibility());
    }

    @Test
    public void coverShareOpensGrowthShareWithMedal() throws Exception {
        loggedIn("13800003004", 2);
        // Starting with a medal id of 42 opens ToCoverShareWebActivity. Its share button then
        // starts ChildGrowupShareActivity carrying MEDAL_ID 42.
        BaseMessageWebActivity.startAty("成长", BaseConstant.BaseUrl + "web/growth.html", true, 42L);
        ToCoverShareWebActivity web = to(ToCoverShareWebActivity.class);
        web.findViewById(R.id.btn_share).performClick();
        Intent share = next();
        assertStarted(ChildGrowupShareActivity.class, share);
        assertEquals(42L, share.getLongExtra("MEDAL_ID", 0));
    }
}
