/*
 * Shows a web page whose URL, title and title-bar visibility come from the starting Intent, hosted
 * by AgentWeb inside content_fl. initView builds the AgentWeb, loads the URL, exposes a JsBridge
 * to page scripts, and installs long-press, progress, permission and file-chooser handlers on the
 * page's WebView. The agentWeb field links initView, onKeyDown and onDestroy, and
 * mUploadCallbackAboveL carries a pending file request from onShowFileChooser to onActivityResult
 * under request code 5000. Back presses step through page history before leaving, and onDestroy
 * takes the WebView down on the main thread.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenberel.android.darenbang.R;
import com.zx.core.code.dialog.AA_SelectedDialog;

import app.helper.ImageDialogClickListener;
import app.storage.StoragePaths;
import lib.base.mvp.BasePresenter;
import app.webjs.JsBridge;

import com.just.agentweb.DefaultWebLifeCycleImpl;
import com.just.agentweb.EventHandlerImpl;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.EventInterceptor;
import com.just.agentweb.IVideo;
import com.just.agentweb.IndicatorHandler;
import com.just.agentweb.BaseIndicatorSpec;
import com.just.agentweb.JsInterfaceHolderImpl;
import com.just.agentweb.JsInterfaceObjectException;
import com.just.agentweb.UrlLoaderImpl;
import com.just.agentweb.VideoImpl;
import com.just.agentweb.DefaultWebCreator;

import java.util.Objects;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title)
    public View titleView;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.content_fl)
    public FrameLayout content_fl;
    public AgentWeb agentWeb;
    public String title;
    public String url;
    public boolean showTitle = true;
    /**
     * Holds the page's pending file-upload callback; null when no chooser is waiting.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    public void initView() {
        this.setLightStatusBar(true);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        // An Intent without isShowTitle keeps the title bar.
        showTitle = intent.getBooleanExtra("isShowTitle", true);
        if (!showTitle) {
            titleView.setVisibility(View.GONE);
        }

        title_tv.setText(title);

        AgentWeb.AgentBuilder builder = new AgentWeb.AgentBuilder(this);
        builder.b = content_fl;
        // -1 is MATCH_PARENT, so the web content fills content_fl both ways.
        builder.d_3 = new FrameLayout.LayoutParams(-1, -1);
        int indicatorColor = getResources().getColor(2131099702);
        builder.c_3 = true;
        builder.e_4 = indicatorColor;
        // When builder.h is 1, a null builder.b stops setup here with a NullPointerException
        // carrying that message.
        if (builder.h == 1) {
            Objects.requireNonNull(builder.b, "ViewGroup is null,Please check your parameters .");
        }
        AgentWeb.PreAgentWeb preparedWeb = new AgentWeb.PreAgentWeb(new AgentWeb(builder, null));
        preparedWeb.ready();
        String url = this.url;
        if (!preparedWeb.b) {
            preparedWeb.ready();
        }
        AgentWeb web = preparedWeb.a_4;
        ((UrlLoaderImpl) web.o).loadUrl(url);
        // The progress indicator is shown only for a non-empty URL, and each link in that chain
        // may be null.
        if (!TextUtils.isEmpty(url)) {
            IndicatorHandler progressHolder = web.f;
            if (progressHolder != null) {
                BaseIndicatorSpec progressIndicator = progressHolder.a;
                if (progressIndicator != null) {
                    progressIndicator.show();
                }
            }
        }
        // Stored before the listeners below are installed, since they reach the web view and
        // indicator through this field.
        this.agentWeb = web;

        // exposes the bridge to page scripts as "android"
        JsBridge jsBridge = new JsBridge(this);
        JsInterfaceHolderImpl jsInterfaces = (JsInterfaceHolderImpl) web.u;
        // A bridge that fails checkObject throws out of initView, so the screen cannot come up
        // without it.
        if (!jsInterfaces.checkObject(jsBridge)) {
            throw new JsInterfaceObjectException("this object has not offer method javascript to call , please check addJavascriptInterface annotation was be added");
        }
        jsInterfaces.b("android", jsBridge);

        ((DefaultWebCreator)agentWeb.c_3).l.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only an image hit opens an AA_SelectedDialog, handing the image URL and
                // StoragePaths.rootDir to its click handler.
                WebView.HitTestResult result = ((DefaultWebCreator) agentWeb.c_3).l.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    String imageUrl = result.getExtra();
                    String saveDir = StoragePaths.rootDir;
                    AA_SelectedDialog dialog = new AA_SelectedDialog(WebViewActivity.this);
                    dialog.setOnClickListener(new ImageDialogClickListener(imageUrl, WebViewActivity.this, false, saveDir));
                    dialog.show();
                }
                // Returning false leaves the long press unconsumed, so the WebView's own handling
                // still runs.
                return false;
            }
        });
        ((DefaultWebCreator)agentWeb.c_3).l.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // A null indicator simply skips the progress update.
                BaseIndicatorSpec progressIndicator = WebViewActivity.this.agentWeb.f.a;
                if (progressIndicator != null) {
                    progressIndicator.setProgress(i);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                Uri origin = permissionRequest.getOrigin();
                Uri page = Uri.parse(WebViewActivity.this.url == null ? "" : WebViewActivity.this.url);
                // Permissions are granted in full only when the requester's scheme, host and port
                // equal those of the loaded URL; a null URL is parsed as empty, so no origin with
                // a scheme matches it. Ports compare as given: an origin with explicit port 443
                // against a URL with no port (-1) is denied.
                if (origin != null && TextUtils.equals(origin.getScheme(), page.getScheme())
                        && TextUtils.equals(origin.getHost(), page.getHost())
                        && origin.getPort() == page.getPort()) {
                    permissionRequest.grant(permissionRequest.getResources());
                } else {
                    permissionRequest.deny();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Kept until onActivityResult answers it; returning true at the end tells the
                // WebView the app will deliver that answer.
                mUploadCallbackAboveL = valueCallback;
                String[] acceptTypes;

                acceptTypes = fileChooserParams.getAcceptTypes();

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (acceptTypes != null && acceptTypes.length > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < acceptTypes.length; i++) {
                        stringBuilder.append(acceptTypes[i] + "|");
                    }
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    intent.setType(acceptTypes.length == 1 ? stringBuilder.toString() : "*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);
                }
                // Request code 5000 must match the check in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "图片选择"), 5000);
                return true;
            }

        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public int getLayoutId() {
        return 2131493038;
    }

    @Override
    public boolean useDefaultTitleBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return com.tencent.qcloud.tim.uikit.R.color.white;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000 && mUploadCallbackAboveL != null) {
            // a cancelled chooser (no data) still answers, so the page's file input can be used again
            mUploadCallbackAboveL.onReceiveValue(data != null ? new Uri[]{data.getData()} : null);
            // Cleared after one answer so a later result cannot reach a callback the page no
            // longer waits on.
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            DefaultWebLifeCycleImpl lifeCycle = (DefaultWebLifeCycleImpl) agentWeb.p;
            WebView webView = lifeCycle.a;
            if (webView != null) {
                // WebView timers are shared across the process, so they are resumed before this
                // view is torn down.
                webView.resumeTimers();
            }
            webView = lifeCycle.a;
            // Teardown runs only on the main thread: blank page and stop loading first, then
            // detach from the parent, clear clients and history, and destroy last, once the view
            // is out of the hierarchy.
            if (webView != null && Looper.myLooper() == Looper.getMainLooper()) {
                webView.loadUrl("about:blank");
                webView.stopLoading();
                if (webView.getHandler() != null) {
                    webView.getHandler().removeCallbacksAndMessages(null);
                }
                webView.removeAllViews();
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.setTag(null);
                webView.clearHistory();
                webView.destroy();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            // the back handler is created lazily on the first key press
            if (agentWeb.h == null) {
                WebView webView = ((DefaultWebCreator) agentWeb.c_3).l;
                // The interceptor comes from agentWeb.t, or else from agentWeb.q when that is a
                // VideoImpl, which is then cached in agentWeb.t.
                EventInterceptor interceptor = agentWeb.t;
                if (interceptor == null) {
                    IVideo client = agentWeb.q;
                    if (client instanceof VideoImpl) {
                        interceptor = (EventInterceptor) client;
                        agentWeb.t = interceptor;
                    } else {
                        interceptor = null;
                    }
                }
                agentWeb.h = new EventHandlerImpl(webView, interceptor);
            }
            EventHandlerImpl backHandler = agentWeb.h;
            boolean handle = false;
            // Only the back key is handled here; other keys always go to the superclass.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                EventInterceptor interceptor = backHandler.b;
                // An interceptor whose event() returns true consumes the press; otherwise the page
                // goes back in history if it can, and with no history the press falls through to
                // super.
                if (interceptor == null || !interceptor.event()) {
                    WebView webView = backHandler.a;
                    if (webView != null && webView.canGoBack()) {
                        backHandler.a.goBack();
                        handle = true;
                    }
                } else {
                    handle = true;
                }
            }
            if (handle) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
