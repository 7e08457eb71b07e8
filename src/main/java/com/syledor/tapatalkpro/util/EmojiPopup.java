/*
 * Manages an emoji panel shown in a PopupWindow in place of the soft keyboard below a text field.
 * The constructor reads the panel height and builds the view once. display then switches between
 * the two inputs: it delegates the show step to PopupShowRunnable and undoes that step's margin,
 * padding and icon changes itself on hide. The fields act as shared state for the helper classes
 * in this package: EmojiSelectListener writes to editText and recentEmoticons,
 * DeleteKeyClickListener sends keys to editText, and PopupShowRunnable reads the views and
 * keyboardHeight.
 */
package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.syledor.emojikeyboard.EmojiPagerAdapter;
import com.syledor.emojikeyboard.TabPageIndicator;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.view.TtfTypeEditText;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

public final class EmojiPopup {
    Activity activity;
    TtfTypeEditText editText;
    PopupWindow popup;
    ImageButton emojiButton;
    View parentView;
    /**
     * Height in pixels of the popup, and also the bottom margin and padding that PopupShowRunnable
     * reserves below the content.
     */
    int keyboardHeight;
    /**
     * Most recent first and without duplicates. It is loaded from the "EmojiPrefs" preferences in
     * setupView and reordered by EmojiSelectListener on each pick.
     */
    ArrayList<String> recentEmoticons = new ArrayList<>();

    public EmojiPopup(Activity activity, ImageButton emojiButton, TtfTypeEditText editText, View parentView) {
        this.activity = activity;
        this.emojiButton = emojiButton;
        this.editText = editText;
        this.parentView = parentView;

        this.keyboardHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.keyboard_height);
        // The button starts with the smile icon. PopupShowRunnable swaps it for a keyboard icon,
        // and display restores the smile on hide.
        if (ThemeSettings.isLightTheme(this.activity)) {
            this.emojiButton.setImageResource(R.drawable.chat_emoji_smile);
        } else {
            this.emojiButton.setImageResource(R.drawable.chat_emoji_smile_dark);
        }

        LayoutInflater inflater = this.activity.getLayoutInflater();
        // Inflated with a null parent because the view becomes the PopupWindow's content rather
        // than part of the activity layout.
        View customView = inflater.inflate(R.layout.emoticons_popup, null);

        setupView(customView);
    }

    private void setupView(View customView) {

        ViewPager emoticonsPager = (ViewPager) customView.findViewById(R.id.emoticons_pager);
        // Keeps up to five pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when switching.
        emoticonsPager.setOffscreenPageLimit(5);

        // The byte argument only selects the forwarding constructor. The list passed here is the
        // same object EmojiSelectListener later reorders.
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(activity, new EmojiSelectListener(this, (byte) 0), 2, recentEmoticons);
        emoticonsPager.setAdapter(adapter);
        TabPageIndicator mIndicator = (TabPageIndicator) customView.findViewById(R.id.emoticons_indicator);
        mIndicator.setViewPager(emoticonsPager);
        mIndicator.setService(2);
        mIndicator.setOnPageChangeListener(new PagerChangeListener(this, adapter));

        SharedPreferences recent = activity.getSharedPreferences("EmojiPrefs", Context.MODE_PRIVATE);
        // With no saved recents, the indicator is told page 1 is selected instead of its starting
        // page.
        if(recent.getString("recent_emoticons", null) == null)
            mIndicator.onPageSelected(1);

        // Not focusable (last argument false), so focus stays with the activity window and its
        // edit text. Width fills the parent and height is keyboardHeight.
        popup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight, false);

        ImageView deleteKey = (ImageView) customView.findViewById(R.id.back);
        deleteKey.setOnClickListener(new DeleteKeyClickListener(this));

        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        String recentEmojiString = recent.getString("recent_emoticons", null);
        if (!StringUtil.isEmpty(recentEmojiString)) {
            // Split on '#', the separator EmojiSelectListener joins with. Duplicates keep their
            // first position, so 'a#b#a' loads as [a, b].
            String[] recentEmojiArray = recentEmojiString.split("#");
            for(int i = 0; i < recentEmojiArray.length; i++)
            {
                if(!recentEmoticons.contains(recentEmojiArray[i]))
                    recentEmoticons.add(recentEmojiArray[i]);
            }
        }
    }

    /**
     * showEmoji decides the direction: true hides the keyboard and shows the panel, while false
     * tears the panel down. The soft keyboard is shown again only when showKeyboard is false.
     */
    public final void display(boolean showKeyboard, boolean showEmoji) {

        if (showEmoji) {
            StringUtil.hideSoftKeyboard(activity, activity.getCurrentFocus());
            // The keyboard hide gets 200 ms before PopupShowRunnable places the panel. new
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one.
            new Handler().postDelayed(new PopupShowRunnable(this), 200);

        } else {
            if (activity instanceof SlidingMenuActivity) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)((SlidingMenuActivity) activity).quickLayout.getLayoutParams();
                // Resets the margin PopupShowRunnable set to keyboardHeight. All four margins go
                // to 0, not only the bottom.
                params.setMargins(0, 0, 0, 0);
                ((SlidingMenuActivity) activity).quickLayout.setLayoutParams(params);
            }
            // Sets the bottom padding back to 0, undoing the keyboardHeight padding added on show.
            parentView.setPadding(parentView.getPaddingLeft(), parentView.getPaddingTop(), parentView.getPaddingRight(), 0);
            popup.dismiss();

            if (!showKeyboard) {
                StringUtil.showSoftKeyboard(activity, activity.getCurrentFocus());
            }

            if (ThemeSettings.isLightTheme(activity)) {
                emojiButton.setImageResource(R.drawable.chat_emoji_smile);
            } else {
                emojiButton.setImageResource(R.drawable.chat_emoji_smile_dark);
            }
        }
    }
}
