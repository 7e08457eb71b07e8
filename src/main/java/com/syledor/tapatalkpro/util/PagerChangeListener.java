/*
 * Page listener set on the emoji tab indicator. Its only action is calling the adapter's refresh
 * whenever page 0 becomes selected; scroll and scroll-state events are ignored.
 */
package com.syledor.tapatalkpro.util;

import android.support.v4.view.ViewPager;

import com.syledor.emojikeyboard.EmojiPagerAdapter;

final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final EmojiPopup owner;
    final EmojiPagerAdapter adapter;

    PagerChangeListener(EmojiPopup emojiPopup, EmojiPagerAdapter adapter) {
        this.owner = emojiPopup;
        this.adapter = adapter;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        if(position == 0){
            this.adapter.refresh();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
