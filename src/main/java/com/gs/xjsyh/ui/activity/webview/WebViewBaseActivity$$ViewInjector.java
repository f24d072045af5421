/*
 * Binds each view of WebViewBaseActivity's layout to its annotated field and clears those fields
 * again. inject looks up eight views by resource id through the ButterKnife finder, passing a
 * description of the target field for its error message, and casts each view to the field's
 * declared type. reset sets the same eight fields to null so the activity no longer holds the
 * views.
 */
package com.gs.xjsyh.ui.activity.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gs.xjsyh.R;

public class WebViewBaseActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids makes injection throw
   * instead of leaving a field null. The assignments are independent of each other, so their order
   * carries no meaning.
   */
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bridgeWebView, "field 'bridgeWebView'");
    target.bridgeWebView = (BridgeWebView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.webview_tv_reload, "field 'webviewTvReload'");
    target.webviewTvReload = (TextView) view;
    view = finder.findRequiredView(source, R.id.webview_lin_reload, "field 'webviewLinReload'");
    target.webviewLinReload = (RelativeLayout) view;
  }

  /**
   * Undoes inject. After it runs, any use of these fields from the activity meets null.
   */
  public static void reset(com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.titleBar = null;
    target.bridgeWebView = null;
    target.ivShare = null;
    target.webviewTvReload = null;
    target.webviewLinReload = null;
  }
}
