/*
 * Shows a payment page in a WebView. getAcIntent packs the URL as an extra. onCreate binds the
 * views, reads and loads that URL, hooks up the clicks and then configures the WebView. Its client
 * loads plain http(s) pages in place and turns URLs that carry one of three markers into jumps to
 * the home or loan screens. Any other URL goes to an external app once, through a VIEW intent. The
 * loadError flag is set by load errors or by an error-like page title, and onPageFinished reads it
 * to choose between the WebView and the error panel. The back icon and the Back key step through
 * page history before leaving.
 */
package com.gs.xjsyh.ui.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.own.MyLoanActivity;
import com.gs.xjsyh.utils.DialogPromptHelper;
import com.gs.xjsyh.utils.UIUtils;

/**
 * 还款界面
 */
public class AlipayWebViewActivity extends BaseActivity {

  @InjectView(R.id.iv_finish)
  ImageView ivFinish;
  @InjectView(R.id.tv_title)
  TextView tvTitle;
  @InjectView(R.id.view_line)
  View viewLine;
  @InjectView(R.id.alipay_tv_goPayDetail)
  TextView alipayTvGoPayDetail;
  @InjectView(R.id.alipay_tv_goHomePage)
  TextView alipayTvGoHomePage;
  @InjectView(R.id.alipay_rel_payError)
  RelativeLayout alipayRelPayError;
  @InjectView(R.id.alipay_webView)
  WebView alipayWebView;
  private String url;

  private boolean isStarted;
  private boolean loadError;


  /**
   * 启动本页面的Intent
   */
  public static Intent getAcIntent(Context context,String url) {
    Intent intent = new Intent(context, AlipayWebViewActivity.class);
    // The key "url" must match the one read in initView.
    intent.putExtra("url",url);
    return intent;
  }

  @Override
  protected void onCreate() {
    setContentView(R.layout.activity_alipay);
    // Injection has to follow setContentView, or the required views cannot be found and the
    // injector throws.
    ButterKnife.inject(this);
    initView();
    setListener();
    setWebViewSetting();
    Log.e("alipayUrl", "alipayUrl = " + url);
  }

  private void initView() {
    viewLine.setVisibility(View.GONE);
    tvTitle.setText("支付确认");
    // If the extra is missing, url is null and that null is passed to loadUrl.
    url = getIntent().getStringExtra("url");
    alipayWebView.loadUrl(url);
  }

  private void setListener() {
    ivFinish.setOnClickListener(this);
    alipayTvGoPayDetail.setOnClickListener(this);
    alipayTvGoHomePage.setOnClickListener(this);
  }

