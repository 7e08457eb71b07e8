/*
 * Feeds a RecyclerView from two parallel lists: viewTypes holds a tag per row, and items holds
 * that row's data at the same index (a section title String, a UserBean or the loading marker).
 * The search watcher and the activity rebuild the lists through setSearchResults,
 * buildFollowingList, addLoading, removeLoading and clear, then refresh the view. getItemViewType
 * turns each tag into 0, 1 or 2, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills title or user rows, reading the activity's isSearching flag to choose
 * names and icons and routing clicks to the activity's select methods.
 */
package com.syledor.tapatalkpro.directory.search;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.ImageUtils;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

final class SearchUserAdapter extends RecyclerView.Adapter
{
    private LayoutInflater inflater;
    private Context context;
    /**
     * Both lists must stay the same length so that index i in viewTypes describes items.get(i);
     * every row is added to both together.
     */
    private List<String> viewTypes;
    private List<Object> items;
    final SearchFollowUserActivity activity;

    public SearchUserAdapter( final SearchFollowUserActivity activity, final Context context ) {
        this.viewTypes = new ArrayList<String>();
        this.items = new ArrayList<Object>();
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from( context );
    }

    /**
     * The same marker string goes into both lists; removeLoading recognises it by value.
     */
    public final void addLoading() {
        this.viewTypes.add( "view_loding" );
        this.items.add( "view_loding" );
        this.notifyDataSetChanged();
    }

    /**
     * Appends user rows without section titles. Each list is sorted in place by UserBean's natural
     * order, so the caller's lists are reordered too.
     */
    public final void addUsers( final LinkedHashMap< String, ArrayList< UserBean > > map ) {
        if ( map.size() > 0 ) {
            for ( final String s: map.keySet() ) {
                final ArrayList< UserBean > list = map.get( s );
                Collections.sort( list );
                for ( int i = 0; i < list.size(); ++i ) {
                    this.viewTypes.add( "view_search_user_content" );
                    this.items.add( list.get( i ) );
                }
            }
        }
    }

    /**
     * Rebuilds all rows from scratch: for each key, in map order, a title row followed by its
     * users. Lists are sorted only while isSearching is false, so remote results keep the
     * directory's order.
     */
    public final void setSearchResults( final LinkedHashMap<String, ArrayList<UserBean>> map, final String forumUserName) {
        this.items.clear();
        this.viewTypes.clear();
        if (map.size() > 0) {
            for (final String iter : map.keySet()) {
                this.viewTypes.add("view_selection");
                this.items.add(iter);
                final ArrayList<UserBean> listEx = map.get(iter);
                if (!this.activity.isSearching) {
                    Collections.sort(listEx);
                }
                // Adds a row for the typed name when a forum section's first user doesn't already
                // have it, ignoring case. With keyword "bob", a first user "Bobby" gets a "bob"
                // row added, but "BOB" does not. The Tapatalk section never gets one, and each
                // list must hold at least one user because get(0) is read.
                if (!StringUtil.isEmpty(forumUserName) && !iter.equals("Tapatalk") && !listEx.get(0).getForumUsername().equalsIgnoreCase(forumUserName)) {
                    final UserBean iuser = new UserBean();
                    // Zero Tapatalk and forum ids mark this as a typed-name row: binding shows its
                    // forum username, and a click goes to selectTypedName.
                    iuser.setAuid(0);
                    iuser.setForumUsername(forumUserName);
                    iuser.setFid(listEx.get(0).getFid());
                    iuser.setForumName(listEx.get(0).getForumName());
                    iuser.setFuid(0);
                    this.viewTypes.add("view_search_user_content");
                    this.items.add(iuser);
                }
                for (int i = 0; i < listEx.size(); ++i) {
                    this.viewTypes.add("view_search_user_content");
                    this.items.add(listEx.get(i));
                }
            }
        }
    }

