/*
 * Drives the home screen only through taps under Robolectric, on top of the launcher start and
 * directory server that EntryTestBase prepares. The helpers find the first ListView in a view
 * tree, open the options menu popup and click the item whose title matches a string resource,
 * click a list row by its label, and build the next started activity of a class so that a flow can
 * go on inside that screen. The tests check the menu items, sign-in from the Me tab, forums
 * followed while signed out surviving sign-in and a later directory sync, sign-out from settings,
 * and the invite contact list. Every helper that clicks idles the main looper afterwards, so
 * posted work has run before the next assertion.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.activity.vip.PurchaseVipActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.directory.search.ForumCardHolder;
import com.syledor.tapatalkpro.directory.search.SearchTestSupport;
import com.syledor.tapatalkpro.directory.search.TKSearchContainerActivity;
import com.syledor.tapatalkpro.email_invate.EmailContactListActivity;
import com.syledor.tapatalkpro.onboarding.ObEntryActivity;
import com.syledor.tapatalkpro.settings.AdvanceSettingActivity;
import com.syledor.tapatalkpro.settings.SettingsActivity;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's menu, sign-in (keeping forums followed before it), sign-out and invite, each reached by taps from the start. */
@RunWith(RobolectricTestRunner.class)
public class HomeByTapsTest extends EntryTestBase {

