/*
 * Filters the activity's followed users as the user types, then asks the directory for remote
 * matches, debouncing keystrokes. Each text change records the keyword and the time, clears the
 * adapter and posts a task 300 ms later. That task acts only if no newer keystroke came within 200
 * ms. A non-empty keyword shows grouped local matches plus a loading row, sets the activity's
 * isSearching flag and starts a remote search whose results replace the local ones. An empty
 * keyword clears the flag and rebuilds the following list.
 */
package com.syledor.tapatalkpro.directory.search;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.syledor.tapatalkpro.action.directory.DirectoryResultListener;
import com.syledor.tapatalkpro.action.directory.DirectorySearchTask;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class FollowUserSearchTextWatcher implements TextWatcher {
    final SearchFollowUserActivity activity;

    public FollowUserSearchTextWatcher(SearchFollowUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged( final Editable s ) {
        this.activity.searchKeyword = s.toString();
        this.activity.adapter.clear();
        // The delayed task compares against this time. With keys at 0 ms and 150 ms, the first
        // task fires at 300 ms, sees 150 ms elapsed (under 200) and does nothing; the second fires
        // at 450 ms, sees 300 ms and runs.
        this.activity.lastInputTime = System.currentTimeMillis();
        new Handler().postDelayed( new Runnable() {
            public final void run() {
                // skip when newer input arrived during the delay
                if ( System.currentTimeMillis() - activity.lastInputTime >= 200 ) {
                    if ( ! StringUtil.isEmpty( activity.searchKeyword ) ) {
                        final LinkedHashMap< String, ArrayList< UserBean > > localMatches = new LinkedHashMap< String, ArrayList< UserBean > >();
                        final ArrayList< UserBean > tapatalkUsers = new ArrayList< UserBean >();
                        // Entries flagged for Tapatalk are matched on their Tapatalk username and
                        // collected under "Tapatalk"; all others are matched on their forum
                        // username and grouped by forum name. String.contains makes this
                        // case-sensitive, and LinkedHashMap keeps sections in the order their
                        // first match is met.
                        for ( final UserBean userBean : activity.searchableUsers ) {
                            if ( userBean.isShowInTapatalk() ) {
                                if ( userBean.getTapaUsername().contains( activity.searchKeyword ) ) {
                                    if ( localMatches.get( "Tapatalk" ) == null ) {
                                        localMatches.put( "Tapatalk", tapatalkUsers );
                                    }
                                    tapatalkUsers.add( userBean );
                                }
                            }
                            else if ( userBean.getForumUsername().contains( activity.searchKeyword ) ) {
                                if ( localMatches.get( userBean.getForumName() ) != null ) {
                                    localMatches.get( userBean.getForumName() ).add( userBean );
                                }
                                else {
                                    final ArrayList< UserBean > forumUsers = new ArrayList< UserBean >();
                                    forumUsers.add( userBean );
                                    localMatches.put( userBean.getForumName(), forumUsers );
                                }
                            }
                        }
                        // A null name adds no typed-name row. The loading row goes last so
                        // removeLoading finds it as the final entry.
                        activity.adapter.setSearchResults( localMatches, null );
                        activity.adapter.addLoading();
                        activity.adapter.notifyDataSetChanged();
                        // This is set after setSearchResults, so the local lists keep their scan
                        // order. From here on, setSearchResults skips sorting and binding shows
                        // search-mode names and icons.
                        activity.isSearching = true;
                        final DirectorySearchTask searchTask = new DirectorySearchTask( activity.activityContext );
                        searchTask.search( activity.searchKeyword, 0, new DirectoryResultListener() {
                            @Override
                            public void onResult( final ApiResponse apiResponse, final String keyword ) {
                                // A response is dropped if the keyword changed since the request
                                // or the field was emptied meanwhile, so a slow reply cannot
                                // overwrite newer results.
                                if ( apiResponse != null && FollowUserSearchTextWatcher.this.activity.isSearching && FollowUserSearchTextWatcher.this.activity.searchKeyword.equals( keyword ) ) {
                                    activity.searchResult = DirectorySearchTask.parseResponse( apiResponse );
                                    final LinkedHashMap< String, ArrayList< UserBean > > remoteMatches = searchTask.buildUserMap( apiResponse );
                                    // If the directory returns nothing, the local matches and the
                                    // loading row stay on screen.
                                    if ( remoteMatches.size() > 0 ) {
                                        activity.adapter.removeLoading();
                                        // This replaces the local matches entirely; passing the
                                        // keyword lets forum sections gain a typed-name row.
                                        activity.adapter.setSearchResults( remoteMatches, activity.searchKeyword );
                                        activity.adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } );
                    }
                    else {
                        activity.isSearching = false;
                        activity.adapter.removeLoading();
                        activity.adapter.buildFollowingList();
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
        }, 300L );
    }

    @Override
    public final void beforeTextChanged( final CharSequence s, final int start, final int count, final int after ) {
    }

    @Override
    public final void onTextChanged( final CharSequence s, final int start, final int before, final int count ) {
    }
}
