/*
 * Shows an ad landing page in a WebView with JavaScript enabled, and lets that page ask through
 * the pldLandingPage bridge for an APK to be fetched by ApkDownload. initData stores the landing
 * URL and loads it. The page client updates mPageUrl with each page that starts loading. The
 * bridge proceeds only while the current page still shares its scheme and authority with the
 * landing URL. The download-complete receiver follows window attachment: it is registered on
 * attach and unregistered on detach.
 */
package com.dalvilix.wd.adpld.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvilix.wd.adpld.download.ApkDownload;
import com.dalvilix.wd.adpld.utils.PldLogUtils;

/**
 * 广告内容WebView
 *
 */
public class AdWebView extends WebView {
    public static final String TAG = "AdWebView";

    private Context mContext;
    private ApkDownload mApkDownload;
    private WebViewListener mWebViewListener;
    private String mLandingUrl;
    /**
     * Written on the UI thread by onPageStarted and read by the JavaScript bridge, whose methods
     * run on a separate WebView thread; volatile makes the latest value visible there.
     */
    private volatile String mPageUrl;

    public AdWebView(Context context) {
        super(context);
        this.mContext = context;
        initWebView();
    }

    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initWebView();
    }

    public AdWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        JsInterface jsInterface = new JsInterface();
        // Pages in this view see the bridge as the JavaScript object pldLandingPage, which exposes
        // only the @JavascriptInterface method startDownload.
        addJavascriptInterface(jsInterface, "pldLandingPage");
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mWebViewListener != null) {
                    mWebViewListener.onProgressChanged(view, newProgress);
                }
            }
        });
        setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView load each navigation itself, so onPageStarted sees
            // every new URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mPageUrl = url;
            }
        });
    }

    /**
     * mPageUrl is seeded with the landing URL, so a bridge call made before onPageStarted fires
     * compares the landing URL with itself.
     */
    public void initData(String url, WebViewListener webViewListener) {
        this.mLandingUrl = url;
        this.mPageUrl = url;
        loadUrl(url);
        this.mWebViewListener = webViewListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PldLogUtils.e(TAG, "onAttachedToWindow");
        if (mApkDownload == null) {
            mApkDownload = new ApkDownload(mContext);
        }
        // Registered on every attach; detach unregisters it, so the two calls stay balanced across
        // repeated attach and detach.
        mApkDownload.registerReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PldLogUtils.e(TAG, "onDetachedFromWindow");
        if (mApkDownload == null) {
            return;
        }
        mApkDownload.unregisterReceiver();
    }

    private void downloadBySystem(String appName, String url) {
        PldLogUtils.e(TAG, "downloadBySystem---appName:" + appName + ", url:" + url);

        // Covers a download requested before the view was attached; this path registers the
        // receiver itself.
        if (mApkDownload == null) {
            mApkDownload = new ApkDownload(mContext);
            mApkDownload.registerReceiver();
        }
        mApkDownload.downloadApk(appName, url);
    }

    private class JsInterface {
        @JavascriptInterface
        public void startDownload(String appName, String url) {
            PldLogUtils.e(TAG, "startDownload---appName:" + appName + ", url:" + url);

            //只有落地页自己的页面可以下载
            Uri page = Uri.parse(String.valueOf(mPageUrl));
            // String.valueOf turns a null URL into the text null, so Uri.parse always gets a
            // value; the explicit mLandingUrl null check below then rejects that case.
            Uri landing = Uri.parse(String.valueOf(mLandingUrl));
            // The authority includes any port. A page on the same host but a different port, or on
            // http when the landing URL uses https, is refused.
            if (mLandingUrl == null || !TextUtils.equals(page.getScheme(), landing.getScheme())
                    || !TextUtils.equals(page.getAuthority(), landing.getAuthority())) {
                PldLogUtils.e(TAG, "startDownload---not the landing page:" + mPageUrl);
                return;
            }
            downloadBySystem(appName, url);
        }
    }

    public interface WebViewListener {
        void onProgressChanged(WebView webView, int newProgress);
    }

}
