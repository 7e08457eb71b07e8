/*
 * Builds a vertical profile panel in code and keeps it matched to the stored account and profile.
 * Every path ends in refresh(): onCreateView, onResume, a matching preference change and
 * reloadProfile() all call it. The fragment listens to the default shared preferences only while
 * resumed, registering in onResume and unregistering in onPause. reloadProfile() asks UserProfile
 * to refresh before redrawing, and onActivityResult calls it for any returning screen.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.UserProfile;
import com.syledor.tapatalkpro.onboarding.ObEntryActivity;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tools.ImageUtils;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * The Me tab: the app account's name, avatar and follower counts. reloadProfile() fetches the
 * profile from the directory; the tab shows the new values as they are stored. Signed out, the
 * name row opens the sign-in screen; the invite row opens the contact list.
 */
public class EntryProfileFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * These views are created in onCreateView and stay null until then, which refresh() checks
     * through nameView.
     */
    TextView nameView;
    TextView usernameView;
    TextView countsView;
    ImageView avatarView;

    public static EntryProfileFragment newInstance(AccountEntryActivity activity) {
        return new EntryProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        avatarView = new ImageView(getActivity());
        nameView = new TextView(getActivity());
        usernameView = new TextView(getActivity());
        countsView = new TextView(getActivity());
        layout.addView(avatarView);
        layout.addView(nameView);
        layout.addView(usernameView);
        layout.addView(countsView);
        TextView inviteView = new TextView(getActivity());
        inviteView.setText(R.string.invite_contacts);
        layout.addView(inviteView);
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a user with no account is sent to sign-in; for a signed-in user, tapping
                // the name does nothing.
                if (!AccountManager.getInstance().hasAccount()) {
                    startActivity(new Intent(getActivity(), ObEntryActivity.class));
                }
            }
        });
        // The click handler casts the host to AccountEntryActivity, so the fragment must be
        // attached to that activity for this row to work.
        inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AccountEntryActivity) getActivity()).openContactList();
            }
        });
        // Fills the views before they are returned; nameView is now set, so refresh() passes its
        // null check.
        refresh();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh covers any changes made while the fragment was paused and not listening.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Keys are matched by prefix, so any key beginning with profile_ or account_ redraws the
        // panel; a null key is ignored.
        if (key != null && (key.startsWith("profile_") || key.startsWith("account_"))) refresh();
    }

    /** Fetches the profile again from the directory. */
    public void reloadProfile() {
        // A detached fragment has no context to pass to UserProfile, so the reload is skipped.
        if (getActivity() == null) return;
        UserProfile.getInstance(getActivity()).refresh();
        refresh();
    }

    /** Shows the stored profile. */
    public void refresh() {
        // Returns early before onCreateView or after detach, so the preference listener and other
        // callers may call it at any time.
        if (getActivity() == null || nameView == null) return;
        UserProfile profile = UserProfile.getInstance(getActivity());
        AccountManager account = AccountManager.getInstance();
        // Without an account, placeholders overwrite any earlier user's values, and the avatar is
        // reset to the default.
        if (!account.hasAccount()) {
            nameView.setText("Not signed in");
            usernameView.setText("");
            countsView.setText("");
            avatarView.setImageResource(R.drawable.default_avatar);
            return;
        }
        nameView.setText(profile.getDisplayName());
        usernameView.setText(account.getUsername());
        // The counts are joined as plain text: a follower count of 3 and a following count of 5
        // give "3 followers, 5 following".
        countsView.setText(profile.getFollowerCount() + " followers, " + profile.getFollowingCount() + " following");
        String avatar = profile.getAvatarUrl();
        // A null or empty URL shows the default avatar directly; otherwise the loader is also
        // given the default drawable.
        if (avatar != null && avatar.length() > 0) {
            ImageUtils.loadImage(getActivity(), avatar, avatarView, R.drawable.default_avatar);
        } else {
            avatarView.setImageResource(R.drawable.default_avatar);
        }
    }

    /** A screen opened from this tab changed the profile: it is reloaded. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, so a screen closed without changes still
        // triggers a reload.
        reloadProfile();
    }
}
