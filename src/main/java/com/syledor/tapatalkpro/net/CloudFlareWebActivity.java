package com.syledor.tapatalkpro.net;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syledor.tools.base.BaseActivity;

import java.util.HashMap;

/**
 * Shows a forum site that asks for a browser check ("url" extra). Once a page of the site has
 * loaded with cookies, the screen finishes with RESULT_OK and the site's cookies in "cookies".
 */
public class CloudFlareWebActivity extends BaseActivity {
    WebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                HashMap<String, String> cookies = parseCookies(CookieManager.getInstance().getCookie(pageUrl));
                if (!cookies.isEmpty()) {
                    returnCookies(cookies);
                }
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    void returnCookies(HashMap<String, String> cookies) {
        Intent data = new Intent();
        data.putExtra("cookies", cookies);
        setResult(RESULT_OK, data);
        finish();
    }

    /** "a=1; b=2" as a map. */
    static HashMap<String, String> parseCookies(String header) {
        HashMap<String, String> cookies = new HashMap<>();
        if (header != null) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
        return cookies;
    }
}
