/*
 * Shows a web page in a WebView under a toolbar, taking the title, URL, a cookie map and an
 * edit-profile-from-push flag from the launching intent. A nested WebViewClient keeps every link
 * inside the same WebView, except mailto links, which become a send intent. It also hides the
 * loading spinner when a page finishes. The back key and the toolbar home button walk the WebView
 * history before closing, and closing always reports RESULT_OK. When the activity was opened with
 * the push flag, the first resume stores preference entries and sends a tracking event once.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.MailTo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.ui.BaseToolbarActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.HashMap;
import java.util.Map;

public class WebActivity
  extends BaseToolbarActivity
{
  /**
   * Set in onCreate and cleared by the client after the first finished page, so the
   * setBlockNetworkImage(false) call runs only once.
   */
  boolean blockNetworkImage = false;
  private HashMap<String, String> cookies;
  private boolean editProfileFromPush = false;
  View loadingView;
  private Map<String, String> mMap = new HashMap();
  private SharedPreferences prefs;
  private String title;
  private Toolbar toolbar;
  private String url = null;
  /**
   * Public so the nested client can reach it through its activity reference.
   */
  public WebView webView;
  
  @Override
  public void finish()
  {
    // Every exit path, including back and home, goes through here, so the caller always sees
    // RESULT_OK.
    setResult(RESULT_OK);
    super.finish();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Runs before super.onCreate and setContentView, which is when an activity's theme has to be
    // in place for the inflated views to use it.
    ThemeUtil.applyTheme(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview);
    this.loadingView = findViewById(R.id.loading);
    // The spinner shows until the first page finishes.
    this.loadingView.setVisibility(View.VISIBLE);
    this.toolbar = ((Toolbar)findViewById(R.id.toolbar));
    setToolbar(this.toolbar);
    this.prefs = PreferenceUtil.getPreferences(this);
    // Each extra is read only when present. Otherwise title and url keep their defaults, and
    // editProfileFromPush stays false.
    if (getIntent().hasExtra("title")) {
      this.title = getIntent().getStringExtra("title");
    }
    if (getIntent().hasExtra("url")) {
      this.url = getIntent().getStringExtra("url");
    }
    if (getIntent().hasExtra("edit_profile_from_push")) {
      this.editProfileFromPush = getIntent().getBooleanExtra("edit_profile_from_push", false);
    }
    if (getIntent().hasExtra("cookie")) {
      this.cookies = ((HashMap)getIntent().getSerializableExtra("cookie"));
    }
    // Relies on setToolbar having installed the toolbar as the support action bar, so this is not
    // null.
    ActionBar supportActionBar = getSupportActionBar();
    supportActionBar.setTitle(this.title);
    supportActionBar.setHomeButtonEnabled(true);
    supportActionBar.setDisplayHomeAsUpEnabled(true);
    supportActionBar.setDisplayShowTitleEnabled(true);
    invalidateOptionsMenu();
    this.webView = ((WebView)findViewById(R.id.webView));
    if (!ThemeSettings.isLightTheme(this)) {
      this.webView.setBackgroundResource(R.color.dark_bg_color);
    }
    // Marks that image blocking still has to be turned off once the first page finishes.
    this.blockNetworkImage = true;
    this.webView.setWebViewClient(new MailtoWebViewClient(this));
    WebSettings settings = this.webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    this.webView.loadUrl(this.url);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only key-down events count. The back key is consumed here.
    if (event.getAction() == KeyEvent.ACTION_DOWN)
    {
      switch (keyCode)
      {
      case KeyEvent.KEYCODE_BACK: 
        // Back walks the web history before leaving the screen
        if (this.webView.canGoBack()) {
          this.webView.goBack();
        } else {
          finish();
        }
        return true;
      default: 
        break;
      }
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Home mirrors the back key: it steps back in history if possible, otherwise it finishes, and
    // the event is then still passed to super.
    switch (item.getItemId())
    {
    case android.R.id.home: 
      if (this.webView.canGoBack())
      {
        this.webView.goBack();
        break;
      }
      finish();
      break;
    default: 
      break;
    }
    return super.onOptionsItemSelected(item);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // The flag is cleared after one pass, so later resumes of the same activity neither write the
    // preferences nor send the event again. commit writes synchronously before the tracking call.
    if (this.editProfileFromPush)
    {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putBoolean("edit_profile_from_push", this.editProfileFromPush);
      editor.putBoolean(PreferenceUtil.KEY_SHOW_EDIT_PROFILE, false);
      editor.commit();
      TapatalkTracker.getInstance().trackEvent("Push_LocNotification", TapatalkTracker.TrackerType.ALL);
      this.editProfileFromPush = false;
    }
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
  }

  /**
   * Static nested class that reaches the activity only through the reference passed in, to touch
   * its spinner, WebView and flag.
   */
  static final class MailtoWebViewClient
    extends WebViewClient
  {
    final WebActivity activity;

    MailtoWebViewClient(WebActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
      super.onPageFinished(view, url);
      // The spinner hides after each finished page.
      this.activity.loadingView.setVisibility(View.GONE);
      if (this.activity.blockNetworkImage)
      {
        this.activity.webView.getSettings().setBlockNetworkImage(false);
        this.activity.blockNetworkImage = false;
      }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      // A mailto link becomes a plain-text SEND intent with the parsed recipient. If no app can
      // handle it, the exception is swallowed and the tap does nothing.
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
        // Other URLs load in the same WebView and the spinner shows again until onPageFinished.
        // Returning true tells the WebView the host has handled the link.
        view.loadUrl(url);
        this.activity.loadingView.setVisibility(View.VISIBLE);
      }
      return true;
    }
  }
}
