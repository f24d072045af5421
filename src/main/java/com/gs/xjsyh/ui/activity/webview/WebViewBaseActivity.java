/*
 * Shows a page in a JavaScript-bridge WebView under a title bar with a back/close button, and
 * shows a reload panel in place of the page when loading fails. onCreate inflates and binds the
 * layout, reads the "url" extra, configures the WebView and then loads the url; onNewIntent loads
 * a new url into the same instance. The WebViewClient records failures in loadError, and
 * onPageFinished injects the bridge script and picks the WebView or the reload panel from that
 * flag; the reload button clears the flag and reloads. Bridge handlers are registered from
 * onResume, and one of them closes the activity when a page under a fixed url prefix sends a
 * specific push message. A permission-gated path saves a bitmap as a JPEG to external storage,
 * keeping the bitmap in a field while the permission request is pending.
 */
package com.gs.xjsyh.ui.activity.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.github.lzyzsd.jsbridge.webhandler.HelpCenterHandler;
import com.github.lzyzsd.jsbridge.webhandler.ShipinHandler;
import com.google.gson.Gson;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.h5.BaseH5Bean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.risk.RiskEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.utils.DialogPromptHelper;
import com.gs.xjsyh.utils.UIUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class WebViewBaseActivity extends BaseActivity {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int SDK_PERMISSION_REQUEST_PHONE = 1002;
    private static final String _2_CODE_ACTION = "2CodeAction";
    /**
     * Names the page uses to call into the app through the bridge; registerHand binds a handler to
     * each of these names.
     */
    private static final String H5_TO_APP = "h5ToApp";
    private static final String HELP_CENTER = "helpCenter";
    private static final String SHIPIN = "shipin";

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.view_line)
    View viewLine;
    @InjectView(R.id.titleBar)
    RelativeLayout titleBar;
    @InjectView(R.id.bridgeWebView)
    BridgeWebView bridgeWebView;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.webview_tv_reload)
    TextView webviewTvReload;
    @InjectView(R.id.webview_lin_reload)
    RelativeLayout webviewLinReload;
    private View cententView;

    private String url;

    private UMShareAPI mShareAPI;
    private UMImage image;

    private Bitmap bitmap;
    private boolean loadError; //页面是否加载失败
    private Bitmap bitmap5;

    private RiskEngin riskEngin;
    /**
     * The "url" key written here is the same one that onCreate and onNewIntent read, so the key
     * must stay the same in all three places.
     */
    public static Intent getAcIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewBaseActivity.class);
        intent.putExtra("url", url);
        return intent;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when the activity receives a new intent while it already exists. The new url
        // replaces the stored one and is loaded into the same WebView.
        url = intent.getStringExtra("url");
        bridgeWebView.loadUrl(url);
    }

    @Override
    protected void onCreate() {
        cententView = LayoutInflater.from(mContext).inflate(R.layout.activity_webview_base, null);
        setContentView(cententView);
        // Must come after setContentView so the finder can locate the views, and before initView,
        // which uses the injected fields.
        ButterKnife.inject(this);
        riskEngin = BeanFactory.getImpl(RiskEngin.class, mContext);
        url = getIntent().getStringExtra("url");
        // Views and listeners are set up before the WebView clients are installed, and the url is
        // loaded last so the clients are already in place for the first page.
        initView();
        setListener();
        initConfig();
        initWebViewConfig();
        Log.e("devuser","url = "+url);
        bridgeWebView.loadUrl(url);

    }

    private void initView() {
        // Starting state: the page is visible and the reload panel is hidden until a load fails.
        viewLine.setVisibility(View.GONE);
        bridgeWebView.setVisibility(View.VISIBLE);
        webviewLinReload.setVisibility(View.GONE);
    }
    private void setListener() {
        // Both views route to onClick, which tells them apart by id.
        ivFinish.setOnClickListener(this);
        webviewTvReload.setOnClickListener(this);
    }

    private void initConfig() {
        // The share API instance is looked up again by context in onActivityResult and onDestroy.
        // The share image is built from the launcher icon.
        mShareAPI = UMShareAPI.get(mContext);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        image = new UMImage(mContext, bitmap);
    }

    boolean flag = false;

    private void initWebViewConfig() {
        WebSettings webSettings = bridgeWebView.getSettings();
        // JavaScript must be on for the bridge to work. Wide viewport together with overview mode
        // fits wide pages to the screen width, pinch zoom works without on-screen controls,
        // caching is off so each load goes to the network, and DOM storage serves pages that use
        // localStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Delegates to the bridge client, which handles the bridge's own message urls.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only records the failure. The visible switch to the reload panel happens in
                // onPageFinished, which WebView still calls after an error.
                loadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String mJs = "WebViewJavascriptBridge.js";
                if (mJs != null) {
                    // Loads the bridge script from assets after every page load, so each new page
                    // can reach WebViewJavascriptBridge.
                    BridgeUtil.webViewLoadLocalJs(view, mJs);
                }
                // Example: a failed load sets loadError, so this hides the WebView and shows the
                // reload panel. The panel stays up until the reload button clears the flag and a
                // later finish shows the page again.
                if (!loadError) {
                    bridgeWebView.setVisibility(View.VISIBLE);
                    webviewLinReload.setVisibility(View.GONE);
                } else {
                    bridgeWebView.setVisibility(View.GONE);
                    webviewLinReload.setVisibility(View.VISIBLE);
                }
            }

        });
        bridgeWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Starts at 25 percent scale before the page's own layout applies.
        bridgeWebView.setInitialScale(25);
        setWebHandler();
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true tells WebView that the app shows the dialog itself. The dialog
                // manager receives result, and the page's script stays blocked until that result
                // is confirmed or cancelled.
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
                // WebView reports progress from 0 to 100, while the window progress feature
                // expects 0 to 10000. For example, 45 becomes 4500.
                getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null or blank title is shown as a single space instead of an empty string.
                if (title != null && !title.trim().equals("")) {
                    tvTitle.setText(title);
                } else {
                    tvTitle.setText(" ");
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the estimated size. For example, an estimate of 5 MB gives a 10 MB
                // quota.
                quotaUpdater.updateQuota(estimatedSize * 2);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The helper receives the callback and answers the origin's request through it.
                DialogPromptHelper.askGeolocation(mContext, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // As with the database quota, the cache is granted double the space it needs.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }
        });
    }
    private void setWebHandler() {
        // Receives bridge messages that name no registered handler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
    }
    private void registerHand() {
        // Called from onResume, so these registrations run after onCreate on the first start and
        // again each time the activity returns to the foreground.
        bridgeWebView.registerHandler(HELP_CENTER, new HelpCenterHandler(mContext, bridgeWebView));
        bridgeWebView.registerHandler(SHIPIN, new ShipinHandler(mContext, bridgeWebView));
        bridgeWebView.registerHandler(H5_TO_APP, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("received data", "H5_TO_APP data = " + data);
                // Checks the url the WebView currently shows, not the url from the intent, so the
                // rule follows navigation.
                String currentUrl = bridgeWebView.getUrl();
                if (currentUrl != null && currentUrl.startsWith("https://static.h5host.example/app/h5/")) {
                    Gson gson = new Gson();
                    // data is parsed as JSON into name and value fields. Only the name pagePush
                    // together with the value promotionAmountSuccess closes the activity; every
                    // other message is ignored.
                    BaseH5Bean bean = gson.fromJson(data, BaseH5Bean.class);
                    if ("pagePush".equals(bean.getName())){
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            if ("promotionAmountSuccess".equals(bean.getValue())) {
                                finish();
                            }
                        }
                    }
                } else {
                    // 外部链接
                    Log.e("value", "url为外部链接");

                }
            }
        });
    }

    /**
     * 复制文本
     */
    public void onClickCopy(String content) {
        // The "" + prefix turns a null content into the text "null" instead of passing null.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText("" + content);
    }
    /**
     * 将二维图保存到本地相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // Writes the bitmap as a JPEG at quality 60 into a fixed folder under the external storage
        // root. The file is named after the current millisecond clock, so a clock value of 1234
        // gives 1234.jpg.
        boolean result = false;
        //生成路径
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dirName = "sumidai";
        File appDir = new File(root + File.separator + dirName);
        if (!appDir.exists()) {
            // The mkdir result is not checked. If the folder cannot be made, opening the stream
            // throws, and the method returns false.
            appDir.mkdir();
        }
        //文件名为时间
        long timeStamp = System.currentTimeMillis();
        String sd = timeStamp + ".jpg";
        File file = new File(appDir, sd);

        //写入
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the file so gallery apps can show it. The broadcast
            // is sent whether or not compress succeeded; the return value reflects only compress.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                result = true;
            }

        } catch (IOException e) {
            // Any IOException, including failing to open the file, leaves result false.
            e.printStackTrace();

        }

        return result;
    }
    /**
     * String类型 转换为Bitmap类型
     */
    public Bitmap stringtoBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Invalid Base64 throws IllegalArgumentException, which is caught here, and
            // decodeByteArray returns null for bytes that are not an image, so callers get null in
            // both cases.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_tv_reload:
                // The flag must be cleared before reloading, so the next onPageFinished shows the
                // page unless this load fails again.
                loadError = false;
                bridgeWebView.reload();
                break;
            case R.id.iv_finish:
                // Steps back through the WebView history first and closes the screen only when
                // there is no history left.
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();
                } else {
                    finish();
                }
                break;

            default:
                break;
        }
    }

    /**
     * From API 23 on, the storage permission is requested at runtime if it is missing, and the
     * save then continues in onRequestPermissionsResult. If the permission is already granted, or
     * on older APIs, the bitmap is saved at once and a toast reports the outcome. A null bmp saves
     * nothing, but it still overwrites the field.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions(Bitmap bmp) {
        // Kept for onRequestPermissionsResult, which saves it once storage is granted.
        bitmap = bmp;
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if(permissions.size()>0){
                // The request is asynchronous, so nothing is saved on this path until the result
                // callback runs.
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST_PHONE);
            }else{
                if (bmp != null) {
                    if (saveImageToGallery(mContext, bitmap)) {
                        UIUtils.showToastCommon(mContext, "二维码已保存至相册中");
                    } else {
                        UIUtils.showToastCommon(mContext, "存储图片失败");
                    }
                }
            }
        }else{
            if (bmp != null) {
                if (saveImageToGallery(mContext, bitmap)) {
                    UIUtils.showToastCommon(mContext, "二维码已保存至相册中");
                } else {
                    UIUtils.showToastCommon(mContext, "存储图片失败");
                }
            }
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST_PHONE:
                // the results are empty when the request was cancelled
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The result carries no bitmap, so this uses the field set before the request.
                    // A denied request shows no message.
                    if (bitmap != null) {
                        if (saveImageToGallery(mContext, bitmap)) {
                            UIUtils.showToastCommon(mContext, "二维码已保存至相册中");
                        } else {
                            UIUtils.showToastCommon(mContext, "存储图片失败");
                        }
                    }

                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        flag = false;
        // Back first walks the WebView history. Only when there is no history does the key fall
        // through to default activity handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerHand();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share API, which relies on them for its callbacks.
        mShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API resources held for this context when the activity is destroyed.
        mShareAPI.get(mContext).release();
    }
}
