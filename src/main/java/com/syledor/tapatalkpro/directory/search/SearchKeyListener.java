package com.syledor.tapatalkpro.directory.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.syledor.tapatalkpro.util.StringUtil;

import java.lang.ref.WeakReference;

final class SearchKeyListener implements View.OnKeyListener
{
    private WeakReference<TKSearchContainerActivity> activityRef;
    
    SearchKeyListener(TKSearchContainerActivity activity)
    {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // With no live activity, the key is consumed so nothing else reacts to it.
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing())
        {
            return true;
        }
        switch (keyCode)
        {
            // Enter and the search key both submit the current text on key-down, hide the keyboard
            // and drop focus. Returning false still lets the view handle the key.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_SEARCH:
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                {
                    return false;
                }
                activityRef.get().submitSearch(activityRef.get().searchEditText.getText().toString());
                StringUtil.hideSoftKeyboard((Context) activityRef.get(), activityRef.get().searchEditText);
                activityRef.get().searchEditText.clearFocus();
                return false;
        }
        return false;
    }
}
