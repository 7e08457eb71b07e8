package com.syledor.tapatalkpro.forum.conversation;

import android.content.DialogInterface;

/**
 * Dialog button listener that finishes the owning activity, whichever button index is passed.
 */
final class CreateOrReplyConversationActivity$8
  implements DialogInterface.OnClickListener
{
  final CreateOrReplyConversationActivity activity;

  CreateOrReplyConversationActivity$8(CreateOrReplyConversationActivity paramCreateOrReplyConversationActivity)
  {
    this.activity = paramCreateOrReplyConversationActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
  }
}
