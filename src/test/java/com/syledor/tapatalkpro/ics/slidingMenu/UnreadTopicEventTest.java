package com.syledor.tapatalkpro.ics.slidingMenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.util.EventHelper;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** EventHelper's unread-topic events reach the forum home screen's unread tab. */
@RunWith(RobolectricTestRunner.class)
public class UnreadTopicEventTest {

    @Test
    public void unreadTopicCountAndReduceReachTheUnreadTab() throws Exception {
        ForumServer server = ForumServer.start(ForumSeed.testForum(), 0);
        try {
            TapatalkForum forum = new TapatalkForum();
            forum.setId(77);
            forum.setName("Test Forum");
            forum.setUrl(server.getUrl());
            forum.setUserName(ForumSeed.USER);
            forum.setRawPassword(ForumSeed.USER_PASSWORD);
            SlidingMenuActivity activity = Robolectric.buildActivity(SlidingMenuActivity.class,
                    new Intent().putExtra("forum", forum)).setup().get();
            for (int i = 0; i < 1200 && !activity.tabIds.contains(1013); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
            TabLayout.Tab unread = tabs.getTabAt(activity.tabIds.indexOf(1013));
            String label = activity.getString(R.string.home_page_unread);
            EventHelper.updateUnreadTopicNums(5);
            assertEquals(label + " (5)", unread.getText().toString());
            EventHelper.reduceUnreadTopicNums();
            assertEquals(label + " (4)", unread.getText().toString());
            EventHelper.updateUnreadTopicNums(150);
            assertEquals(label + " (99+)", unread.getText().toString());
        } finally {
            server.stop();
        }
    }
}
