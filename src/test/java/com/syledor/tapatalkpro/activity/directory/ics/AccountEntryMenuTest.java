/*
 * Opens the home activity and exercises its options menu, deep-link extras, permission callbacks,
 * sub-tabs and startup work. Each test checks which screens start, with which extras and request
 * codes, and what is written to preferences or the fake directory. Menu items are clicked by id
 * through Robolectric's shadow. Started intents are read back with nextStarted, or with
 * nextForResult for screens started for a result. Permission flows call onRequestPermissionsResult
 * directly, after the permissions have been granted or left denied on the application shadow.
 * Follow changes, link lookups and profile loads arrive asynchronously, so those tests poll with
 * waitFor.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.billing.PlayBilling;
import com.jauker.widget.BadgeView;
import com.syledor.tapatalkpro.activity.forum.profile.PublicProfilesActivity;
import com.syledor.tapatalkpro.activity.vip.PurchaseVipActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.directory.search.TKSearchContainerActivity;
import com.syledor.tapatalkpro.email_invate.EmailContactListActivity;
import com.syledor.tapatalkpro.link.LinkParams;
import com.syledor.tapatalkpro.settings.AdvanceSettingActivity;
import com.syledor.tapatalkpro.settings.SettingsActivity;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's menus, links and checks, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryMenuTest extends EntryTestBase {

    /**
     * Class name of the sliding menu screen, compared against the component class names of started
     * intents.
     */
    static final String SLIDING = "com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity";

    /**
     * Drains the intents started for a result until one whose component class equals c's name, and
     * returns null once the queue is empty.
     */
    static ShadowActivity.IntentForResult nextForResult(AccountEntryActivity a, Class<?> c) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Every skipped intent is consumed from the shadow's queue, so a later lookup sees only
        // the starts that come after the match.
        while (r != null && !c.getName().equals(r.intent.getComponent().getClassName())) {
            r = shadowOf(a).getNextStartedActivityForResult();
        }
        return r;
    }

    @Test
    public void settingsAndSearchMenusOpenTheirScreens() throws Exception {
        AccountEntryActivity a = signedIn("sam");
        // The test expects this menu item to start settings for a result with request code 10 and
        // channel "settings"; the next item reuses the same screen with the feed_settings channel.
        shadowOf(a).clickMenuItem(8003);
        ShadowActivity.IntentForResult settings = nextForResult(a, SettingsActivity.class);
        assertEquals("settings", settings.intent.getStringExtra("channel"));
        assertEquals(10, settings.requestCode);
        shadowOf(a).clickMenuItem(8001);
        assertEquals("feed_settings", nextForResult(a, SettingsActivity.class).intent.getStringExtra("channel"));
        shadowOf(a).clickMenuItem(8004);
        assertEquals("tapatalk_push_settings",
                nextStarted(a, AdvanceSettingActivity.class.getName()).getStringExtra("channel"));
        // search: menu 8000 and the search box
        shadowOf(a).clickMenuItem(8000);
        // The search screen is expected to receive an empty query keyword when opened from the
        // menu; the collapsed search box opens the same screen.
        assertEquals("", nextStarted(a, TKSearchContainerActivity.class.getName()).getStringExtra("queryKeyword"));
        a.findViewById(R.id.search_box_collapsed).performClick();
        assertNotNull(nextStarted(a, TKSearchContainerActivity.class.getName()));
    }

    @Test
    public void buyVipStaysOffWhileTheStoreAnswersUnpaid() throws Exception {
        AccountEntryActivity a = signedIn("tess");
        shadowOf(a).clickMenuItem(8006);
        ShadowActivity.IntentForResult vip = nextForResult(a, PurchaseVipActivity.class);
        assertEquals(11, vip.requestCode);
        // Builds the purchase screen from the for-result intent and clicks the third child of its
        // root layout, which the test finds by position because it has no id lookup.
        PurchaseVipActivity p = Robolectric.buildActivity(PurchaseVipActivity.class, vip.intent).setup().get();
        ((ViewGroup) ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        // The test expects the user to stay non-VIP after that click and the screen to report
        // RESULT_CANCELED.
        assertFalse(PurchaseVipActivity.isVip(p));
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
        // the extra from a notification opens the same offer
        a = start(new Intent().putExtra(AccountEntryActivity.goToPurchaseView, true));
        assertNotNull(nextForResult(a, PurchaseVipActivity.class));
    }

    TelephonyManager telephony() {
        // Telephony service whose shadow takes a SIM country and operator before the activity
        // starts, so the feedback text built later can read them.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The next feedback chooser started (the permission request screen skipped), or null. */
    static Intent chooser(AccountEntryActivity a) {
        // Each intent skipped while looking for ACTION_CHOOSER is consumed, so a second call sees
        // only starts that came later; returns null when none is left.
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && !Intent.ACTION_CHOOSER.equals(next.getAction())) next = shadowOf(a).getNextStartedActivity();
        return next;
    }

    static String feedbackText(Intent chooser) {
        // The chooser wraps the real send intent in EXTRA_INTENT, and the feedback body is that
        // inner intent's EXTRA_TEXT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void contactUsOutsideTheUkLeavesTheSimOut() throws Exception {
        // With a non-UK SIM country, contact-us is expected to start the chooser at once, with the
        // account name and without any SIM operator line.
        shadowOf(telephony()).setSimCountryIso("fr");
        shadowOf(telephony()).setSimOperator("20801");
        AccountEntryActivity a = signedIn("uma");
        shadowOf(a).clickMenuItem(8007);
        Intent chooser = chooser(a);
        assertFalse(feedbackText(chooser).contains("SIM operator"));
        assertTrue(feedbackText(chooser).contains("Account: uma"));
    }

    @Test
    public void contactUsInTheUkAsksForPhoneStateAndAddsTheSim() throws Exception {
        shadowOf(telephony()).setSimCountryIso("gb");
        shadowOf(telephony()).setSimOperator("23410");
        AccountEntryActivity a = signedIn("vera");
        shadowOf(a).clickMenuItem(8007);
        // With a UK SIM the activity first requests a permission with request code 4 and starts no
        // chooser; only after READ_PHONE_STATE is granted and the result is fed back does the text
        // include the operator set above.
        assertEquals(4, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNull(chooser(a));
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        a.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(feedbackText(chooser(a)).contains("SIM operator: 23410"));
    }

    @Test
    public void contactUsWithPhoneStateDeniedShowsTheSettingsHint() throws Exception {
        shadowOf(telephony()).setSimCountryIso("gb");
        AccountEntryActivity a = signedIn("walt");
        shadowOf(a).clickMenuItem(8007);
        // A denial for the same request code is expected to show an alert dialog and still start
        // no chooser.
        a.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(chooser(a));
    }

    @Test
    public void inviteContactsOnlyAfterBothPermissions() throws Exception {
        AccountEntryActivity a = signedIn("xena");
        // openContactList first asks for READ_CONTACTS; a denial starts nothing, and the contact
        // list opens only after READ_CONTACTS and GET_ACCOUNTS are both granted and the callback
        // runs again.
        a.openContactList();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(nextStarted(a, EmailContactListActivity.class.getName()));
        a.onRequestPermissionsResult(3, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(nextStarted(a, EmailContactListActivity.class.getName()));
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        a.onRequestPermissionsResult(3, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(nextStarted(a, EmailContactListActivity.class.getName()));
    }

    @Test
    public void linksOpenProfileOrSearchAndAnUnknownTypeOpensNothing() throws Exception {
        // A profile link is expected to start the public profile screen for a result with request
        // code 62065, passing the target id through unchanged.
        AccountEntryActivity a = start(new Intent().putExtra(LinkParams.KEY_TYPE, LinkParams.TYPE_PROFILE)
                .putExtra("intent_data_targetauid", "4"));
        ShadowActivity.IntentForResult profile = nextForResult(a, PublicProfilesActivity.class);
        assertEquals(62065, profile.requestCode);
        assertEquals("4", profile.intent.getStringExtra("intent_data_targetauid"));
        // A search link is expected to use request code 62066 and to copy search_key into
        // queryKeyword; the unknown type "coupon" starts nothing for a result.
        a = start(new Intent().putExtra(LinkParams.KEY_TYPE, LinkParams.TYPE_SEARCH).putExtra("search_key", "bikes"));
        ShadowActivity.IntentForResult search = nextForResult(a, TKSearchContainerActivity.class);
        assertEquals(62066, search.requestCode);
        assertEquals("bikes", search.intent.getStringExtra("queryKeyword"));
        a = start(new Intent().putExtra(LinkParams.KEY_TYPE, "coupon"));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void profileLinkShowsForumsAccountsAndTagsWithFollowToggles() throws Exception {
        signedIn("abby");
        // Records abby's user id and seeds her directory data: two forum accounts, one with id
        // "12" and one with "0", plus a followed tag. The account manager is then cleared so that
        // bert can sign in and view her profile.
        String uid = String.valueOf(AccountManager.getInstance().getUserId());
        dir.addForumAccount("abby", 2, "12", "abigail", 2);
        dir.addForumAccount("abby", 3, "0", "visitor", 0);
        dir.addFollows("abby", 2, "bikes");
        AccountManager.getInstance().clear();
        signedIn("bert");
        AccountEntryActivity a = start(new Intent().putExtra(LinkParams.KEY_TYPE, LinkParams.TYPE_PROFILE)
                .putExtra("intent_data_targetauid", uid));
        PublicProfilesActivity p = Robolectric.buildActivity(PublicProfilesActivity.class,
                nextForResult(a, PublicProfilesActivity.class).intent).setup().get();
        // The profile page is read by child position inside the root's first child: the name at 0,
        // forums at 2, accounts at 3 and tags at 4.
        ViewGroup page = (ViewGroup) ((ViewGroup) ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ViewGroup forums = (ViewGroup) page.getChildAt(2), accounts = (ViewGroup) page.getChildAt(3), tags = (ViewGroup) page.getChildAt(4);
        // Accounts load asynchronously, so the test waits for both rows; the first row is expected
        // to show the admin logo, and the second the guest label in place of a user name.
        waitFor(() -> accounts.getChildCount() == 2);
        assertEquals("abby", ((TextView) page.getChildAt(0)).getText().toString());
        View admin = accounts.getChildAt(0);
        assertEquals("abigail", ((TextView) admin.findViewById(R.id.person_item_username)).getText().toString());
        assertEquals("Garden Talk", ((TextView) admin.findViewById(R.id.person_item_forum_name)).getText().toString());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.admin_logo).getVisibility());
        assertEquals(context.getString(R.string.fav_guest_label),
                ((TextView) accounts.getChildAt(1).findViewById(R.id.person_item_username)).getText().toString());
        // following the listed forum and tag from the profile
        assertEquals("Garden Talk", ((TextView) forums.getChildAt(0).findViewById(R.id.ttv_forumname)).getText().toString());
        // Tapping the arrow on the forum row and the tag row follows both for bert; the test polls
        // until the directory holds both, then checks that the local FollowManager agrees.
        forums.getChildAt(0).findViewById(R.id.iv_arrow).performClick();
        tags.getChildAt(0).findViewById(R.id.iv_arrow).performClick();
        waitFor(() -> dir.getFollowedForums("bert").contains(2) && dir.getFollowedInterests("bert").contains("bikes"));
        assertTrue(new com.syledor.tapatalkpro.data.FollowManager().isFollowed(p, 2));
        assertTrue(dir.getFollowedForums("bert").contains(2));
        assertTrue(dir.getFollowedInterests("bert").contains("bikes"));
        // and unfollowing the forum again (ForumFollowHelper)
        forums.getChildAt(0).findViewById(R.id.iv_arrow).performClick();
        waitFor(() -> !dir.getFollowedForums("bert").contains(2));
        assertFalse(dir.getFollowedForums("bert").contains(2));
        assertFalse(new com.syledor.tapatalkpro.data.FollowManager().isFollowed(p, 2));
    }

    @Test
    public void outsideLinkOpensItsForumAndViewIntentsGoToTheSlidingMenu() throws Exception {
        // The scheme extras carry an outside link; the test expects the activity to look the
        // address up, clear byoAction when finished, and start the sliding menu with forumId "2".
        AccountEntryActivity a = start(new Intent().putExtra("scheme_intentAction", Intent.ACTION_VIEW)
                .putExtra("scheme_intentDatas", "http://forum2.example/"));
        // A lambda may only capture an effectively final variable, and a is reassigned below, so a
        // final copy is captured instead.
        AccountEntryActivity linked = a;
        waitFor(() -> linked.byoAction == null);
        Intent forum = nextStarted(a, SLIDING);
        assertEquals("2", forum.getStringExtra("forumId"));
        // a link that is no web address finds no forum
        a = start(new Intent().putExtra("scheme_intentAction", Intent.ACTION_VIEW).putExtra("scheme_intentDatas", "ftp://x"));
        assertNull(a.byoAction);
        assertNull(nextStarted(a, SLIDING));
        // A plain ACTION_VIEW intent arriving later is expected to be forwarded to the sliding
        // menu with the same data and VIEW_FROM_OUT_URL set.
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://forum1.example/t/9")));
        Intent forwarded = nextStarted(a, SLIDING);
        assertTrue(forwarded.getBooleanExtra("VIEW_FROM_OUT_URL", false));
        assertEquals("http://forum1.example/t/9", forwarded.getDataString());
    }

    @Test
    public void pendingForumIdOpensThatForum() throws Exception {
        // The pending forum id is resolved asynchronously, so the test waits for any start before
        // expecting the sliding menu with forumId "3".
        AccountEntryActivity a = start(new Intent().putExtra("jump_to_pending_forum_id", "3"));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("3", nextStarted(a, SLIDING).getStringExtra("forumId"));
        // The unknown id 404 sent through onNewIntent is expected to start nothing once all
        // requests have settled.
        a.onNewIntent(new Intent("PENDING").putExtra("jump_to_pending_forum_id", "404"));
        waitForRequests();
        assertNull(nextStarted(a, SLIDING));
    }

    /**
     * Depth-first search that returns the first BadgeView under v, or null, so tab badges can be
     * read wherever they sit in the tab view.
     */
    static BadgeView badge(View v) {
        if (v instanceof BadgeView) return (BadgeView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BadgeView b = badge(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void subTabsInboxSwitchMarkReadAndBadges() throws Exception {
        signedIn("yann");
        // Seeds an unread inbox count of 5 before start, so the inbox badge should read "5"; the
        // mark-all-read click later sets the count to 0 and hides the badge.
        prefs.edit().putInt("inbox_unread_count", 5).commit();
        AccountEntryActivity a = start(new Intent().putExtra(AccountEntryActivity.entryFlag, 2));
        // Clicking the notification sub-tab text is expected to store tab type 1 and last visited
        // tab 3.
        a.findViewById(R.id.notification_sub_tabbar_text).performClick();
        assertEquals(1, prefs.getInt(PreferenceUtil.KEY_NOTIFICATION_TAB_TYPE, -1));
        assertEquals(3, prefs.getInt(AccountEntryActivity.lastVisitTag, -1));
        // The mark-all-read button shows only on the inbox: it is gone after switching to sent and
        // visible again after switching back.
        a.findViewById(R.id.sendbox).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.mark_inbox_all_read).getVisibility());
        a.findViewById(R.id.inbox).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.mark_inbox_all_read).getVisibility());
        assertEquals("5", badge(a.inboxTabView).getText().toString());
        a.findViewById(R.id.mark_inbox_all_read).performClick();
        assertEquals(0, prefs.getInt("inbox_unread_count", -1));
        assertEquals(View.GONE, badge(a.inboxTabView).getVisibility());
        // Counts above 99 are shown capped, so 150 renders as "99+".
        a.setFeedBadgeCount(150);
        assertEquals("99+", badge(a.feedTabView).getText().toString());
        // Posting this bus event makes the notification tab reread notification_badgenumber from
        // preferences, so its badge shows 7.
        prefs.edit().putInt("notification_badgenumber", 7).commit();
        EventBus.getDefault().post(new BusEvent("com.tapatalk.chalkbucketcomforums|notificationtab_update_badge"));
        assertEquals("7", badge(a.notificationTabView).getText().toString());
    }

    @Test
    public void startupHousekeepingBusEventsAndBackKey() throws Exception {
        signedIn("zack");
        // Seeds old credential and tip keys and removes the install time. Starting the activity is
        // expected to delete those three keys, reset email_resend_status to "0" and write both the
        // install time and the app version.
        prefs.edit().putString("ttidpassword", "x").putString("oauthpassword", "y").putBoolean("upgrade_tip_show", true)
                .putString("email_resend_status", "2").remove(PreferenceUtil.KEY_INSTALL_TIME).commit();
        AccountEntryActivity a = start(new Intent().putExtra(AccountEntryActivity.entryFlag, 1));
        assertFalse(prefs.contains("ttidpassword") || prefs.contains("oauthpassword") || prefs.contains("upgrade_tip_show"));
        assertEquals("0", prefs.getString("email_resend_status", ""));
        assertTrue(prefs.contains(PreferenceUtil.KEY_INSTALL_TIME));
        assertTrue(prefs.contains(PreferenceUtil.KEY_APP_VERSION));
        // Back first collapses the Home tab's search bar
        a.categoryFragment.searchBar.expand();
        // While the search bar is expanded, Back is consumed (onKeyDown returns true) and only
        // collapses the bar.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.categoryFragment.searchBar.isExpanded());
        // A save-profile-success bus event is expected to move the pager back to the first page.
        EventBus.getDefault().post(new BusEvent("eventname_save_profile_success"));
        assertEquals(0, ((ViewPager) a.findViewById(R.id.account_home_viewpager)).getCurrentItem());
    }
}
