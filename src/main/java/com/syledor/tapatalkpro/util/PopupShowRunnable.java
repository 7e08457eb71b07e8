/*
 * Delayed show step posted by EmojiPopup.display. It reserves keyboardHeight pixels at the bottom
 * of the content, opens the emoji popup at the bottom of the parent's window and switches the
 * emoji button to the keyboard icon. The hide branch of display undoes each of these changes.
 */
package com.syledor.tapatalkpro.util;

import android.view.Gravity;
import android.view.ViewGroup;

import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.tapatalk.chalkbucketcomforums.R;

final class PopupShowRunnable implements Runnable {
    final EmojiPopup owner;

    PopupShowRunnable(EmojiPopup emojiPopup) {
        this.owner = emojiPopup;
    }

    @Override
    public final void run() {
        if (this.owner.activity instanceof SlidingMenuActivity) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)((SlidingMenuActivity) this.owner.activity).quickLayout.getLayoutParams();
            // Margins are set to 0 except the bottom one; hiding sets all four back to 0.
            params.setMargins(0, 0, 0, this.owner.keyboardHeight);
            ((SlidingMenuActivity) this.owner.activity).quickLayout.setLayoutParams(params);
        }
        this.owner.parentView.setPadding(this.owner.parentView.getPaddingLeft(), this.owner.parentView.getPaddingTop(), this.owner.parentView.getPaddingRight(), this.owner.keyboardHeight);

        // Anchored to the parent view's window with BOTTOM gravity and zero offsets, so it
        // occupies the space reserved just above.
        this.owner.popup.showAtLocation(this.owner.parentView, Gravity.BOTTOM, 0, 0);

        if (ThemeSettings.isLightTheme(this.owner.activity)) {
            this.owner.emojiButton.setImageResource(R.drawable.chat_emoji_keyboard);
        } else {
            this.owner.emojiButton.setImageResource(R.drawable.chat_emoji_keyboard_dark);
        }
    }
}
