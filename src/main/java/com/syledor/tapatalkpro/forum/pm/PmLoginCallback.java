package com.syledor.tapatalkpro.forum.pm;

import android.widget.Toast;

import com.syledor.tapatalkpro.action.ForumStatusCallback;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;

import java.lang.ref.WeakReference;

/** 专门拿来处理登录成功后设置 PrivateMessageFragment 的ForumStatus的CallBack 。
 * 这样做的原因是防止 Fragment 内存泄露 。
 * */
final class PmLoginCallback implements ForumStatusCallback {

    private WeakReference<PrivateMessageFragment> fragmentRef;

    public PmLoginCallback(PrivateMessageFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public final void onForumStatus(ForumStatus status) {
        // The conversation manager gets the status even when the fragment is already gone.
        ConversationManager.getInstance().updateForumStatus(status);
        if (fragmentRef != null && fragmentRef.get() != null) {
            PrivateMessageFragment fragment = fragmentRef.get();
            fragment.forumStatus = status;
            // A null status leaves the fragment untouched.
            if (fragment.forumStatus != null) {
                // Content is loaded for a live login whose session has not expired, and for a forum
                // with no stored account, where initViews offers the login (dialog 3). Otherwise
                // the fragment is cleared.
                if (fragment.forumStatus.isLogin()
                        && !fragment.forumStatus.loginExpire
                        || fragment.forumStatus.tapatalkForum.getUserName() == null
                        && fragment.forumStatus.tapatalkForum.getPassword() == null) {
                    fragment.initViews();
                } else { // login failed
                    fragment.clean();
                }
            }
        }
    }

    @Override
    public final void onLoginError(boolean isError, String errorMessage) {
        if (fragmentRef != null && fragmentRef.get() != null) {
            PrivateMessageFragment fragment = fragmentRef.get();
            Toast.makeText(fragment.activity, errorMessage, Toast.LENGTH_SHORT)
                    .show();
            // Only a standalone PMContentActivity is closed. Other hosts just show the message.
            if (fragment.activity instanceof PMContentActivity) {
                fragment.activity.finish();
            }
        }
    }

}//end class
