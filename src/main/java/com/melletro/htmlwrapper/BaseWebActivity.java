/*
 * Hosts an HTML5 game bundled in the app's assets inside a WebView, and wires in the H5API storage
 * bridge, a console-swallowing chrome client and a game web client during onCreate. Lifecycle
 * callbacks pause and resume both the WebView and its JavaScript timers. They also call the empty
 * onGamePause/onGameResume hooks, which subclasses fill in to signal the page. Back must be
 * pressed twice within three seconds to leave.
 */
package com.melletro.htmlwrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.melletro.bouncywoods.R;

public class BaseWebActivity extends Activity
        implements View.OnClickListener {
    public WebView webView;
    /**
     * Time in ms of the last back press that did not exit; 0 means none, so the first press only
     * arms the exit.
     */
    public long lastBackPressTime = 0;
    public Button muteButton;

    @Override
    public void onBackPressed() {
        long current = System.currentTimeMillis();
        // Exit only on a second press within 3000 ms: presses at 10000 and 12000 give 2000 < 3000
        // and exit, while a press at 14000 after one at 10000 just restarts the window.
        if (current - lastBackPressTime < 3000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = current;
        }
    }

    @Override
    public void onClick(View v) {
        // The mute button is the only view given this listener here, so a tap only fires the pause
        // hook.
        onGamePause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ttks_html5_activity_main);

        WebView.setWebContentsDebuggingEnabled(false);

        String url = "file:///android_asset/html5game/index.html";

        // 创建WebView
        WebView webView = this.findViewById(R.id.ttks_html5_webview);
        webView.setInitialScale(0);
        webView.setVerticalScrollBarEnabled(false);
        // Exposes StorageBridge to page scripts as the global object H5API.
        webView.addJavascriptInterface(new StorageBridge(this), "H5API");
        webView.setWebChromeClient(new ConsoleFilterChromeClient());
        webView.setWebViewClient(new GameWebViewClient(webView));

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        // One private app directory serves as the path for the database, the geolocation database
        // and the application cache.
        String cacheDirPath = webView.getContext().getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();

        //启用数据库
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(cacheDirPath);
        settings.setGeolocationDatabasePath(cacheDirPath);

        //启用DOMStorage
        settings.setDomStorageEnabled(true);

        settings.setGeolocationEnabled(true);

        //启用Application Cache
        settings.setAppCacheMaxSize(50 * 1024 * 1024);//50M
        settings.setAppCachePath(cacheDirPath);
        settings.setAppCacheEnabled(true);

        //Cookie设置
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.loadUrl(url);
        // The field is set only after the page starts loading; until here the local variable
        // shadows it.
        this.webView = webView;

        this.muteButton = this.findViewById(R.id.ttks_html5_mute);
        this.muteButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        this.webView.destroy();
        this.webView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The game hook runs before the WebView is paused, so the script it injects is queued
        // while the page is still active.
        onGamePause();
        this.webView.onPause();
        this.webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        onGameResume();
        this.webView.resumeTimers();
        this.webView.onResume();

        // Clearing the timestamp means a back press right after returning never exits at once.
        this.lastBackPressTime = 0;
    }

    public void onGamePause() {

    }

    public void onGameResume() {

    }
}
