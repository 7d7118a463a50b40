/*
 * Keeps the help page hidden behind the progress bar while it loads and routes each finished URL:
 * mail links go to a SENDTO intent, PDF URLs and URLs outside the help site go to
 * handleExternalUrl, and help pages other than the redirect page are shown again.
 */
package app.home;

import android.view.View;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.angussystems.connect100peachtree.R;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Handles page loads of the help web view: mail links, PDF files and the help page.
 */
public final class OAuthWebViewClient extends WebViewClient {

    public final HelpWebFragment fragment;

    /**
     * The checks run in order and the first match returns, so a URL holding the email string is
     * treated as mail even if it also ends in the PDF extension.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Objects.requireNonNull(url);
        String emailId = this.fragment.getString(R.string.email_id);
        if (StringsKt.contains(url, emailId, false)) {
            try {
                this.fragment.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No app on the device can handle the mail link.
            }
            return;
        }
        String extensionPdf = this.fragment.getString(R.string.extension_pdf);
        // This extension match ignores case, while the email, help and redirect checks are
        // case-sensitive.
        if (StringsKt.endsWith(url, extensionPdf, true)) {
            HelpWebFragment.handleExternalUrl(this.fragment, true, url);
            return;
        }
        String helpUrl = app.auth.prefs.AuthPrefs.AuthPrefsStore.getHelpUrl();
        if (StringsKt.contains(url, helpUrl, false)) {
            String redirectUriText = this.fragment.getString(R.string.redirect_uri);
            // On the redirect page the spinner stays shown and the web view stays hidden, as they
            // were set when the load started.
            if (!StringsKt.contains(url, redirectUriText, false)) {
                this.fragment.binding.webView.setVisibility(View.VISIBLE);
                this.fragment.binding.progressBar.setVisibility(View.GONE);
            }
        } else {
            HelpWebFragment.handleExternalUrl(this.fragment, true, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Hiding the page at every start means it stays hidden until onPageFinished makes it
        // visible for a help page.
        this.fragment.binding.webView.setVisibility(View.GONE);
        this.fragment.binding.progressBar.setVisibility(View.VISIBLE);
        String redirectUriText = this.fragment.getString(R.string.redirect_uri);
        if (StringsKt.contains(String.valueOf(url), redirectUriText, false)) {
            Uri uri = Uri.parse(String.valueOf(url));
            uri.getQueryParameter(this.fragment.getString(R.string.code_param_key));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    public OAuthWebViewClient(HelpWebFragment fragment) {
        this.fragment = fragment;
    }
}
