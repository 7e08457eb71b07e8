/*
 * Screen that hosts ConversationDetailFragment in content_frame under a toolbar. onCreate applies
 * the theme, looks up the forum's status by id, and builds the fragment's arguments either from a
 * serialized "hashmap" extra or from plain intent extras. On that path it clears the matching
 * notification when the screen was opened from a push. applyForumStatus sets image display options
 * and picks the forum's image loader, which onResume resumes. Activity results and permission
 * results are passed on to the fragment.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.bean.Conversation;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.cache.PushNotification;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.imagedownload.ImageDisplayListener;
import com.syledor.tools.imagedownload.TapatalkImageLoader;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.HashMap;

public class TkConversationActivity extends BaseActivity
{
  /**
   * Both this and imageLoader are set only by applyForumStatus.
   */
  public DisplayImageOptions displayOptions;
  public TapatalkImageLoader imageLoader;
  private ForumStatus forumStatus;
  public HashMap<String, Object> extras;
  /**
   * Filled in asynchronously once the toolbar has been laid out.
   */
  float toolbarHeight;
  public ConversationDetailFragment conversationFragment;
  Toolbar toolbar;

  /**
   * Display options are rebuilt on every call, even with a null status. Only a non-null status
   * replaces the stored status and selects the image loader for that forum's id.
   */
  public final void applyForumStatus(ForumStatus forumStatus)
  {
    this.displayOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new ImageDisplayListener()).bitmapConfig(Bitmap.Config.ARGB_8888).resetViewBeforeLoading(true).considerExifParams(true).build();
    if (forumStatus != null)
    {
      this.forumStatus = forumStatus;
      this.imageLoader = TapatalkApp.getInstance().getImageLoader(forumStatus.getId().intValue());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // onCreate assigns the fragment on both of its paths, so it is set by the time results arrive.
    this.conversationFragment.handleReplyResult(requestCode, resultCode);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Runs before super.onCreate and setContentView so the theme reaches the inflated layout.
    ThemeUtil.applyTheme(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.content_frame_relative);
    this.toolbar = (Toolbar)findViewById(R.id.toolbar);
    setToolbar(this.toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // Without this extra, or when the manager has no status for the id, forumStatus stays null and
    // applyForumStatus is skipped further down.
    if (getIntent().hasExtra("tapatalk_forum_id"))
    {
      int forumId = getIntent().getIntExtra("tapatalk_forum_id", 0);
      this.forumStatus = ConversationManager.getInstance().getForumStatus(forumId);
    }
    if (getIntent().hasExtra("hashmap"))
      this.extras = ((HashMap)getIntent().getSerializableExtra("hashmap"));
    if (getIntent().hasExtra("amplitudeType"))
    {
      TapatalkTracker.getInstance();
      TapatalkTracker.trackEvent(getIntent().getStringExtra("amplitudeType"), TapatalkTracker.TrackerType.ALL);
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // On the hashmap path only keys that are present are copied. Each value must have the type it
    // is cast to: Conversation, String, Integer, TapatalkForum or Boolean.
    if (this.extras != null)
    {
      this.conversationFragment = new ConversationDetailFragment();
      Bundle args = new Bundle();
      if (this.extras.containsKey("conversation"))
        args.putSerializable("conversation", (Conversation)this.extras.get("conversation"));
      if (this.extras.containsKey("conv_id"))
        args.putString("conv_id", (String)this.extras.get("conv_id"));
      if (this.extras.containsKey("conv_index"))
        args.putInt("conv_index", ((Integer)this.extras.get("conv_index")).intValue());
      if (this.extras.containsKey("forum"))
        args.putSerializable("forum", (TapatalkForum)this.extras.get("forum"));
      if (this.extras.containsKey("need_get_config"))
        args.putBoolean("need_get_config", ((Boolean)this.extras.get("need_get_config")).booleanValue());
      if (this.extras.containsKey("isFromPush"))
      {
        boolean isFromPush = ((Boolean)this.extras.get("isFromPush")).booleanValue();
        args.putBoolean("isFromPush", isFromPush);
        PushNotification pushNotification = (PushNotification)getIntent().getSerializableExtra("pushnotification");
        // The notification cancelled is the one whose id is the hash code of "message_keyid". The
        // stored push record is deleted only when the intent carried one.
        if (isFromPush)
        {
          ((NotificationManager)getSystemService("notification")).cancel("message_keyid".hashCode());
          if (pushNotification != null)
            FollowCache.getPushNotificationDao().delete(pushNotification);
        }
      }
      this.conversationFragment.setArguments(args);
    }
    else
    {
      // This path needs a "forum" extra, since its id is read right away. need_get_config defaults
      // to true when absent.
      String convId = getIntent().getStringExtra("conv_id");
      boolean needGetConfig = getIntent().getBooleanExtra("need_get_config", true);
      TapatalkForum forum = (TapatalkForum)getIntent().getSerializableExtra("forum");
      Bundle args = new Bundle();
      args.putString("conv_id", convId);
      args.putSerializable("tapatalk_forum_id", forum.getId());
      args.putBoolean("need_get_config", needGetConfig);
      args.putSerializable("forum", forum);
      this.conversationFragment = new ConversationDetailFragment();
      this.conversationFragment.setArguments(args);
    }
    if ((this.forumStatus != null) && (this.forumStatus.tapatalkForum != null))
      applyForumStatus(this.forumStatus);
    // The height is read in a posted runnable, after the toolbar has been measured and laid out.
    this.toolbar.post(new Runnable()
    {
      @Override
      public final void run()
      {
        TkConversationActivity.this.toolbarHeight = TkConversationActivity.this.toolbar.getHeight();
      }
    });
    findViewById(R.id.content_frame).setPadding(0, (int)this.toolbarHeight, 0, 0);
    // A fragment already in the container, such as one restored after recreation, is removed in
    // the same transaction, so only the new one remains.
    if (getSupportFragmentManager().findFragmentById(R.id.content_frame) != null)
      transaction.remove(getSupportFragmentManager().findFragmentById(R.id.content_frame));
    transaction.add(R.id.content_frame, this.conversationFragment);
    transaction.commit();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    // Home finishes the activity, then still falls through to the superclass and returns its
    // result.
    case android.R.id.home:
      StringUtil.checkpoint();
      finish();
      break;
    default:
      break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The fragment gets the permission result only after the activity's own handling.
    if (this.conversationFragment != null)
      this.conversationFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // The loader exists only if applyForumStatus received a status. A failed resume is logged
    // without interrupting onResume.
    if (this.imageLoader != null)
    {
      try
      {
        this.imageLoader.resume();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onStart()
  {
    super.onStart();
  }

  @Override
  public void onStop()
  {
    super.onStop();
  }
}
