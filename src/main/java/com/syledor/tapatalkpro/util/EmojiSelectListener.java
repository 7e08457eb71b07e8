/*
 * Handles an emoji pick by inserting it as an inline image at the caret. It then moves the emoji
 * to the front of the owner's recent list and writes that list to preferences, where the next
 * EmojiPopup reads it.
 */
package com.syledor.tapatalkpro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.syledor.emojikeyboard.EmojiListener;

final class EmojiSelectListener implements EmojiListener {
    private EmojiSelectListener(EmojiPopup emojiPopup) {
        this.owner = emojiPopup;
    }

    @Override
    public final void onEmojiSelected(String code) {
        // The code becomes an img tag whose source is the code plus '.png', resolved by
        // HtmlImageGetter. The trailing space after the tag is inserted too.
        Spanned emoticon = Html.fromHtml("<img src ='" + code + ".png'/> ", new HtmlImageGetter(owner.activity), null);
        int cursorPosition = owner.editText.getSelectionStart();
        owner.editText.getText().insert(cursorPosition, emoticon);

        // Removing an existing entry first keeps the list free of duplicates. For example, [b, a]
        // followed by picking a gives [a, b].
        if(owner.recentEmoticons.contains(code))
            owner.recentEmoticons.remove(owner.recentEmoticons.indexOf(code));

        owner.recentEmoticons.add(0, code);
        // keep at most 32 recent icons, dropping the least recently used one
        if(owner.recentEmoticons.size() > 32)
            owner.recentEmoticons.remove(owner.recentEmoticons.size() - 1);

        String recentEmojiString = TextUtils.join("#", owner.recentEmoticons);
        SharedPreferences recent = owner.activity.getSharedPreferences("EmojiPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor recentEditor = recent.edit();
        // clear wipes every key in 'EmojiPrefs', not just this one, before the joined string (e.g.
        // 'a#b') is written. apply then saves asynchronously.
        recentEditor.clear();
        recentEditor.putString("recent_emoticons", recentEmojiString);
        recentEditor.apply();
    }

    final EmojiPopup owner;

    EmojiSelectListener(EmojiPopup emojiPopup, byte marker) {
        this(emojiPopup);
    }
}
