/*
 * WebViewClient for WebViewActivity that drives the loading state and catches the redirect to the
 * redirect_uri resource. Every page start hides the WebView and shows the progress bar. A finished
 * page reverses that unless its URL begins with redirect_uri, and a finished URL ending in the PDF
 * extension is sent to openUrl instead. When a started URL begins with redirect_uri, the code
 * query parameter is copied into the activity's Intent as "CODE", the Intent is returned as the
 * result and the activity finishes. Link navigation goes to openUrl whenever either intercept flag
 * on the activity is set.
 */
package app.assessment;

import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.WebViewActivity;

import app.ui.binding.VideoBaseBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebViewRedirectClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewRedirectClient(WebViewActivity activity2) {
        this.activity = activity2;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // With either flag set, the return value of openUrl decides whether the WebView skips the
        // load. A null request is passed on as the text "null".
        return (this.activity.urlInterceptEnabled || this.activity.redirectInterceptEnabled) ? this.activity.openUrl(true, String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl())) : super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // A null url throws NullPointerException here, after the superclass call.
        Intrinsics.checkNotNull(url);
        String string = this.activity.getString(R.string.extension_pdf);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.extension_pdf)");
        // The suffix test ignores case, so the extension resource matches in any letter case.
        if (StringsKt.endsWith(url, string, true)) {
            this.activity.openUrl(true, url);
        } else {
            String redirectUri = this.activity.getString(R.string.redirect_uri);
            Intrinsics.checkNotNullExpressionValue(redirectUri, "getString(R.string.redirect_uri)");
            // Redirect URLs keep the spinner showing, since onPageStarted has already finished the
            // activity for them. This prefix test is case-sensitive.
            if (!StringsKt.startsWith(url, redirectUri, false)) {
                VideoBaseBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.webView.setVisibility(View.VISIBLE);
                VideoBaseBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        VideoBaseBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.webView.setVisibility(View.GONE);
        VideoBaseBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.progressBar.setVisibility(View.VISIBLE);
        String startedUrl = String.valueOf(url);
        String redirectUri = this.activity.getString(R.string.redirect_uri);
        Intrinsics.checkNotNullExpressionValue(redirectUri, "getString(R.string.redirect_uri)");
        // String.valueOf turns a null url into "null", so this prefix check cannot throw on null.
        if (StringsKt.startsWith(startedUrl, redirectUri, false)) {
            // Hand the code from the redirect back to the caller and close.
            Intent intent = this.activity.getIntent();
            Uri uri = Uri.parse(String.valueOf(url));
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            intent.putExtra("CODE", uri.getQueryParameter(this.activity.getString(R.string.code_param_key)));
            Activity resultActivity = this.activity;
            // The same Intent that now carries CODE is sent back with result code -1. A redirect
            // without the code parameter still finishes, with a null CODE extra.
            resultActivity.setResult(-1, resultActivity.getIntent());
            this.activity.finish();
        }
    }
}
