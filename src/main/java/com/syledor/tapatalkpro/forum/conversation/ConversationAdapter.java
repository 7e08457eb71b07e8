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

/**
 * Adapter for the messages of one conversation. Each ConversationData caches its built
 * post-content view, and that view is moved between recycled rows rather than rebuilt.
 */
public final class ConversationAdapter extends BaseAdapter
{
  List<ConversationData> conversations;
  private Context context;
  ForumStatus forumStatus;
  public int startIndex;
  public boolean hasPendingImages = false;
  /** Set while a further page is being loaded; the handler clears it when the page arrives. */
  public boolean loadingMore = false;
  private HashMap<String, ProfilesCheckFollowBean> followStatusCache = new HashMap();
  ConversationDetailFragment conversationFragment;

  public ConversationAdapter(Context paramContext, ForumStatus paramForumStatus, ConversationDetailFragment paramConversationDetailFragment)
  {
    this.context = paramContext;
    this.forumStatus = paramForumStatus;
    if (paramConversationDetailFragment != null)
      this.conversationFragment = paramConversationDetailFragment;
  }

  /**
   * Shows or hides the avatar based on network type. For type 1 only the theme's avatar setting
   * counts. For types 0 and 2, AvatarSettings must also be enabled. Any other type leaves
   * visibility unchanged. Dark themes fall back to the dark default avatar.
   */
  private void loadAvatar(Activity paramActivity, ImageView paramImageView, String paramString)
  {
    int i = R.drawable.default_avatar;
    int j = NetworkType.getNetworkType(this.context);
    if ((j != 0) && (j != 2))
    {
      if (j == 1)
      {
        if (ThemeSettings.isShowAvatar(paramActivity))
        {
          paramImageView.setVisibility(0);
          ImageUtils.displayImageWithFallback(paramActivity, paramString, paramImageView, !ThemeSettings.isLightTheme(paramActivity) ? R.drawable.default_avatar_dark : i);
        }
        else
        {
          paramImageView.setVisibility(8);
        }
      }
    }
    // Network types 0 and 2 also need the avatar setting to be enabled
    else if ((ThemeSettings.isShowAvatar(this.context)) && (AvatarSettings.isLoadAvatars(paramActivity)))
    {
      paramImageView.setVisibility(0);
      ImageUtils.displayImageWithFallback(paramActivity, paramString, paramImageView, !ThemeSettings.isLightTheme(paramActivity) ? R.drawable.default_avatar_dark : i);
    }
    else
    {
      paramImageView.setVisibility(8);
    }
  }

  /**
   * Queues downloads for every ConversationDataWithImages item that has finished image beans, and
   * sets hasPendingImages. An exception for one item is swallowed so the remaining items still
   * run. context is cast to Activity.
   */
  public final void downloadConversationImages()
  {
    for (int i = 0; i < this.conversations.size(); i++)
    {
      try
      {
        if ((this.conversations.get(i) instanceof ConversationDataWithImages))
        {
          ArrayList<ImageDownloadItem> localArrayList = new ArrayList<>();
          List<ImageBean> localList = ((ConversationData)this.conversations.get(i)).getImageBeansFinished();
          for (int j = 0; j < localList.size(); j++)
            localArrayList.add(localList.get(j).downloadItem);
          if (localArrayList.size() > 0)
          {
            this.hasPendingImages = true;
            ImageDownloadManager.loadImages(localArrayList, (Activity)this.context, false);
          }
        }
      }
      catch (Exception localException)
      {
      }
    }
  }

  /**
   * Frees the loaded images of every message and empties the list (the screen is going away).
   */
  public final void release()
  {
    new ImageReleaser(this).run();
  }

  /**
   * The list is kept by reference, not copied, so clearing it elsewhere also empties this adapter.
   */
  public final void setConversations(List<ConversationData> paramList)
  {
    this.conversations = paramList;
  }

  @Override
  public final int getCount()
  {
    return this.conversations.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.conversations.get(paramInt);
  }

