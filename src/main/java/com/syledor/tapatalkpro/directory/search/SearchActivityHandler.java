/*
 * Debounces typing. Each text change posts a message 200 ms later, and the search runs only if no
 * change came in since. Changes at t=0 and t=150 give messages at 200 (delta 50, skipped) and 350
 * (delta 200, searched).
 */
package com.syledor.tapatalkpro.directory.search;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class SearchActivityHandler extends Handler
{
    private WeakReference<TKSearchContainerActivity> activityRef;
    
    SearchActivityHandler(TKSearchContainerActivity activity)
    {
        activityRef = new WeakReference<>(activity);
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (activityRef == null || activityRef.get() == null) {return;}
        // delay 200ms search
        long delta = System.currentTimeMillis() - activityRef.get().lastTextChangeTime;
        if (delta < 200) {return;}
        if (activityRef.get().currentFragment instanceof SearchListFragment)
        {
            SearchListFragment basePage = (SearchListFragment) activityRef.get().currentFragment;
            basePage.performSearch(activityRef.get().searchText);
        }
    }
}
