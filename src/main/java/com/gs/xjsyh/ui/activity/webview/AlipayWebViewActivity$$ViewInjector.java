/*
 * Binds the seven view fields of AlipayWebViewActivity to views looked up by id in the given
 * source. inject fills them and reset sets them back to null.
 */
package com.gs.xjsyh.ui.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class AlipayWebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.webview.AlipayWebViewActivity target, Object source) {
    View view;
    // In ButterKnife, findRequiredView throws if the id is absent. The quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so no cast is needed.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.alipay_tv_goPayDetail, "field 'alipayTvGoPayDetail'");
    target.alipayTvGoPayDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.alipay_tv_goHomePage, "field 'alipayTvGoHomePage'");
    target.alipayTvGoHomePage = (TextView) view;
    view = finder.findRequiredView(source, R.id.alipay_rel_payError, "field 'alipayRelPayError'");
    target.alipayRelPayError = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.alipay_webView, "field 'alipayWebView'");
    target.alipayWebView = (WebView) view;
  }

  public static void reset(com.gs.xjsyh.ui.activity.webview.AlipayWebViewActivity target) {
    // Clearing every bound field drops the target's references to its views.
    target.ivFinish = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.alipayTvGoPayDetail = null;
    target.alipayTvGoHomePage = null;
    target.alipayRelPayError = null;
    target.alipayWebView = null;
  }
}
