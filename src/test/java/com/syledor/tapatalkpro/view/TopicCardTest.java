/*
 * Binds a topic into an inflated discussion card with TopicCardBinder.bindSimpleCard, then checks
 * the title and the bottom divider. A click routed to the mark-read icon clears the topic's
 * new-post flag and calls the callback's onFinished once. Emoji tags in a title are replaced with
 * the character only when the code is a valid code point.
 */
package com.syledor.tapatalkpro.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tools.ActionResultCallback;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The topic card as the search lists bind it, and its mark-read click. */
@RunWith(RobolectricTestRunner.class)
public class TopicCardTest {

    @Test
    public void cardShowsTheTopicAndMarksItRead() {
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Topic topic = new Topic();
        topic.setTitle("Best chalk for rainy days");
        topic.setShortContent("Which chalk lasts after rain?");
        topic.setTapatalkForumName("Chalk Bucket");
        topic.setNewPost(true);
        ArrayList<Object> topics = new ArrayList<>();
        topics.add(topic);
        // A one-element array lets the anonymous callback count calls.
        final int[] finished = {0};
        TopicCardBinder binder = new TopicCardBinder(activity, topics, new ActionResultCallback() {
            @Override
            public void onResult(Object result) {
            }

            @Override
            public void onFinished() {
                finished[0]++;
            }
        });
        View card = LayoutInflater.from(activity).inflate(R.layout.discussioncard_layout, new FrameLayout(activity), false);
        // The holder takes its views from the inflated card and passes clicks to binder.
        TopicCardHolder holder = new TopicCardHolder(card, binder);
        binder.bindSimpleCard(holder, topic);
        assertEquals("Best chalk for rainy days", holder.title.getText().toString());
        assertEquals(View.VISIBLE, holder.bottomDivider.getVisibility());

        // Position 0 is the only topic in the list given to the binder.
        binder.onClick(holder.markReadIcon, 0);
        assertEquals(false, topic.getNewPost());
        assertEquals(1, finished[0]);

        // a code past the last Unicode code point stays as written, the card still binds
        Topic odd = new Topic();
        odd.setTitle("Chalk [emoji110000] [emoji1f600]");
        odd.setTapatalkForumName("Chalk Bucket");
        binder.bindSimpleCard(holder, odd);
        // The hex code 1f600 appears as its UTF-16 surrogate pair in the bound title.
        assertEquals("Chalk [emoji110000] \uD83D\uDE00", holder.title.getText().toString());
    }
}