  /**
   * Ids are positions, so they change whenever items shift.
   */
  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    final ConversationData localConversationData = (ConversationData)this.conversations.get(paramInt);
    paramView = new ConversationViewFactory().createView(paramView, this.context);
    ConversationViewHolder localConversationViewHolder = (ConversationViewHolder)paramView.getTag();
    localConversationViewHolder.pmButton.setVisibility(0);
    localConversationViewHolder.topActionView.setVisibility(8);
    // A zero timestamp falls back to parsing the post_time string.
    if (localConversationData.getTimestamp() != 0)
      localConversationViewHolder.timeView.setText(StringUtil.formatTime(this.context, (long)localConversationData.getTimestamp()));
    else
      localConversationViewHolder.timeView.setText(StringUtil.formatTime(this.context, (long)StringUtil.parseTime(localConversationData.getPost_time())));
    Participant localParticipant;
    // A missing participant is replaced by a placeholder that has a localized name and no icon.
    // The placeholder is stored back, so later calls and the profile listeners see the same
    // object.
    if (localConversationData.getParticipant() == null)
    {
      Participant localParticipant2 = new Participant();
      localParticipant2.setIcon(null);
      localParticipant2.setIcon_url(null);
      localParticipant2.setUserName(this.context.getResources().getString(R.string.conversation_no_participant_name));
      localConversationViewHolder.userNameView.setText(localParticipant2.getUserName());
      loadAvatar((Activity)this.context, localConversationViewHolder.avatarView, localParticipant2.getIcon_url());
      localConversationData.setParticipant(localParticipant2);
      localParticipant = localParticipant2;
    }
    else
    {
      localParticipant = localConversationData.getParticipant();
      localConversationViewHolder.userNameView.setText(localParticipant.getUserName());
      loadAvatar((Activity)this.context, localConversationViewHolder.avatarView, localParticipant.getIcon_url());
    }
    ProfileLauncher localProfileLauncher = new ProfileLauncher((Activity)this.context);
    UserInfo localUserInfo = new UserInfo();
    localUserInfo.initUserInfo(localParticipant.getUserName(), localParticipant.getUserId(), localParticipant.getIcon_url());
    localConversationViewHolder.avatarView.setOnClickListener(localProfileLauncher.createProfileClickListener(localUserInfo, this.forumStatus.tapatalkForum, false));
    localConversationViewHolder.userNameView.setOnClickListener(localProfileLauncher.createProfileClickListener(localUserInfo, this.forumStatus.tapatalkForum, false));
    if (this.conversationFragment != null)
    {
      // The floor number is 1-based and offset by the fragment's startPos. For example, position 0
      // with startPos 20 shows "#21".
      localConversationViewHolder.floorView.setText(String.valueOf("#" + (1 + paramInt + this.conversationFragment.startPos)));
      String str = this.conversationFragment.title;
      TextView localTextView = localConversationViewHolder.titleView;
      // The title is shown on the first message only
      if ((1 + paramInt + this.conversationFragment.startPos == 1) && (!StringUtil.isEmpty((CharSequence)str)))
      {
        localTextView.setVisibility(0);
        localTextView.setText(str);
      }
      else
      {
        localTextView.setVisibility(8);
      }
    }
    localConversationViewHolder.bottomActionView.setVisibility(8);
    // Post content is built once per item and cached on it; later calls only reattach it. Null
    // views from the builder are skipped.
    if (localConversationData.getPostContent() == null)
    {
      localConversationData.setPostContent(new LinearLayout(this.context));
      localConversationData.getPostContent().setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
      localConversationData.getPostContent().setOrientation(1);
      View[] arrayOfView = new PostViewBuilder((Activity)this.context, null, this.forumStatus).buildViews(localConversationData.getPosts(), localConversationData, paramInt, false);
      if ((arrayOfView != null) && (arrayOfView.length > 0))
        for (int n = 0; n < arrayOfView.length; n++)
          if (arrayOfView[n] != null)
            localConversationData.getPostContent().addView(arrayOfView[n]);
      // Bottom attachments go into a separate full-width vertical layout that is stored on the
      // item.
      if (!StringUtil.isEmpty(localConversationData.getBottomAttachments()))
      {
        LinearLayout localLinearLayout1 = new LinearLayout(this.context);
        localLinearLayout1.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        localLinearLayout1.setOrientation(1);
        Iterator localIterator = localConversationData.getBottomAttachments().iterator();
        while (localIterator.hasNext())
        {
          AttachmentBean localAttachmentBean = (AttachmentBean)localIterator.next();
          AttachmentViewBuilder localAttachmentViewBuilder = new AttachmentViewBuilder();
          localLinearLayout1.addView(localAttachmentViewBuilder.buildView((Activity)this.context, this.forumStatus, localAttachmentBean, localConversationData));
        }
        localConversationData.setAttachLay(localLinearLayout1);
      }
    }
    if ((localConversationData.getAttach() != null) && (localConversationData.getAttach().getChildCount() > 0))
    {
      // A View can have only one parent, so the attachment layout is detached from its previous
      // row before it is added here.
      if (localConversationData.getAttach().getParent() != null)
        ((LinearLayout)localConversationData.getAttach().getParent()).removeView(localConversationData.getAttach());
      localConversationViewHolder.attachLayout.addView(localConversationData.getAttach());
    }
    // Move the cached post content from any previous row into this one
    if (localConversationData.getPostContent().getParent() != null)
      ((LinearLayout)localConversationData.getPostContent().getParent()).removeView(localConversationData.getPostContent());
    localConversationViewHolder.contentLayout.addView(localConversationData.getPostContent());
    if (localConversationData.getPostContent().getParent() != null)
    {
      if (!localConversationData.getPostContent().getParent().equals(localConversationViewHolder.contentLayout))
      {
        ((LinearLayout)localConversationData.getPostContent().getParent()).removeView(localConversationData.getPostContent());
        localConversationViewHolder.contentLayout.addView(localConversationData.getPostContent());
      }
    }
    else
    {
      localConversationViewHolder.contentLayout.addView(localConversationData.getPostContent());
    }
    StringUtil.checkpoint();
    // The PM button shows only when the forum allows private messages. Its click does nothing if
    // there is no fragment.
    if (this.forumStatus.isCanSendPm())
    {
      localConversationViewHolder.pmButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View paramView)
        {
          if (ConversationAdapter.this.conversationFragment != null)
            new PrivateMessageSender(ConversationAdapter.this.conversationFragment, ConversationAdapter.this.forumStatus).send(localConversationData);
        }
      });
      localConversationViewHolder.pmButton.setVisibility(0);
    }
    else
    {
      localConversationViewHolder.pmButton.setVisibility(8);
    }
    // Identity 1 shows the moderator icon, 2 shows the admin icon, and 0 shows neither. Other
    // values leave both icons as the row already had them.
    switch (localConversationData.getUserIdentity())
    {
    case 0:
      localConversationViewHolder.adminIcon.setVisibility(8);
      localConversationViewHolder.moderatorIcon.setVisibility(8);
      break;
    case 1:
      localConversationViewHolder.moderatorIcon.setVisibility(0);
      localConversationViewHolder.adminIcon.setVisibility(8);
      break;
    case 2:
      localConversationViewHolder.moderatorIcon.setVisibility(8);
      localConversationViewHolder.adminIcon.setVisibility(0);
      break;
    default:
      break;
    }
    localConversationData.getParticipant();
    ((ConversationData)this.conversations.get(0)).getParticipant();
    // Every branch sets a background color, so a recycled row never keeps the previous one.
    // Show-mode items get a blue highlight.
    if (localConversationData.isShowMode())
    {
      if (ThemeSettings.isLightTheme(this.context))
        paramView.setBackgroundColor(this.context.getResources().getColor(R.color.blue_d4f3fe));
      else
        paramView.setBackgroundColor(this.context.getResources().getColor(R.color.blue_376f83));
    }
    else if (ThemeSettings.isLightTheme(this.context))
    {
      paramView.setBackgroundColor(this.context.getResources().getColor(R.color.white_f8f8f8));
    }
    else
    {
      paramView.setBackgroundColor(this.context.getResources().getColor(R.color.background_black_2f3132));
    }
    return paramView;
  }

  /**
   * For every finished image, passes its URL and the app memory cache to the image loader helper and
   * recycles its download target. It then clears the shared list, which empties the adapter.
   */
  static final class ImageReleaser
    implements Runnable
  {
    final ConversationAdapter adapter;

    ImageReleaser(ConversationAdapter paramConversationAdapter)
    {
      this.adapter = paramConversationAdapter;
    }

    @Override
    public final void run()
    {
      if (this.adapter.conversations.size() != 0)
      {
        for (int i = 0; i < this.adapter.conversations.size(); i++)
        {
          if (!(this.adapter.conversations.get(i) instanceof ConversationDataWithImages))
            continue;
          List localList = ((ConversationData)this.adapter.conversations.get(i)).getImageBeansFinished();
          for (int j = 0; j < localList.size(); j++)
          {
            MemoryCacheUtils.removeFromCache(((ImageBean)localList.get(j)).downloadItem.imageUrl, TapatalkApp.getInstance().memoryCache);
            if (((ImageBean)localList.get(j)).downloadItem.target != null)
              ((ImageBean)localList.get(j)).downloadItem.target.recycle();
          }
        }
        this.adapter.conversations.clear();
        System.gc();
        System.runFinalization();
      }
    }
  }
}
