package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.MailTo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebActivity$1
  extends WebViewClient
{
  final WebActivity activity;
  
  WebActivity$1(WebActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    // 8 is GONE, so the spinner hides after each finished page.
    this.activity.loadingView.setVisibility(8);
    if (this.activity.blockNetworkImage)
    {
      this.activity.webView.getSettings().setBlockNetworkImage(false);
      this.activity.blockNetworkImage = false;
    }
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if (url.startsWith("mailto:"))
    {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_EMAIL, new String[] { MailTo.parse(url).getTo() });
      try
      {
        this.activity.startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
      }
    }
    else
    {
      view.loadUrl(url);
      this.activity.loadingView.setVisibility(0);
    }
    // This always returns true, so the WebView never navigates on its own. Mailto links start a
    // send intent, and other links load here with the spinner shown.
    return true;
  }
}
