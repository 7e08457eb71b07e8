/*
 * Reacts to edits in the container's search field. It records when and what was typed, shows the
 * clear icon only for non-empty text, reports the change, and schedules the delayed search check
 * of SearchActivityHandler.
 */
package com.syledor.tapatalkpro.directory.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.syledor.tapatalkpro.util.StringUtil;

import java.lang.ref.WeakReference;

final class SearchTextWatcher implements TextWatcher
{
    private WeakReference<TKSearchContainerActivity> activityRef;
    
    SearchTextWatcher(TKSearchContainerActivity activity)
    {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing())
        {
            return;
        }
        // The timestamp is stored before the message is posted, so the handler measures 200 ms
        // from the latest edit.
        activityRef.get().lastTextChangeTime = System.currentTimeMillis();
        activityRef.get().searchText = s == null ? "" : s.toString();
        if (StringUtil.isEmpty(activityRef.get().searchText))
        {
            activityRef.get().clearIcon.setVisibility(View.GONE);
        }
        else
        {
            activityRef.get().clearIcon.setVisibility(View.VISIBLE);
        }
        activityRef.get().onSearchTextChanged(activityRef.get().searchText);
        // Posted on every edit; only the message that arrives 200 ms after the last edit actually
        // searches.
        activityRef.get().searchHandler.sendEmptyMessageDelayed(0, 200);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after){}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count){}
}
