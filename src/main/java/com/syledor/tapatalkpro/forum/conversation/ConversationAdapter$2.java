package com.syledor.tapatalkpro.forum.conversation;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.bean.ConversationDataWithImages;
import com.syledor.tapatalkpro.bean.ImageBean;

import java.util.List;

/**
 * For every finished image, passes its URL and the app memory cache to the image loader helper and
 * recycles its download target. It then clears the shared list, which empties the adapter.
 */
final class ConversationAdapter$2
  implements Runnable
{
  final ConversationAdapter adapter;

  ConversationAdapter$2(ConversationAdapter paramConversationAdapter)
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
