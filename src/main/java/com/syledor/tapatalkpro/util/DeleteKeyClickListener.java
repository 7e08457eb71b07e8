/*
 * Click handler for the popup's delete key. It injects a synthetic key event with key code 67 into
 * the owner's edit text, which processes it like typed input.
 */
package com.syledor.tapatalkpro.util;

import android.view.KeyEvent;
import android.view.View;

final class DeleteKeyClickListener implements View.OnClickListener {
    final EmojiPopup owner;

    DeleteKeyClickListener(EmojiPopup emojiPopup) {
        this.owner = emojiPopup;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent deleteAction = new KeyEvent(0, 0, 0, 67, 0, 0, 0, 0, 6);
        this.owner.editText.dispatchKeyEvent(deleteAction);
    }
}
