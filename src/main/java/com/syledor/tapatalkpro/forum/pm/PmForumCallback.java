/*
 * Relays forum login events to a PrivateMessageFragment held only through a weak reference, so a
 * pending login does not keep the fragment alive. A reload request makes the fragment reload with
 * the status it already holds. A new status is stored, and the views are rebuilt, only while the
 * fragment is attached and still has an activity.
 */
package com.syledor.tapatalkpro.forum.pm;

import com.syledor.tapatalkpro.action.ForumLoginListener;
import com.syledor.tapatalkpro.bean.ForumStatus;

import java.lang.ref.WeakReference;

/** 专门拿来处理 PrivateMessageFragment 登录成功后的CallBack 。
 * 这样做的原因是防止 Fragment 内存泄露 。
 * */
final class PmForumCallback implements ForumLoginListener {

    private WeakReference<PrivateMessageFragment> fragmentRef;

    PmForumCallback(PrivateMessageFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    /** 重新加载数据 */
    @Override
    public final void onReload() {
        if (fragmentRef != null && fragmentRef.get() != null) {
            PrivateMessageFragment fragment = fragmentRef.get();
            // The reload passes the fragment's own stored forumStatus, not a newly received one.
            fragment.reloadForum(fragment.forumStatus);
        }
    }

    @Override
    public final void onForumStatus(ForumStatus status) {
        // 保存ForumStatus
        if (fragmentRef != null && fragmentRef.get() != null) {
            PrivateMessageFragment fragment = fragmentRef.get();
            // A detached fragment, or one without an activity, gets neither the new status nor an
            // initViews call.
            if (!fragment.isDetached()) {
                if (fragment.activity != null) {
                    fragment.forumStatus = status;
                    fragment.initViews();
                }
            }
        }
    }

}//end class