  private void setWebViewSetting() {
    //支持js，缩放，双击缩放
    WebSettings webSettings = alipayWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setUseWideViewPort(true);
    //加载完全显示
    webSettings.setLoadWithOverviewMode(true);

    webSettings.setDefaultTextEncodingName("UTF-8");
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setDomStorageEnabled(true);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

    alipayWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean isOverride;
        Log.e("AlipayWebViewActivity", "拦截到的Url = " + url);
        if ((url.startsWith("http:") || url.startsWith("https:"))
            && !(url.contains("kunpuPayHome") || url.contains("kunpuPayDetail")
            || url.contains("kunpurePay"))) { // 如果是http、https请求则通过WebView加载
          isOverride = false;
        } else {
          isOverride = true;
          Log.e("baokuo", "。。。。。。。。。。。。");
          if (url.contains("kunpuPayHome")) {
            Log.e("baokuo", "kunpuPayHome");
            startActivity(HomeActivity.getReturnIntent(mContext,""));
          } else if (url.contains("kunpuPayDetail")) {
            Log.e("baokuo", "kunpuPayDetail");
            startActivity(MyLoanActivity.getReturnIntent(mContext,"homeLoanBackAction"));
          } else if (url.contains("kunpurePay")) {//返回首页
            Log.e("baokuo", "kunpurePay");
            startActivity(HomeActivity.getReturnIntent(mContext,""));
          } else {
            try {
              Log.e("baokuo", "启动支付宝。。。");
              // isStarted is only ever set to true, so each activity instance launches the
              // external app at most once. Later non-http URLs are consumed without any action.
              if (!isStarted) {
                // If no app can handle the URI, startActivity throws. The catch then shows the
                // toast, and isStarted stays false, so a later URL can try again.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
                isStarted = true;
              }
            } catch (Exception e) {
              UIUtils.showToastCommon(mContext,"请确认您的设备是否安装了\"支付宝\"应用");
              Log.e("baokuo", "报错");
            }
          }
        }
        // Returning true stops the WebView from loading the URL itself.
        return isOverride;
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Nothing in this class clears loadError, so once it is set, every later finished page
        // shows the error panel.
        loadError = true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {

        // The WebView and the error panel are shown in turn, so only one of them is visible after
        // each page finishes.
        if (!loadError) {
          alipayWebView.setVisibility(View.VISIBLE);
          alipayRelPayError.setVisibility(View.GONE);
        } else {
          alipayWebView.setVisibility(View.GONE);
          alipayRelPayError.setVisibility(View.VISIBLE);
        }
      }
    });
    alipayWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true tells the WebView that the app shows the dialog. The JsResult is handed
        // over so the dialog can complete it and release the waiting script.
        WebViewDialogManager.getAlertDialog(mContext, "Alert", message, result).show();
        return true;
      }

      @Override
      public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        WebViewDialogManager.getConfirmDialog(mContext, "Confirm", message, result).show();
        return true;
      }

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // WebView progress runs from 0 to 100 and window progress from 0 to 10000. For example, 50
        // becomes 5000, which is halfway.
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
        super.onProgressChanged(view, newProgress);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        Log.e("titleShow", "title = " + title);
        if (!TextUtils.isEmpty(title)) {
          // The check ignores case, so a title such as "404 Error" or "ERROR" flags the page as
          // failed.
          if (title.toLowerCase().contains("error")) {//404，500
            loadError = true;
          }
        }

        // Any non-empty title, error pages included, replaces the initial header text with the
        // result header.
        if (!TextUtils.isEmpty(title)) {
          tvTitle.setText("还款结果");
        }
        super.onReceivedTitle(view, title);
      }

      @Override
      public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the estimated size. For example, an estimate of 5 MB gives a quota of 10
        // MB.
        quotaUpdater.updateQuota(estimatedSize * 2);
      }

      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Geolocation goes to an origin only when the user allows it; the grant is not remembered.
        DialogPromptHelper.askGeolocation(mContext, origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
      }

      /**
       * H5更新缓存文件，超过大小会调此方法告诉android
       * @param spaceNeeded 代表此文件缓存信息大小
       * @param totalUsedQuota 代表已经使用了的可以使用的总容量
       * @param quotaUpdater 调用他的updateQuota。更新下一次内容的大小
       */
      @Override

      public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,
                                           WebStorage.QuotaUpdater quotaUpdater)
      {
        // As with the database quota, the new limit is twice the space requested.
        quotaUpdater.updateQuota(spaceNeeded * 2);
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.alipay_tv_goPayDetail:
        startActivity(MyLoanActivity.getReturnIntent(mContext,"homeLoanBackAction"));
        break;
      case R.id.alipay_tv_goHomePage:
        startActivity(HomeActivity.getReturnIntent(mContext,""));
        break;
      case R.id.iv_finish://返回键
        // Behaves the same as the Back key below: it steps back through page history and closes
        // the screen only when no history is left.
        if (alipayWebView.canGoBack()) {
          alipayWebView.goBack();
        } else {
          finish();
        }
        break;
    }
  }

  //按键监听事件
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean canGoBack = false;
    // Back is consumed here only while the WebView has history. Other keys, and Back on the first
    // page, fall through to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && alipayWebView.canGoBack()) {
      alipayWebView.goBack();
      canGoBack = true;
    } else {
      canGoBack = super.onKeyDown(keyCode, event);
    }
    return canGoBack;
  }
}