    /**
     * Depth-first, pre-order search that returns the first ListView it meets, or null when the
     * tree holds none; tapMenu and the invite test use the result without a null check, so a
     * missing list ends the test with an exception.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the options menu as the menu key does and taps the item with that label. */
    static void tapMenu(Activity a, int label) {
        // Opening the menu posts work, so the looper is idled before the popup is read.
        a.openOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        // The overflow menu appears as a popup window, and the ListView of MenuItems sits
        // somewhere inside that popup's content view.
        ListView list = findList(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getCount(); i++) {
            // The label is resolved through the activity's resources and compared with each item's
            // title text, so the match follows the current locale's strings.
            if (a.getString(label).equals(((MenuItem) list.getItemAtPosition(i)).getTitle().toString())) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no title matched, so a renamed or hidden menu item surfaces as this
        // message.
        fail("no menu item " + a.getString(label));
    }

    /** Taps the row with that label in a list. */
    static void tapRow(ListView list, String label) {
        // Used on the settings screen, whose list holds Preference objects, as well as on plain
        // lists.
        for (int i = 0; i < list.getCount(); i++) {
            // A Preference row is compared by its title; any other item is compared by its
            // String.valueOf form. For example, the logout preference matches when its title
            // equals the logout string.
            if (label.equals(String.valueOf(list.getItemAtPosition(i) instanceof android.preference.Preference
                    ? ((android.preference.Preference) list.getItemAtPosition(i)).getTitle() : list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row " + label);
    }

    /** The next started activity of that class, built and shown; fails when none was started. */
    static <T extends Activity> T open(Activity from, Class<T> c) {
        // nextStarted takes intents off the shadow's queue until it finds this class, so intents
        // for other screens started earlier are used up here.
        Intent next = nextStarted(from, c.getName());
        assertNotNull(c.getName() + " not started", next);
        // setup() carries the new activity through creation to resume, so its views exist and can
        // be tapped right away.
        return Robolectric.buildActivity(c, next).setup().get();
    }

    /**
     * Treats the last tab as the Me tab. It clicks that tab and idles so the profile fragment is
     * shown, then returns the fragment's name view.
     */
    static TextView meName(AccountEntryActivity a) {
        TabLayout tabs = (TabLayout) a.findViewById(R.id.account_home_tablayout);
        ((View) tabs.getTabAt(tabs.getTabCount() - 1).view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a.profileFragment.nameView;
    }

    @Test
    public void optionsMenuItemsOpenTheirScreensAndMarkAllRead() throws Exception {
        // The account is signed in first, and the three notifications are added before a fresh
        // start so that the new home loads them all.
        signedIn("mona");
        for (String text : new String[]{"liked your post", "replied to you", "quoted you"}) {
            dir.addNotification("mona", "like", text, 0);
        }
        AccountEntryActivity a = start(new Intent());
        TabLayout tabs = (TabLayout) a.findViewById(R.id.account_home_tablayout);
        ((View) tabs.getTabAt(a.tabIds.indexOf("tab_notification")).view).performClick();
        ListView rows = findList(a.notificationFragment.getView());
        waitFor(() -> rows.getCount() == 3);
        // The "• " prefix marks an unread row; the third row is checked to make sure the rows
        // start out unread.
        assertTrue(rows.getItemAtPosition(2).toString().startsWith("• "));
        tapMenu(a, R.string.mark_all_notifications_read);
        // Right after the menu tap none of the three rows keeps the prefix, so the list is updated
        // on the device before the directory answers.
        for (int i = 0; i < 3; i++) assertFalse(rows.getItemAtPosition(i).toString().startsWith("• "));
        // The directory's count can change later than the list, so the test waits for it before
        // asserting.
        waitFor(() -> dir.unreadCount("mona") == 0);
        assertEquals(0, dir.unreadCount("mona"));
        assertEquals(View.GONE, AccountEntryMenuTest.badge(a.notificationTabView).getVisibility());

        tapMenu(a, R.string.forumnavigateactivity_menu_search);
        assertNotNull(nextStarted(a, TKSearchContainerActivity.class.getName()));
        // The push-notification label opens AdvanceSettingActivity and the other two open
        // SettingsActivity; each screen is built to check that it does not finish while it is
        // created.
        int[] settingsLabels = {R.string.settings_edit_feed, R.string.Settings, R.string.settings_pushnotifications};
        for (int label : settingsLabels) {
            tapMenu(a, label);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(label == R.string.settings_pushnotifications ? AdvanceSettingActivity.class.getName()
                    : SettingsActivity.class.getName(), next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            assertFalse(screen.isFinishing());
        }
        tapMenu(a, R.string.upgrade_to_vip);
        PurchaseVipActivity vip = open(a, PurchaseVipActivity.class);
        // Read from the assertions: the page's third child is tapped as the purchase button and
        // its second child shows the result text.
        ViewGroup page = (ViewGroup) ((ViewGroup) vip.findViewById(android.R.id.content)).getChildAt(0);
        page.getChildAt(2).performClick();
        assertEquals("The purchase was not completed.", ((TextView) page.getChildAt(1)).getText().toString());
        // A purchase that did not complete must leave the user without VIP status.
        assertFalse(PurchaseVipActivity.isVip(vip));

        tapMenu(a, R.string.contact_us);
        // Contact us opens a chooser whose feedback text carries the signed-in account's name.
        Intent chooser = AccountEntryMenuTest.chooser(a);
        assertTrue(AccountEntryMenuTest.feedbackText(chooser).contains("Account: mona"));
    }

    /** Taps the signed-out name on the Me tab and signs in on the screen it opens; the home shown after. */
    static AccountEntryActivity signInFromMe(AccountEntryActivity a, String user) throws Exception {
        // Only valid while signed out: the Me tab must show "Not signed in" before its name is
        // tapped.
        TextView name = meName(a);
        assertEquals("Not signed in", name.getText().toString());
        name.performClick();
        ObEntryActivity signIn = open(a, ObEntryActivity.class);
        // Positions in the sign-in form, taken from the taps below: child 1 is the user name,
        // child 2 the password, and child 4 the submit control.
        ViewGroup form = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(user);
        ((EditText) form.getChildAt(2)).setText("secret");
        form.getChildAt(4).performClick();
        // Submitting starts a new home from the sign-in screen, and the account becomes active
        // only after the directory has answered.
        AccountEntryActivity home = open(signIn, AccountEntryActivity.class);
        waitFor(() -> AccountManager.getInstance().isActive());
        return home;
    }

    /** The follow icon of the forum's card among the search results shown (null while none). */
    static View followIcon(View v, String forum) {
        // A RecyclerView binds children only during layout, so it is measured and laid out at a
        // fixed 480 by 8000 size; the tall height lets many result cards be bound as children at
        // once.
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 8000);
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                // A card matches when its holder is a ForumCardHolder and its forum_name text
                // equals the forum's name exactly.
                if (h instanceof ForumCardHolder && forum.equals(((TextView) h.itemView.findViewById(R.id.forum_name)).getText().toString())) {
                    return ((ForumCardHolder) h).followIcon;
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = followIcon(((ViewGroup) v).getChildAt(i), forum);
                if (found != null) return found;
            }
        }
        // Returns null until the results for the typed keyword are bound, which followFromSearch
        // relies on to know when to keep waiting.
        return null;
    }

    /** Types the keyword in the search box and taps the follow icon of that forum's result. */
    static void followFromSearch(TKSearchContainerActivity search, String keyword, String forum) throws Exception {
        ((EditText) search.findViewById(R.id.tk_search_edittext)).setText(keyword);
        SearchTestSupport.settle();
        View content = search.findViewById(android.R.id.content);
        // Waits until the forum's card is bound, then looks it up again and clicks it, because the
        // value found inside the wait is not kept.
        waitFor(() -> followIcon(content, forum) != null);
        followIcon(content, forum).performClick();
    }

    @Test
    public void notSignedInOnTheMeTabLeadsToSignIn() throws Exception {
        // Starts signed out, with no prior signedIn call.
        AccountEntryActivity home = signInFromMe(start(new Intent()), "nina");
        assertTrue(dir.isSignedIn("nina"));
        assertFalse("Not signed in".equals(meName(home).getText().toString()));
        assertEquals("nina", home.profileFragment.usernameView.getText().toString());
    }

    @Test
    public void forumsFollowedFromSearchWhileSignedOutStayOnTheHomeListAfterSigningIn() throws Exception {
        AccountEntryActivity a = start(new Intent());
        a.findViewById(R.id.search_box_collapsed).performClick();
        TKSearchContainerActivity search = open(a, TKSearchContainerActivity.class);
        followFromSearch(search, "garden", "Garden Talk");
        followFromSearch(search, "bikes", "Retro Bikes");
        // A second, fresh start while still signed out already lists both local follows, in this
        // order.
        assertEquals("[Garden Talk, Retro Bikes]", HomeTabsTest.rows(start(new Intent()).categoryFragment.listView).toString());

        // Signing in begins from the first home, so the Me tab there still shows the signed-out
        // name.
        AccountEntryActivity home = signInFromMe(a, "nils");
        // The home list and the directory upload finish separately, so both are waited for.
        waitFor(() -> dir.getFollowedForums("nils").size() == 2 && HomeTabsTest.rows(home.categoryFragment.listView).size() == 2);
        assertEquals("[Garden Talk, Retro Bikes]", HomeTabsTest.rows(home.categoryFragment.listView).toString());
        assertTrue(dir.getFollowedForums("nils").contains(2) && dir.getFollowedForums("nils").contains(3));
        // Reading with a default of true means the check passes only when the key is stored as
        // false.
        assertFalse(prefs.getBoolean("should_sync_local_account", true)); // the upload cleared it

        // unfollowed on the directory, not on this device: the next sync drops it
        new URL(dir.getBaseUrl() + "/api/user/forums/unfollow?fid=2&token=" + AccountManager.getInstance().getToken())
                .openStream().close();
        // The fresh start's sync removes the forum that was unfollowed on the directory, and only
        // that one.
        AccountEntryActivity again = start(new Intent());
        waitFor(() -> !HomeTabsTest.rows(again.categoryFragment.listView).contains("Garden Talk"));
        assertEquals("[Retro Bikes]", HomeTabsTest.rows(again.categoryFragment.listView).toString());
    }

    @Test
    public void signOutRowOfSettingsSignsOutOfTheApp() throws Exception {
        AccountEntryActivity a = signedIn("olga");
        assertTrue(dir.isSignedIn("olga"));
        tapMenu(a, R.string.Settings);
        // Settings is started for a result, so both its intent and its request code are recorded.
        ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, forResult.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings list is the PreferenceFragment in content_frame; its logout row is found by
        // the logout string.
        tapRow(((PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content_frame)).getListView(),
                settings.getString(R.string.logout_tapatalkId));
        assertTrue(settings.isFinishing());
        // Robolectric does not deliver the result by itself, so the settings result is handed back
        // to the home here.
        shadowOf(a).receiveResult(forResult.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        waitFor(() -> !dir.isSignedIn("olga"));
        assertFalse(dir.isSignedIn("olga"));
        // After the sign-out, the home starts the onboarding entry screen.
        assertNotNull(nextStarted(a, ObEntryActivity.class.getName()));
        assertEquals("Not signed in", meName(start(new Intent())).getText().toString());
    }

    @Test
    public void inviteRowOfTheMeTabShowsTheContactList() throws Exception {
        // A single contact with a name column and an email column.
        MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.ADDRESS});
        contacts.addRow(new Object[]{"Pia", "pia@mail.example"});
        // Any query to the contacts authority returns the same cursor; the write methods do
        // nothing.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return contacts; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        // The contact screen reads contacts and accounts, so both permissions are granted before
        // sign-in.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        AccountEntryActivity a = signedIn("pia");
        // Called only to switch to the Me tab; the returned name view is not needed.
        meName(a);
        ViewGroup me = (ViewGroup) a.profileFragment.getView();
        // The invite row is expected to be the last child of the profile fragment's view.
        View invite = me.getChildAt(me.getChildCount() - 1);
        assertEquals(a.getString(R.string.invite_contacts), ((TextView) invite).getText().toString());
        invite.performClick();
        EmailContactListActivity list = open(a, EmailContactListActivity.class);
        // Each row joins the contact's name and address in the form "Name <address>".
        assertEquals("Pia <pia@mail.example>", findList(list.findViewById(android.R.id.content)).getItemAtPosition(0));
    }
}
