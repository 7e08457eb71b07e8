package com.syledor.tapatalkpro.forum.conversation;

import android.content.DialogInterface;

/**
 * Dialog click listener that ignores every click and keeps no reference to the activity.
 */
final class CreateOrReplyConversationActivity$9
  implements DialogInterface.OnClickListener
{
  CreateOrReplyConversationActivity$9(CreateOrReplyConversationActivity paramCreateOrReplyConversationActivity)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
