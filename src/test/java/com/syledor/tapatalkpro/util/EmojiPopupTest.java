/*
 * Checks the emoji popup attached to a text field. Each picked emoji is appended to the text. The
 * recent list saved in the "EmojiPrefs" shared preferences keeps the 32 newest codes, latest
 * first, and a newly built popup reads that list back. The popup's back view removes text.
 */
package com.syledor.tapatalkpro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;

import com.syledor.emojikeyboard.EmojiPagerAdapter;
import com.syledor.tapatalkpro.view.TtfTypeEditText;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The emoji keyboard: picked emoji go into the text, the 32 newest are kept, the delete key deletes. */
@RunWith(RobolectricTestRunner.class)
public class EmojiPopupTest {

    /**
     * Puts the edit text in a parent that becomes the activity's content, then hands both to
     * EmojiPopup with a fresh button.
     */
    private EmojiPopup popup(Activity activity, TtfTypeEditText edit) {
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(edit);
        activity.setContentView(parent);
        return new EmojiPopup(activity, new ImageButton(activity), edit, parent);
    }

    @Test
    public void recentEmojiAreCappedAt32NewestFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TtfTypeEditText edit = new TtfTypeEditText(activity);
        EmojiPopup popup = popup(activity, edit);
        ViewPager pager = (ViewPager) popup.popup.getContentView().findViewById(R.id.emoticons_pager);
        EmojiPagerAdapter adapter = (EmojiPagerAdapter) pager.getAdapter();
        // Page 1 of the adapter is the grid whose codes getCodes(1) returns, so grid positions
        // index that list.
        GridView smileys = (GridView) adapter.instantiateItem(pager, 1);
        // Forty distinct picks go past the cap of 32, and picking position 5 again afterwards
        // makes it the newest.
        for (int i = 0; i < 40; i++) {
            smileys.performItemClick(null, i, i);
        }
        smileys.performItemClick(null, 5, 5);

        // The test counts each picked emoji as two chars of text, so 41 picks give a length of 82.
        assertEquals(41, edit.getText().length() / 2);
        String stored = activity.getSharedPreferences("EmojiPrefs", Context.MODE_PRIVATE).getString("recent_emoticons", "");
        // Stored codes are joined with "#".
        String[] codes = stored.split("#");
        assertEquals(32, codes.length);
        // The re-picked position 5 leads, followed by position 39, the last pick of the first run.
        assertEquals(adapter.getCodes(1).get(5), codes[0]);
        assertEquals(adapter.getCodes(1).get(39), codes[1]);
        // A second popup reads the saved list when it is built and gets the same 32 entries.
        assertEquals(32, popup(activity, new TtfTypeEditText(activity)).recentEmoticons.size());

        int before = edit.getText().length();
        // The back view acts as the delete key.
        popup.popup.getContentView().findViewById(R.id.back).performClick();
        assertTrue(edit.getText().length() < before);
    }
}
