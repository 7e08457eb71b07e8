package com.syledor.tapatalkpro.action.directory;

import com.syledor.tapatalkpro.net.ApiResponse;

/** The directory's answer to a user search (null when the request failed) and its keyword. */
public interface DirectoryResultListener {
    void onResult(ApiResponse response, String keyword);
}
