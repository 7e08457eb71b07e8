/*
 * Receives the follow-check answer started by FollowStatusLoader.loadFollowStatus, merges it into
 * the caller's users and reports onLoaded. It holds the context only weakly, so if the context has
 * been reclaimed before the answer arrives, the result is dropped and no callback fires.
 */
package com.syledor.tapatalkpro.util;

import android.content.Context;

import com.syledor.tapatalkpro.action.follow.ProfilesCheckFollowCallback;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.bean.UserBean;

import java.lang.ref.WeakReference;
import java.util.List;

public final class FollowStatusResultCallback extends ProfilesCheckFollowCallback{

	private WeakReference<Context> contextRef;

	private FollowStatusLoader owner;
	private List<UserBean> userList;
	private List<UserBean> resultList;
	private FollowStatusCallback callback;

	public FollowStatusResultCallback(Context context, FollowStatusLoader owner, List<UserBean> userList, List<UserBean> resultList, FollowStatusCallback callback){
		contextRef = new WeakReference<>(context);
		this.owner = owner;
		this.resultList= resultList;
		this.callback = callback;
		this.userList = userList;
	}

	@Override
	public void onResult(List<ProfilesCheckFollowBean> result) {
		if(contextRef == null || contextRef.get() == null){
			return;
		}
		// resultList is the list the loader created. The merged users, or the original users when
		// the result is null, are appended to it before it is passed to the callback.
		if (result != null) {
			List<UserBean> mergedUsers = FollowStatusLoader.mergeFollowStatusInto(owner,result, userList);
			for (int i = 0; i < mergedUsers.size(); i++) {
				resultList.add(mergedUsers.get(i));
			}
		}else{
			for (int i = 0; i < userList.size(); i++) {
				resultList.add(userList.get(i));
			}
		}
		if(callback != null){
			callback.onLoaded(resultList);
		}

	}

}
