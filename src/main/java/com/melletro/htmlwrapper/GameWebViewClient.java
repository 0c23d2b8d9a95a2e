/*
 * A WebViewClient subclass that adds no overrides; MainActivity's WebView is given one as its
 * client.
 */
package com.melletro.htmlwrapper;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The game page's WebViewClient, created with the WebView it serves. It keeps every page in that
 * WebView instead of handing links to another app.
 */
public class GameWebViewClient extends WebViewClient {
    public GameWebViewClient(WebView webView) {
    }
}
