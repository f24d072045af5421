package com.gs.xjsyh.own;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.gs.xjsyh.ui.fragment.home.HelpFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web pages: the help tab opens its pages in WebViewBaseActivity, whose bridge hands each message
 * of a page (the URL WebViewJavascriptBridge.js navigates to) to the handler it names.
 */
public class WebBridgeTest extends OwnTestCase {
    /**
     * h5ToApp closes the screen only for this name and value; with any other value the screen
     * stays open.
     */
    private static final String CLOSE = "{\"name\":\"pagePush\",\"value\":\"promotionAmountSuccess\"}";

    @Test
    public void theHelpPageClosesItselfThroughH5ToApp() {
        WebViewBaseActivity web = helpPage(R.id.help_rel_question);
        WebView view = (WebView) web.findViewById(R.id.bridgeWebView);
        assertEquals("https://static.h5host.example/app/h5/helpCenter.html", view.getUrl());
        // True means the client took the bridge URL as a message instead of loading it.
        assertTrue(send(web, "h5ToApp", CLOSE));
        assertTrue(web.isFinishing());
    }

    /** helpCenter loads a message's url in the same web view; shipin loads that of a "newWebView" message. */
    @Test
    public void helpCenterAndShipinLoadTheirUrls() {
        WebViewBaseActivity help = helpPage(R.id.help_rel_question);
        WebView view = (WebView) help.findViewById(R.id.bridgeWebView);
        send(help, "helpCenter", "{\"url\":\"https://static.h5host.example/app/h5/answer.html\"}");
        assertEquals("https://static.h5host.example/app/h5/answer.html", view.getUrl());
        send(help, "shipin", "{\"type\":\"newWebView\",\"url\":\"https://static.h5host.example/app/h5/video.html\"}");
        // A newWebView message is loaded in the same web view, not a new screen.
        assertEquals("https://static.h5host.example/app/h5/video.html", view.getUrl());
    }

    /** A message naming no handler goes to the default one; h5ToApp obeys only the app's h5 pages. */
    @Test
    public void otherMessagesAndPagesLeaveTheScreenOpen() {
        WebViewBaseActivity help = helpPage(R.id.help_rel_question);
        ShadowLog.clear();
        send(help, null, CLOSE);
        // A message with no handler goes to the default handler, which logs it under the JsBridge
        // tag.
        assertEquals("message with no handler: " + CLOSE, ShadowLog.getLogsForTag("JsBridge").get(0).msg);
        send(help, "h5ToApp", "{\"name\":\"pagePush\",\"value\":\"other\"}");
        assertFalse(help.isFinishing());
        // A page asking for the location gets none when the user refuses.
        Boolean[] location = pageAsksForLocation((WebView) help.findViewById(R.id.bridgeWebView));
        assertNull(location[0]);
        // This button refuses, so the page is given no location.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1_dialog).performClick();
        assertFalse(location[0]);

        WebViewBaseActivity bank = helpPage(R.id.help_rel_bank);
        // This page is not one of the app's h5 pages, so h5ToApp must leave it open.
        assertEquals("https://static.example/xjsyh/h5/bank.html", ((WebView) bank.findViewById(R.id.bridgeWebView)).getUrl());
        send(bank, "h5ToApp", CLOSE);
        assertFalse(bank.isFinishing());
    }

    private WebViewBaseActivity helpPage(int row) {
        HomeActivity home = launch(HomeActivity.class, null);
        home.findViewById(R.id.home_rb_help).performClick();
        // The tapped row belongs to the help tab's fragment only.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HelpFragment) {
                f.getView().findViewById(row).performClick();
            }
        }
        WebViewBaseActivity web = follow(home, WebViewBaseActivity.class);
        WebView view = (WebView) web.findViewById(R.id.bridgeWebView);
        // Nothing loads pages under the test, so page-finished is run by hand before any message
        // is sent.
        shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());
        return web;
    }

    /** Sends a message as the page's bridge script does. */
    private static boolean send(WebViewBaseActivity web, String handler, String data) {
        WebView view = (WebView) web.findViewById(R.id.bridgeWebView);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The handler part is left out when null; the data is URI-encoded so the JSON's quotes and
        // braces survive in the URL.
        return client.shouldOverrideUrlLoading(view, "jsbridge://message?" + (handler == null ? "" : "handler=" + handler + "&")
                + "data=" + Uri.encode(data) + "&callbackId=cb_1_1");
    }
}
