/*
 * Opens the forum profile screen or the public profile screen by packing a user's identity into
 * Intent extras. The static methods take the Activity, or any Context for startPublicProfile, as
 * an argument. The instance only keeps an Activity so that createProfileClickListener can call
 * startProfile later, on a click.
 */
package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syledor.tapatalkpro.activity.forum.profile.ProfilesActivity;
import com.syledor.tapatalkpro.activity.forum.profile.PublicProfilesActivity;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.bean.UserInfo;

public final class ProfileLauncher {
	Activity activity;
	
	public ProfileLauncher(Activity activity){
		this.activity = activity;
	}

	/**
	 * Sends the fuid as a String under "userid" and always asks the profile screen to fetch
	 * config. The outcome returns to the activity's onActivityResult with requestCode.
	 */
	public static void startProfileForResult(Activity activity, UserBean data, int fid, int requestCode){

        Intent intent = new Intent(activity, ProfilesActivity.class);
        intent.putExtra("iconusername", data.getForumUsername());
        intent.putExtra("userid", String.valueOf(data.getFuid()));
        intent.putExtra("tapatalk_forum_id", fid);
        intent.putExtra("usericon", data.getForumAvatarUrl());
        intent.putExtra("need_get_config", true);
        activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Unlike startProfileForResult, this also passes the whole forum object, lets the caller
	 * choose need_get_config, and requests no result.
	 */
	public static void startProfile(Activity activity, UserInfo userInfo, TapatalkForum forum, boolean needGetConfig) {
		Intent intent = new Intent(activity, ProfilesActivity.class);
		intent.putExtra("iconusername", userInfo.getUsername());
		intent.putExtra("userid", userInfo.getUserid());
		intent.putExtra("tapatalk_forum_id", forum.getId());
		intent.putExtra("forum", forum);
		intent.putExtra("usericon", userInfo.getUserAvatarUrl());
		intent.putExtra("need_get_config", needGetConfig);
		activity.startActivity(intent);
	}
	
	public static void startPublicProfileForResult(Activity activity, String targetAuId, String from, int requestCode) {
		Intent intent = new Intent(activity, PublicProfilesActivity.class);
		intent.putExtra("intent_data_targetauid", targetAuId);
		intent.putExtra("intent_data_from", from);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * Uses the same extras as startPublicProfileForResult, but starts the screen from any Context
	 * without waiting for a result.
	 */
	public static void startPublicProfile(Context context, String tid, String from) {
		Intent intent = new Intent(context, PublicProfilesActivity.class);
		intent.putExtra("intent_data_targetauid", tid);
		intent.putExtra("intent_data_from", from);
		context.startActivity(intent);
	}

	/**
	 * The returned listener captures its arguments when it is created and uses this launcher's
	 * activity when clicked.
	 */
	public View.OnClickListener createProfileClickListener(final UserInfo userInfo, final TapatalkForum forum, final boolean needGetConfig){
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ProfileLauncher.startProfile(activity, userInfo, forum, needGetConfig);
			}
		};
	}

}
