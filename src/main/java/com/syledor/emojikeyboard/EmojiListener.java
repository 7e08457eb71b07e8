package com.syledor.emojikeyboard;

/**
 * Told which emoji the user picked on the emoji keyboard.
 */
public interface EmojiListener {
    /** code: the emoji's code, e.g. "1f600" (its code point in hex). */
    void onEmojiSelected(String code);
}