    /**
     * Removes the last row only if it is the loading marker, checking each list on its own; empty
     * lists are left alone. The view is refreshed even when nothing was removed.
     */
    public final void removeLoading() {
        if ( this.viewTypes.size() > 0 ) {
            final String s = this.viewTypes.get( this.viewTypes.size() - 1 );
            if ( s != null && "view_loding".equals( s )) {
                this.viewTypes.remove( this.viewTypes.size() - 1 );
            }
        }
        if ( this.items.size() > 0 ) {
            final Object object = this.items.get( this.items.size() - 1 );
            if ( object != null && "view_loding".equals( String.valueOf( object ) ) ) {
                this.items.remove( this.items.size() - 1 );
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Rebuilds the activity's searchableUsers and userGroups from followingUsers, then shows the
     * groups as sections through setSearchResults.
     */
    public final void buildFollowingList() {
        this.items.clear();
        this.viewTypes.clear();
        this.activity.searchableUsers.clear();
        this.activity.userGroups.clear();
        if ( this.activity.followingUsers.size() > 0 ) {
            final ArrayList< UserBean > tapatalkUsers = new ArrayList< UserBean >();
            for ( int i = 0; i < this.activity.followingUsers.size(); ++i ) {
                // A user with a Tapatalk id joins the "Tapatalk" group as the same object, flagged
                // to show its Tapatalk identity. The group enters the map with its first member,
                // so its position follows first appearance.
                if ( this.activity.followingUsers.get( i ).getAuid() > 0 ) {
                    if ( this.activity.userGroups.get( "Tapatalk" ) == null ) {
                        this.activity.userGroups.put( "Tapatalk", tapatalkUsers );
                    }
                    this.activity.followingUsers.get( i ).setShowInTapatalk( true );
                    tapatalkUsers.add( this.activity.followingUsers.get( i ) );
                    this.activity.searchableUsers.add( this.activity.followingUsers.get( i ) );
                }
                // A user with a forum id also gets a clone flagged as forum-only and grouped by
                // forum name. A user with both ids therefore appears in two sections and twice in
                // searchableUsers, and cloning keeps the two entries' flags separate.
                if ( this.activity.followingUsers.get( i ).getFid() != 0 ) {
                    final UserBean userBean = this.activity.followingUsers.get( i ).clone();
                    userBean.setShowInTapatalk( false );
                    if ( this.activity.userGroups.get( userBean.getForumName() ) != null ) {
                        this.activity.userGroups.get( userBean.getForumName() ).add( userBean );
                    }
                    else {
                        final ArrayList< UserBean > forumUsers = new ArrayList< UserBean >();
                        forumUsers.add( userBean );
                        this.activity.userGroups.put( userBean.getForumName(), forumUsers );
                    }
                    this.activity.searchableUsers.add( userBean );
                }
                if ( ! this.activity.excludedAuids.contains( this.activity.followingUsers.get( i ).getAuid() + "" ) ) {
                    this.items.add( this.activity.followingUsers.get( i ) );
                    this.viewTypes.add( "view_search_user_content" );
                }
            }
            // Null adds no typed-name row. When the watcher calls this, isSearching is already
            // false, so every group is sorted.
            this.setSearchResults( this.activity.userGroups, null );
        }
    }

    public final void clear() {
        this.items.clear();
        this.viewTypes.clear();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * The parameter is the row position. Tags map to 0 for section titles, 2 for the loading
     * marker and 1 for anything else, and these numbers must match onCreateViewHolder.
     */
    @Override
    public int getItemViewType( final int viewType ) {
        if ( "view_selection".equals( this.viewTypes.get( viewType ) ) ) {
            return 0;
        }
        if ( "view_loding".equals( this.viewTypes.get( viewType ) ) ) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object o = this.items.get( position );
        // Rows of type 2 are left as inflated; only types 1 and 0 are filled in.
        final int itemViewType = this.getItemViewType( position );
        if ( o != null ) {
            if ( itemViewType == 1 ) {
                final UserViewHolder userViewHolder = (UserViewHolder)holder;
                final UserBean bean = (UserBean)o;
                // Tapatalk entries show the Tapatalk avatar and forum entries the forum avatar;
                // the fallback drawable follows the light or dark theme.
                if ( bean.isShowInTapatalk() ) {
                    ImageUtils.displayImageWithFallback( this.activity.activityContext, bean.getTapaAvatarUrl(), userViewHolder.avatarView, (!ThemeSettings.isLightTheme(activity.activityContext) ) ? R.drawable.default_profile_avatar_dark : R.drawable.default_profile_avatar);
                }
                else {
                    ImageUtils.displayImageWithFallback( this.activity.activityContext, bean.getForumAvatarUrl(), userViewHolder.avatarView, (!ThemeSettings.isLightTheme(activity.activityContext) ) ? R.drawable.default_profile_avatar_dark :  R.drawable.default_profile_avatar);
                }
                userViewHolder.itemLayout.setOnClickListener( new View.OnClickListener() {
                    public final void onClick( final View view ) {
                        // A row with a Tapatalk id opens the app user, or the forum user when that
                        // preference is off. A row with id 0, such as the typed-name row, goes to
                        // selectTypedName.
                        if ( bean.getAuid() > 0 ) {
                            // The preference counts as true when unset, so selectForumUser is reached
                            // only when it was turned off and the user has a forum.
                            if ( !PreferenceManager.getDefaultSharedPreferences( SearchUserAdapter.this.activity.activityContext ).getBoolean("chat_profile_enabled", true) && bean.getFid() != 0 ) {
                                SearchUserAdapter.this.activity.selectForumUser( bean );
                            }
                            else {
                                SearchUserAdapter.this.activity.selectAppUser( bean );
                            }
                        }
                        else {
                            SearchUserAdapter.this.activity.selectTypedName( bean );
                        }
                    }
                } );
                // Typed-name rows, and during a search any entry with a forum user id, show the
                // forum username; everything else shows the Tapatalk username.
                if ( ( bean.getFuid() != 0 && activity.isSearching ) || bean.getAuid() == 0 ) {
                    userViewHolder.nameText.setText( bean.getForumUsername() );
                }
                else {
                    userViewHolder.nameText.setText( bean.getTapaUsername() );
                }
                // The status view appears only on Tapatalk entries with a positive view status.
                if ( bean.getViewStatus() > 0 && bean.isShowInTapatalk() ) {
                    userViewHolder.statusView.setVisibility( View.VISIBLE );
                }
                else {
                    userViewHolder.statusView.setVisibility( View.GONE );
                }
                // During a search, a forum entry that also has a Tapatalk id shows the Tapatalk
                // badge.
                if ( this.activity.isSearching && !bean.isShowInTapatalk() && bean.getAuid() > 0 ) {
                    userViewHolder.tapatalkIcon.setVisibility( View.VISIBLE );
                }
                else {
                        userViewHolder.tapatalkIcon.setVisibility( View.GONE );
                }
                // Forum info is hidden unless both the forum username and the forum name are set.
                // Tapatalk entries show "name · forum", and forum entries show only the forum
                // name.
                if ( StringUtil.isEmpty(bean.getForumUsername() ) || StringUtil.isEmpty(bean.getForumName()) ) {
                    userViewHolder.forumInfoText.setVisibility( View.GONE );
                }
                else {
                    userViewHolder.forumInfoText.setVisibility( View.VISIBLE );
                    if ( bean.isShowInTapatalk() ) {
                        userViewHolder.forumInfoText.setText( bean.getForumUsername() + " " + '\u00b7' + " " + bean.getForumName() );
                    }
                    else {
                        userViewHolder.forumInfoText.setText( bean.getForumName() );
                    }
                }
                userViewHolder.followingIcon.setImageResource( R.drawable.following );
                userViewHolder.followingIcon.setVisibility( bean.isChecked() ? View.VISIBLE : View.GONE );
            }
            else if ( itemViewType == 0 ) {
                final SectionTitleViewHolder sectionTitleViewHolder = (SectionTitleViewHolder)holder;
                final String s = (String)o;
                // Section titles never show the action text, and their background follows the
                // current theme.
                sectionTitleViewHolder.actionText.setVisibility( View.GONE );
                sectionTitleViewHolder.titleLayout.setVisibility( View.VISIBLE );
                sectionTitleViewHolder.titleText.setText(s);
                sectionTitleViewHolder.titleLayout.setBackgroundResource(ThemeUtil.getThemedResource(context, R.color.gray_e8, R.color.dark_bg_color));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ( viewType == 0 ) {
            return new SectionTitleViewHolder( this, this.inflater.inflate( R.layout.searchlist_sectiontitle_item, parent, false ) );
        }
        if ( viewType == 2 ) {
            return new LoadingViewHolder( this, this.inflater.inflate( R.layout.recycler_loading_more, parent, false ) );
        }
        return new UserViewHolder( this, this.inflater.inflate( R.layout.invite_name_item, parent, false ) );
    }
}
