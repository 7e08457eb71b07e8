/*
 * Keeps the app account's notifications and shows one sub-tab of them. load() fetches the whole
 * list, keeps only map entries, stores the unread count through setUnread() and redraws. show()
 * filters through shown() by currentType and rebuilds the string adapter, so every change to
 * notifications or currentType is followed by show(). The list is reloaded on each resume and
 * after any returning screen; marking read is applied to the local maps first, both in
 * markAllRead() and on the bus event.
 */
package com.syledor.tapatalkpro.directory.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.activity.directory.ics.AccountEntryActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * The Notifications tab: the app account's notifications from the directory, in two sub-tabs,
 * You (type 0: everything but subscriptions) and Subscriptions (type 1: type "subscription").
 * The unread count goes to the preference "notification_badgenumber" and the tab badge.
 */
public class NotificationFragment extends BaseFragment {

    static final String LIST_URL = "https://search.app.example/api/notification/list";
    static final String ALL_READ_URL = "https://search.app.example/api/notification/all/read";
    static final String BADGE_EVENT = "com.tapatalk.chalkbucketcomforums|notificationtab_update_badge";

    /**
     * 1 selects Subscriptions; every other value behaves as You, since shown() only tests for 1.
     */
    int currentType;
    /**
     * Last unread count from the directory, or 0 after markAllRead(); the bus event leaves it
     * unchanged.
     */
    int unreadCount;
    /**
     * Raw notification maps as the directory sent them; their "read" entries are changed in place.
     */
    final ArrayList<Map<String, Object>> notifications = new ArrayList<Map<String, Object>>();
    ListView listView;
    TextView emptyView;
    private ArrayAdapter<String> adapter;

    public static NotificationFragment newInstance(AccountEntryActivity activity) {
        NotificationFragment fragment = new NotificationFragment();
        // Starts on the saved sub-tab, or 0 (You) when none is stored.
        fragment.currentType = PreferenceUtil.getPrefs(activity).getInt(PreferenceUtil.KEY_NOTIFICATION_TAB_TYPE, 0);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(getActivity());
        listView = new ListView(getActivity());
        emptyView = new TextView(getActivity());
        emptyView.setText("No notifications.");
        frame.addView(listView);
        frame.addView(emptyView);
        listView.setEmptyView(emptyView);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // Draws whatever notifications are already held; the fetch itself runs from onResume().
        show();
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    /** A sub-tab named by a push or link: "subscription" opens Subscriptions, anything else You. */
    public void setSubtab(String subtab) {
        // Case is ignored: "Subscription" and "sub" give 1, while "you", null or "" give 0.
        currentType = subtab != null && subtab.toLowerCase().startsWith("sub") ? 1 : 0;
        show();
    }

    public void setCurrentType(int type) {
        currentType = type;
        show();
    }

    public int getCurrentType() {
        return currentType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void load() {
        // Nothing is fetched without an active account, so the tab keeps its last list.
        if (getActivity() == null || !AccountManager.getInstance().isActive()) return;
        new NetRequestTask(getActivity()).request(LIST_URL, ApiRequestBuilder.getInstance(getActivity()).build().toMap(),
                new NetResponseHandler() {
                    @Override
                    public void onResponse(Object result) {
                        ApiResponse response = (ApiResponse) result;
                        // A failed answer keeps the old list and unread count.
                        if (response == null || !response.isSuccess() || getActivity() == null) return;
                        Map<String, Object> data = response.getDataMap();
                        notifications.clear();
                        if (data.get("notifications") instanceof List) {
                            for (Object o : (List<?>) data.get("notifications")) {
                                // Entries that are not maps are skipped.
                                if (o instanceof Map) notifications.add((Map<String, Object>) o);
                            }
                        }
                        // A missing or unreadable "unread" becomes 0; the long is cast to int.
                        setUnread((int) ApiResponse.toLong(data.get("unread"), 0));
                        show();
                    }
                });
    }

    /** Marks every notification read, here and on the directory. */
    public void markAllRead() {
        if (getActivity() == null) return;
        // Rows turn read at once; the request below passes no handler, so its outcome is not
        // checked and the local state stays read either way.
        for (Map<String, Object> n : notifications) n.put("read", true);
        setUnread(0);
        show();
        new NetRequestTask(getActivity()).request(ALL_READ_URL,
                ApiRequestBuilder.getInstance(getActivity()).params().body().toMap(), null);
    }

    /** Menu 8008 marked every notification read on the directory: the rows show read. */
    @Override
    public void onEventMainThread(BusEvent event) {
        // Only this event name is handled; every other bus event is ignored.
        if ("com.tapatalk.chalkbucketcomforums|mark_notification_allread".equals(event.getEventName())) {
            for (Map<String, Object> n : notifications) n.put("read", true);
            show();
        }
    }

    private void setUnread(int count) {
        unreadCount = count;
        // The count is saved before the badge event is posted, so the preference already holds the
        // new value when the event goes out.
        PreferenceUtil.getPrefs(getActivity()).edit().putInt("notification_badgenumber", count).apply();
        EventBus.getDefault().post(new BusEvent(BADGE_EVENT));
    }

    List<Map<String, Object>> shown() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> n : notifications) {
            // Example: with currentType 1 a map of type "subscription" is kept and one of type
            // "reply" or with no type is dropped; with currentType 0 it is the other way round.
            boolean subscription = "subscription".equals(ApiResponse.asString(n.get("type")));
            if (subscription == (currentType == 1)) list.add(n);
        }
        return list;
    }

    void show() {
        if (adapter == null) return;
        adapter.clear();
        for (Map<String, Object> n : shown()) {
            // A row with no "read" value counts as unread and gets the bullet prefix.
            boolean read = ApiResponse.toBoolean(n.get("read"), false);
            adapter.add((read ? "" : "• ") + ApiResponse.asString(n.get("text")));
        }
        adapter.notifyDataSetChanged();
    }

    public void scrollToTop() {
        if (listView != null) listView.setSelection(0);
    }

    /** A notification's screen was closed: the list is read again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code and result reload the list, so changes made on the opened screen show
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        load();
    }
}
