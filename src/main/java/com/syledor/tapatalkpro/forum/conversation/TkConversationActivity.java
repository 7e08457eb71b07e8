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

/**
 * Hosts one ConversationDetailFragment in the content frame. Its arguments come either from a
 * serialized "hashmap" extra or from separate intent extras.
 */
public class TkConversationActivity extends BaseActivity
{
  public DisplayImageOptions displayOptions;
  public TapatalkImageLoader imageLoader;
  private ForumStatus forumStatus;
  public HashMap<String, Object> extras;
  float toolbarHeight;
  public ConversationDetailFragment conversationFragment;
  Toolbar toolbar;

  public final void applyForumStatus(ForumStatus paramForumStatus)
  {
    // The display options are rebuilt on every call, even for a null status. Only a non-null
    // status replaces the stored one and selects the image loader keyed by its forum id.
    this.displayOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new ImageDisplayListener()).bitmapConfig(Bitmap.Config.ARGB_8888).resetViewBeforeLoading(true).considerExifParams(true).build();
    if (paramForumStatus != null)
    {
      this.forumStatus = paramForumStatus;
      this.imageLoader = TapatalkApp.getInstance().getImageLoader(paramForumStatus.getId().intValue());
    }
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // The fragment sees the result before the base class does. Both onCreate branches set
    // conversationFragment, so this depends on onCreate having run.
    this.conversationFragment.handleReplyResult(paramInt1, paramInt2);
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    // The theme is applied before super.onCreate and setContentView so that inflated views use it.
    ThemeUtil.applyTheme(this);
    super.onCreate(paramBundle);
    setContentView(R.layout.content_frame_relative);
    this.toolbar = (Toolbar)findViewById(R.id.toolbar);
    setToolbar(this.toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // Without this extra, forumStatus stays null and applyForumStatus is skipped further down.
    if (getIntent().hasExtra("tapatalk_forum_id"))
    {
      int i = getIntent().getIntExtra("tapatalk_forum_id", 0);
      this.forumStatus = ConversationManager.getInstance().getForumStatus(i);
    }
    // When this map is present, it decides which branch builds the fragment arguments.
    if (getIntent().hasExtra("hashmap"))
      this.extras = ((HashMap)getIntent().getSerializableExtra("hashmap"));
    if (getIntent().hasExtra("amplitudeType"))
    {
      TapatalkTracker.getInstance();
      TapatalkTracker.trackEvent(getIntent().getStringExtra("amplitudeType"), TapatalkTracker.TrackerType.ALL);
    }
    FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
    if (this.extras != null)
    {
      // Only keys present in the map are copied. Each value is cast to its expected type, so a
      // value of another type throws ClassCastException.
      this.conversationFragment = new ConversationDetailFragment();
      Bundle localObject = new Bundle();
      if (this.extras.containsKey("conversation"))
        localObject.putSerializable("conversation", (Conversation)this.extras.get("conversation"));
      if (this.extras.containsKey("conv_id"))
        localObject.putString("conv_id", (String)this.extras.get("conv_id"));
      if (this.extras.containsKey("conv_index"))
        localObject.putInt("conv_index", ((Integer)this.extras.get("conv_index")).intValue());
      if (this.extras.containsKey("forum"))
        localObject.putSerializable("forum", (TapatalkForum)this.extras.get("forum"));
      if (this.extras.containsKey("need_get_config"))
        localObject.putBoolean("need_get_config", ((Boolean)this.extras.get("need_get_config")).booleanValue());
      if (this.extras.containsKey("isFromPush"))
      {
        boolean bool = ((Boolean)this.extras.get("isFromPush")).booleanValue();
        localObject.putBoolean("isFromPush", bool);
        PushNotification localPushNotification = (PushNotification)getIntent().getSerializableExtra("pushnotification");
        // For a conversation opened from a push, its notification is cancelled and the stored push
        // record is deleted if one was passed.
        if (bool)
        {
          ((NotificationManager)getSystemService("notification")).cancel("message_keyid".hashCode());
          if (localPushNotification != null)
            FollowCache.getPushNotificationDao().delete(localPushNotification);
        }
      }
      this.conversationFragment.setArguments(localObject);
    }
    else
    {
      // On this path the "forum" extra must be present, because its id is read directly.
      // need_get_config defaults to true when absent.
      String str = getIntent().getStringExtra("conv_id");
      boolean bool = getIntent().getBooleanExtra("need_get_config", true);
      TapatalkForum localObject = (TapatalkForum)getIntent().getSerializableExtra("forum");
      Bundle localBundle = new Bundle();
      localBundle.putString("conv_id", str);
      localBundle.putSerializable("tapatalk_forum_id", localObject.getId());
      localBundle.putBoolean("need_get_config", bool);
      localBundle.putSerializable("forum", localObject);
      ConversationDetailFragment localConversationDetailFragment = new ConversationDetailFragment();
      this.conversationFragment = localConversationDetailFragment;
      this.conversationFragment.setArguments(localBundle);
    }
    if ((this.forumStatus != null) && (this.forumStatus.tapatalkForum != null))
      applyForumStatus(this.forumStatus);
    // Records the toolbar height once the posted runnable runs after the toolbar's layout.
    this.toolbar.post(new Runnable()
    {
      @Override
      public final void run()
      {
        TkConversationActivity.this.toolbarHeight = TkConversationActivity.this.toolbar.getHeight();
      }
    });
    findViewById(R.id.content_frame).setPadding(0, (int)this.toolbarHeight, 0, 0);
    if (getSupportFragmentManager().findFragmentById(R.id.content_frame) != null)
      localFragmentTransaction.remove(getSupportFragmentManager().findFragmentById(R.id.content_frame));
    localFragmentTransaction.add(R.id.content_frame, this.conversationFragment);
    localFragmentTransaction.commit();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    // Home finishes the activity, but the base class still receives every item, including home.
    switch (paramMenuItem.getItemId())
    {
    case android.R.id.home:
      StringUtil.checkpoint();
      finish();
      break;
    default:
      break;
    }
    return super.onOptionsItemSelected(paramMenuItem);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int paramInt, @NonNull String[] paramArrayOfString, @NonNull int[] paramArrayOfInt)
  {
    super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
    // Forwards permission results to the fragment only when one exists.
    if (this.conversationFragment != null)
      this.conversationFragment.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // imageLoader is set only by applyForumStatus with a non-null status. Any failure of this call
    // is logged and ignored.
    if (this.imageLoader != null)
    {
      try
      {
        this.imageLoader.resume();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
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
