/*
 * Reacts to the stages of an account directory reload for AccountEntryActivity, reading and
 * setting that activity's loggingOut, categoryReady, loggedOut and checkConfirmUserInfo flags.
 * onForumsResult reports whether forum data came back and updates the message tab once while
 * loggedOut is still false. onSuccess refreshes the profile, may open the confirm-user-info
 * screen, copies the avatar to chat and starts a ProfileUpdater. onFailure shows a retry toast and
 * logs the user out.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import com.braunster.chatsdk.dao.BUser;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.syledor.tapatalkpro.action.directory.DirectoryActionCallback;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumInfo;
import com.syledor.tapatalkpro.bean.UserProfile;
import com.syledor.tapatalkpro.chat.ChatRoomManager;
import com.syledor.tapatalkpro.chat.plugin.ChatMetaRequest;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

final class AccountReloadCallback extends DirectoryActionCallback {
    final AccountEntryActivity activity;
    /**
     * Reported as the action result whenever forum data or a response is present.
     */
    final boolean refresh;

    AccountReloadCallback(AccountEntryActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onForumsResult(ApiResponse response, ArrayList<ForumInfo> forums) {
        // Results that arrive after logout has begun are dropped entirely, so categoryReady stays
        // untouched.
        if (!this.activity.loggingOut) {
            this.activity.categoryReady = true;
            // Only a null response with an empty list forces false. Otherwise the result is the
            // refresh flag, so refresh=false reports false even when forums did load.
            if (response == null && StringUtil.isEmpty(forums)) {
                EventHelper.auGetInfoActionResult(false);
            } else {
                EventHelper.auGetInfoActionResult(this.refresh);
            }
            // Setting loggedOut right after the check means later results skip the message-tab
            // update.
            if (!this.activity.loggedOut) {
                this.activity.loggedOut = true;
                EventHelper.updateMsgTabAfterAuinfo();
            }
        }
    }

    @Override
    public final void onSuccess() {
        if (this.activity.profileFragment != null) {
            this.activity.profileFragment.refresh();
        }
        this.activity.accountManager = AccountManager.getInstance();
        UserProfile userProfile = UserProfile.getInstance(this.activity);
        // Clearing checkConfirmUserInfo after opening keeps later successful reloads from opening
        // the confirm screen again.
        if (this.activity.accountManager.isLoggedIn() && userProfile.needsConfirmation() && !this.activity.loggingOut && this.activity.checkConfirmUserInfo) {
            this.activity.openConfirmUserInfo();
            this.activity.checkConfirmUserInfo = false;
        }
        // Any exception while copying the avatar to chat is swallowed, so the profile update below
        // still runs.
        try {
            if (ChatRoomManager.isEnabled(this.activity)) {
                ChatMetaRequest.forUser("" + this.activity.accountManager.getUserId()).child("meta").child("image").setValue(userProfile.getAvatarUrl());
                BUser user = ChatRoomManager.getInstance().getCurrentUser();
                user.setPictureThumbnail(userProfile.getAvatarUrl());
                DaoCore.updateEntity(user);
            }
        } catch (Exception e) {
        }
        // No profile update is started for an activity that is already finishing.
        if (!this.activity.isFinishing()) {
            new ProfileUpdater(this.activity).execute();
            EventHelper.confirmProfileInfo();
        }
    }

    @Override
    public final boolean onFailure() {
        StringUtil.showToast(this.activity, this.activity.getString(R.string.retry_tapatalkid_login_failure));
        this.activity.logout();
        return true;
    }
}
