package com.syledor.tapatalkpro.action.directory;

import com.syledor.tapatalkpro.bean.ForumInfo;
import com.syledor.tapatalkpro.net.ApiResponse;

import java.util.ArrayList;

/**
 * The steps of DirectoryAction.start in callback form: onStart before the request, then
 * onForumsResult with the answer and the followed forums it lists (response null when the request
 * failed), then onSuccess or onFailure. onFailure returns whether it handled the failure.
 */
public abstract class DirectoryActionCallback {

    public void onStart() {
    }

    public void onForumsResult(ApiResponse response, ArrayList<ForumInfo> forums) {
    }

    public void onSuccess() {
    }

    public boolean onFailure() {
        return false;
    }
}
