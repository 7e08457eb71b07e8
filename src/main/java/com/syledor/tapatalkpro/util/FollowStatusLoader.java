/*
 * Fetches follow status for a list of forum users from a remote check and writes it back into the
 * same UserBean objects. Both public entry points first build one comma-joined id string with
 * buildUserIdParam. When that string is empty they answer at once; otherwise they send it through
 * FollowStatusRequest.checkFollow. loadFollowStatus hands the answer to
 * FollowStatusResultCallback, which merges with mergeFollowStatusInto and reports onLoaded, while
 * refreshFollowStatus merges inline with mergeFollowStatus and reports onRefreshed. The context
 * and ForumStatus given to the constructor serve every request, and the forum id from the
 * ForumStatus prefixes each user id.
 */
package com.syledor.tapatalkpro.util;

import android.content.Context;

import com.syledor.tapatalkpro.action.follow.FollowStatusRequest;
import com.syledor.tapatalkpro.action.follow.ProfilesCheckFollowCallback;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FollowStatusLoader {
    private Context context;
    private ForumStatus forumStatus;

    public FollowStatusLoader(Context context, ForumStatus forumStatus){
        this.context = context;
        this.forumStatus = forumStatus;
    }

    /**
     * Joins the forum id and each user's fuid as "forumId-fuid", comma separated, and skips users
     * whose fuid is 0. For forum 5 and fuids 10, 0, 22 the result is "5-10,5-22". An empty list,
     * or one with only zero fuids, gives the empty string, which both callers treat as nothing to
     * request.
     */
    private String buildUserIdParam(ArrayList<UserBean> userBeans){
        String finalString = "";
        for (int i = 0; i < userBeans.size(); i++) {
            if (userBeans.get(i) instanceof UserBean) {
                UserBean data = userBeans.get(i);
                if(data.getFuid() != 0){

                    if (finalString.isEmpty()) {
                        finalString = finalString + forumStatus.getForumId() + "-" + data.getFuid();
                    } else {
                        finalString = finalString
                                + "," + forumStatus.getForumId() + "-" + data.getFuid();
                    }
                }
            }
        }

        return finalString;
    }

    // Used by refreshFollowStatus: also sets the display name and the VIP flag
    private static List<UserBean> mergeFollowStatus(List<ProfilesCheckFollowBean> result, List<UserBean> userList) {
        // Keys users by their fuid as a string, so users sharing a fuid collapse into the last
        // one, and matches each result item by its uid. Matched users are changed in place. The
        // returned list holds every keyed user, matched or not, in hash-map order rather than
        // input order.
        Map<String, UserBean> userMap = new HashMap<>();
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i) instanceof UserBean) {
                UserBean data = userList.get(i);
                userMap.put(String.valueOf(data.getFuid()), data);
            }
        }
        if (result!=null) {
            for (int i = 0; i < result.size(); i++) {
                ProfilesCheckFollowBean item = result.get(i);
                if (userMap.containsKey(item.getUid())) {
                    UserBean user = userMap.get(item.getUid());
                    user.setIsFollowing(item.isIs_following());
                    try {
                        // A target_au_id that fails to parse is logged and leaves the user's
                        // existing auid as it was; the remaining fields are still set.
                        user.setAuid(Integer.parseInt(item.getTarget_au_id()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    user.setIsTapaUser(item.isTid());
                    user.setForumUserDisplayName(item.getDisplay_name());
                    user.setTapaUsername(item.getDisplay_name());
                    user.setForumProfileEnable(item.isForumProfileEnable());
                    // Any VIP status other than the string "0", including a missing one, marks the
                    // user as VIP.
                    if (!"0".equals(item.getVipStatus())) {
                        user.setIsVip(true);
                    } else {
                        user.setIsVip(false);
                    }
                }
            }
        }

        Iterator<String> it = userMap.keySet().iterator();

        ArrayList<UserBean> tempList = new ArrayList<UserBean>();

        while(it.hasNext()){
            tempList.add(userMap.get(it.next()));
        }

        return tempList;
    }

    /**
     * userList must be an ArrayList because it is cast to one. The empty tempList goes to the
     * result callback, which fills it and passes it to onLoaded. With no requestable ids, no
     * request is made and onNothingToLoad gets the original list.
     */
    public void loadFollowStatus(final List<UserBean> userList, final FollowStatusCallback callback){
        final ArrayList<UserBean> tempList = new ArrayList<>();
        ArrayList<UserBean> userBeans = (ArrayList<UserBean>) userList;
        String finalString = buildUserIdParam(userBeans);

        if(!StringUtil.isEmpty(finalString)){
            FollowStatusRequest followStatusRequest = new FollowStatusRequest(context);
            followStatusRequest.checkFollow(finalString, false, new FollowStatusResultCallback(context, FollowStatusLoader.this, userList, tempList, callback));
        }else{
            callback.onNothingToLoad(userList);
        }
    }

    /**
     * Always answers with onRefreshed. When the check returns a result it passes the merged users;
     * otherwise it passes a copy of userList in its original order, and that includes the case
     * where no id was requestable and no request is sent. userList must be an ArrayList, as it is
     * cast to one.
     */
    public void refreshFollowStatus(final List<UserBean> userList, final FollowStatusCallback callback){
        final List<UserBean> tempList = new ArrayList<UserBean>();

        ArrayList<UserBean> userBeans = (ArrayList<UserBean>) userList;
        String finalString = buildUserIdParam(userBeans);

        if(!StringUtil.isEmpty(finalString)){
            FollowStatusRequest followStatusRequest = new FollowStatusRequest(context);
            followStatusRequest.checkFollow(finalString, false, new ProfilesCheckFollowCallback() {

                @Override
                public void onResult(List<ProfilesCheckFollowBean> result) {
                    if (result != null) {
                        List<UserBean> mergedUsers = mergeFollowStatus(result, userList);
                        for (int i = 0; i < mergedUsers.size(); i++) {
                            tempList.add(mergedUsers.get(i));
                        }
                    }else{
                        for (int i = 0; i < userList.size(); i++) {
                            tempList.add(userList.get(i));
                        }
                    }
                    callback.onRefreshed(tempList);
                }
            });
        }else{
            for (int i = 0; i < userList.size(); i++) {
                tempList.add(userList.get(i));
            }
            callback.onRefreshed(tempList);
        }
    }

	// Used by FollowStatusResultCallback: also sets the VIP status
	static List<UserBean> mergeFollowStatusInto(FollowStatusLoader followStatusLoader,  List<ProfilesCheckFollowBean> result, List<UserBean> userList) {
		// Uses the same keying and in-place update as mergeFollowStatus, but stores the VIP status
		// as a number and leaves the forum display name alone. The returned list is likewise in
		// hash-map order and includes unmatched users.
		Map<String, UserBean> userMap = new HashMap<>();
		for (int i = 0; i < userList.size(); i++) {
			if (userList.get(i) instanceof UserBean) {
				UserBean data = userList.get(i);
				userMap.put(String.valueOf(data.getFuid()), data);
			}
		}
		if (result!=null) {
			for (int i = 0; i < result.size(); i++) {
				ProfilesCheckFollowBean item = result.get(i);
				if (userMap.containsKey(item.getUid())) {
					UserBean user = userMap.get(item.getUid());
					user.setIsFollowing(item.isIs_following());
					user.setAuid(StringUtil.toInt(item.getTarget_au_id()));
					user.setIsTapaUser(item.isTid());
					user.setVipStatus(StringUtil.toInt(item.getVipStatus()));
					user.setForumProfileEnable(item.isForumProfileEnable());
					user.setTapaUsername(item.getDisplay_name());
				}
			}
		}

		Iterator<String> it = userMap.keySet().iterator();

		ArrayList<UserBean> tempList = new ArrayList<UserBean>();

		while(it.hasNext()){
			tempList.add(userMap.get(it.next()));
		}

		return tempList;
	}
}
