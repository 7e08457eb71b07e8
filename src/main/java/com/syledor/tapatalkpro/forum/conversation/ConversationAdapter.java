/*
 * Backs the conversation message list: each ConversationData becomes one row with time, sender,
 * avatar, floor number, optional title, post body, attachments, a private-message button and a
 * role badge. getView builds a message's post body and bottom attachments once, stores them on the
 * ConversationData, and moves those cached views into whichever recycled row shows the message
 * later. setConversations must supply the list before the list view asks for counts.
 * downloadConversationImages queues each message's images for download, and release frees them
 * through ImageReleaser and empties the list. The context is cast to Activity in several places,
 * so it must be an Activity.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.adapter.post.PostViewBuilder;
import com.syledor.tapatalkpro.bean.AttachmentBean;
import com.syledor.tapatalkpro.bean.AttachmentViewBuilder;
import com.syledor.tapatalkpro.bean.ConversationDataWithImages;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.ImageBean;
import com.syledor.tapatalkpro.bean.Participant;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.bean.UserInfo;
import com.syledor.tapatalkpro.settings.AvatarSettings;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.ui.PrivateMessageSender;
import com.syledor.tapatalkpro.util.ProfileLauncher;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.ImageUtils;
import com.syledor.tools.imagedownload.ImageDownloadItem;
import com.syledor.tools.imagedownload.ImageDownloadManager;
import com.syledor.tools.net.NetworkType;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConversationAdapter extends BaseAdapter
{
  /**
   * Null until setConversations runs; getCount dereferences it directly. ImageReleaser reads and
   * clears this same list.
   */
  List<ConversationData> conversations;
  private Context context;
  ForumStatus forumStatus;
  public int startIndex;
  /**
   * Turned on by downloadConversationImages once some message has images to fetch; nothing in this
   * class turns it back off.
   */
  public boolean hasPendingImages = false;
  /** Set while a further page is being loaded; the handler clears it when the page arrives. */
  public boolean loadingMore = false;
  private HashMap<String, ProfilesCheckFollowBean> followStatusCache = new HashMap();
  ConversationDetailFragment conversationFragment;

  /**
   * A null fragment is allowed: getView then skips floor numbers and the title, and the PM
   * button's click does nothing.
   */
  public ConversationAdapter(Context context, ForumStatus forumStatus, ConversationDetailFragment conversationFragment)
  {
    this.context = context;
    this.forumStatus = forumStatus;
    if (conversationFragment != null)
      this.conversationFragment = conversationFragment;
  }

  /**
   * Shows or hides the avatar based on network type. On WIFI only the theme's avatar setting
   * counts. On MOBILE and OTHER, AvatarSettings must also be enabled. Any other type leaves
   * visibility unchanged. Dark themes fall back to the dark default avatar.
   */
  private void loadAvatar(Activity activity, ImageView avatarView, String avatarUrl)
  {
    // Any type other than MOBILE, OTHER or WIFI falls through both branches below without touching
    // the view.
    int networkType = NetworkType.getNetworkType(this.context);
    if ((networkType != NetworkType.MOBILE) && (networkType != NetworkType.OTHER))
    {
      if (networkType == NetworkType.WIFI)
      {
        if (ThemeSettings.isShowAvatar(activity))
        {
          avatarView.setVisibility(View.VISIBLE);
          ImageUtils.displayImageWithFallback(activity, avatarUrl, avatarView, !ThemeSettings.isLightTheme(activity) ? R.drawable.default_avatar_dark : R.drawable.default_avatar);
        }
        else
        {
          avatarView.setVisibility(View.GONE);
        }
      }
    }
    // MOBILE and OTHER networks also need the avatar setting to be enabled
    else if ((ThemeSettings.isShowAvatar(this.context)) && (AvatarSettings.isLoadAvatars(activity)))
    {
      avatarView.setVisibility(View.VISIBLE);
      ImageUtils.displayImageWithFallback(activity, avatarUrl, avatarView, !ThemeSettings.isLightTheme(activity) ? R.drawable.default_avatar_dark : R.drawable.default_avatar);
    }
    else
    {
      avatarView.setVisibility(View.GONE);
    }
  }

  /**
   * Works message by message and sends one download batch per message that carries images. An
   * exception on one message is swallowed, so the loop still reaches the later messages.
   */
  public final void downloadConversationImages()
  {
    for (int i = 0; i < this.conversations.size(); i++)
    {
      try
      {
        if ((this.conversations.get(i) instanceof ConversationDataWithImages))
        {
          ArrayList<ImageDownloadItem> items = new ArrayList<>();
          List<ImageBean> images = this.conversations.get(i).getImageBeansFinished();
          for (int j = 0; j < images.size(); j++)
            items.add(images.get(j).downloadItem);
          // Messages with no finished image beans send no batch and leave hasPendingImages as it
          // was.
          if (items.size() > 0)
          {
            this.hasPendingImages = true;
            ImageDownloadManager.loadImages(items, (Activity)this.context, false);
          }
        }
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Frees the loaded images of every message and empties the list (the screen is going away).
   */
  public final void release()
  {
    // The releaser runs at once on the calling thread rather than being posted elsewhere.
    new ImageReleaser(this).run();
  }

  public final void setConversations(List<ConversationData> conversations)
  {
    this.conversations = conversations;
  }

  @Override
  public final int getCount()
  {
    return this.conversations.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.conversations.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The id is just the position, so a message's id changes if rows shift.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    final ConversationData conversationData = this.conversations.get(position);
    convertView = new ConversationViewFactory().createView(convertView, this.context);
    ConversationViewHolder holder = (ConversationViewHolder)convertView.getTag();
    // Rows are recycled, so the PM button and top action bar are reset before this message's data
    // is applied.
    holder.pmButton.setVisibility(View.VISIBLE);
    holder.topActionView.setVisibility(View.GONE);
    // A timestamp of 0 counts as unset; the time is then parsed from the post_time string instead.
    if (conversationData.getTimestamp() != 0)
      holder.timeView.setText(StringUtil.formatTime(this.context, conversationData.getTimestamp()));
    else
      holder.timeView.setText(StringUtil.formatTime(this.context, StringUtil.parseTime(conversationData.getPost_time())));
    Participant participant;
    // The placeholder participant is stored back on the message, so later calls for this row take
    // the else branch.
    if (conversationData.getParticipant() == null)
    {
      participant = new Participant();
      participant.setIcon(null);
      participant.setIcon_url(null);
      participant.setUserName(this.context.getResources().getString(R.string.conversation_no_participant_name));
      holder.userNameView.setText(participant.getUserName());
      loadAvatar((Activity)this.context, holder.avatarView, participant.getIcon_url());
      conversationData.setParticipant(participant);
    }
    else
    {
      participant = conversationData.getParticipant();
      holder.userNameView.setText(participant.getUserName());
      loadAvatar((Activity)this.context, holder.avatarView, participant.getIcon_url());
    }
    // Avatar and name share the same profile target built from the participant's name, id and icon
    // URL.
    ProfileLauncher profileLauncher = new ProfileLauncher((Activity)this.context);
    UserInfo userInfo = new UserInfo();
    userInfo.initUserInfo(participant.getUserName(), participant.getUserId(), participant.getIcon_url());
    holder.avatarView.setOnClickListener(profileLauncher.createProfileClickListener(userInfo, this.forumStatus.tapatalkForum, false));
    holder.userNameView.setOnClickListener(profileLauncher.createProfileClickListener(userInfo, this.forumStatus.tapatalkForum, false));
    if (this.conversationFragment != null)
    {
      // The floor number counts across pages: position 4 with startPos 20 shows "#25".
      holder.floorView.setText(String.valueOf("#" + (1 + position + this.conversationFragment.startPos)));
      String title = this.conversationFragment.title;
      TextView titleView = holder.titleView;
      // The title is shown on the first message only
      if ((1 + position + this.conversationFragment.startPos == 1) && (!StringUtil.isEmpty(title)))
      {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
      }
      else
      {
        titleView.setVisibility(View.GONE);
      }
    }
    holder.bottomActionView.setVisibility(View.GONE);
    // Post content is built only on the first display of a message. Later calls reuse the cached
    // layout, so bottom attachments are also built only on that first call.
    if (conversationData.getPostContent() == null)
    {
      conversationData.setPostContent(new LinearLayout(this.context));
      conversationData.getPostContent().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      conversationData.getPostContent().setOrientation(LinearLayout.VERTICAL);
      View[] views = new PostViewBuilder((Activity)this.context, null, this.forumStatus).buildViews(conversationData.getPosts(), conversationData, position, false);
      // Null entries from the builder are skipped rather than added.
      if ((views != null) && (views.length > 0))
        for (int n = 0; n < views.length; n++)
          if (views[n] != null)
            conversationData.getPostContent().addView(views[n]);
      if (!StringUtil.isEmpty(conversationData.getBottomAttachments()))
      {
        LinearLayout attachmentsLayout = new LinearLayout(this.context);
        attachmentsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        attachmentsLayout.setOrientation(LinearLayout.VERTICAL);
        Iterator<AttachmentBean> iterator = conversationData.getBottomAttachments().iterator();
        while (iterator.hasNext())
        {
          AttachmentBean attachment = iterator.next();
          attachmentsLayout.addView(new AttachmentViewBuilder().buildView((Activity)this.context, this.forumStatus, attachment, conversationData));
        }
        conversationData.setAttachLay(attachmentsLayout);
      }
    }
    if ((conversationData.getAttach() != null) && (conversationData.getAttach().getChildCount() > 0))
    {
      // An Android view can have only one parent, so it is detached from its old row before being
      // added here; the cast assumes that parent is a LinearLayout.
      if (conversationData.getAttach().getParent() != null)
        ((LinearLayout)conversationData.getAttach().getParent()).removeView(conversationData.getAttach());
      holder.attachLayout.addView(conversationData.getAttach());
    }
    // Move the cached post content from any previous row into this one
    if (conversationData.getPostContent().getParent() != null)
      ((LinearLayout)conversationData.getPostContent().getParent()).removeView(conversationData.getPostContent());
    holder.contentLayout.addView(conversationData.getPostContent());
    if (conversationData.getPostContent().getParent() != null)
    {
      if (!conversationData.getPostContent().getParent().equals(holder.contentLayout))
      {
        ((LinearLayout)conversationData.getPostContent().getParent()).removeView(conversationData.getPostContent());
        holder.contentLayout.addView(conversationData.getPostContent());
      }
    }
    else
    {
      holder.contentLayout.addView(conversationData.getPostContent());
    }
    StringUtil.checkpoint();
    // When the forum cannot send PMs, the button is hidden even though it was made visible at the
    // top of this method.
    if (this.forumStatus.isCanSendPm())
    {
      holder.pmButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          // The listener reads the fragment at click time and sends a PM about this row's message.
          if (ConversationAdapter.this.conversationFragment != null)
            new PrivateMessageSender(ConversationAdapter.this.conversationFragment, ConversationAdapter.this.forumStatus).send(conversationData);
        }
      });
      holder.pmButton.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.pmButton.setVisibility(View.GONE);
    }
    // 1 shows the moderator badge and 2 the admin badge, and 0 hides both. Any other value leaves
    // both badges as the recycled row had them.
    switch (conversationData.getUserIdentity())
    {
    case 0:
      holder.adminIcon.setVisibility(View.GONE);
      holder.moderatorIcon.setVisibility(View.GONE);
      break;
    case 1:
      holder.moderatorIcon.setVisibility(View.VISIBLE);
      holder.adminIcon.setVisibility(View.GONE);
      break;
    case 2:
      holder.moderatorIcon.setVisibility(View.GONE);
      holder.adminIcon.setVisibility(View.VISIBLE);
      break;
    default:
      break;
    }
    conversationData.getParticipant();
    this.conversations.get(0).getParticipant();
    // Messages in show mode get a blue highlight, light or dark to match the theme. Every other
    // row gets the theme's plain background, so a recycled row never keeps a stale highlight.
    if (conversationData.isShowMode())
    {
      if (ThemeSettings.isLightTheme(this.context))
        convertView.setBackgroundColor(this.context.getResources().getColor(R.color.blue_d4f3fe));
      else
        convertView.setBackgroundColor(this.context.getResources().getColor(R.color.blue_376f83));
    }
    else if (ThemeSettings.isLightTheme(this.context))
    {
      convertView.setBackgroundColor(this.context.getResources().getColor(R.color.white_f8f8f8));
    }
    else
    {
      convertView.setBackgroundColor(this.context.getResources().getColor(R.color.background_black_2f3132));
    }
    return convertView;
  }

  /**
   * Holds the adapter so it can reach the shared message list.
   */
  static final class ImageReleaser
    implements Runnable
  {
    final ConversationAdapter adapter;

    ImageReleaser(ConversationAdapter adapter)
    {
      this.adapter = adapter;
    }

    @Override
    public final void run()
    {
      // With an empty list nothing is freed and no collection is requested.
      if (this.adapter.conversations.size() != 0)
      {
        for (int i = 0; i < this.adapter.conversations.size(); i++)
        {
          if (!(this.adapter.conversations.get(i) instanceof ConversationDataWithImages))
            continue;
          // Only messages carrying images are visited. For each image, the URL's entry is evicted
          // from the app-wide memory cache and any set download target is recycled.
          List<ImageBean> images = this.adapter.conversations.get(i).getImageBeansFinished();
          for (int j = 0; j < images.size(); j++)
          {
            MemoryCacheUtils.removeFromCache(images.get(j).downloadItem.imageUrl, TapatalkApp.getInstance().memoryCache);
            if (images.get(j).downloadItem.target != null)
              images.get(j).downloadItem.target.recycle();
          }
        }
        // This is the adapter's own list, so getCount returns 0 afterwards.
        this.adapter.conversations.clear();
        // Asks the VM to collect and finalize now so the freed image memory is reclaimed sooner;
        // both calls are only requests.
        System.gc();
        System.runFinalization();
      }
    }
  }
}
