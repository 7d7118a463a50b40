package com.elsavo.sdk.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.global.VideoChromeClient;

/**
 * WebView that keeps the video chrome client it is given, so the full-screen video can be left
 * from outside the page.
 */
public class VideoEnabledWebView extends WebView {
    public VideoChromeClient chromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (client instanceof VideoChromeClient) {
            chromeClient = (VideoChromeClient) client;
        }
        super.setWebChromeClient(client);
    }
}
