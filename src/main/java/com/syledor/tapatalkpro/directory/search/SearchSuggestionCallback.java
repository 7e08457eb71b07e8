/*
 * Passes tag suggestions to every search page of a SearchListFragment. It holds that fragment
 * weakly and ignores results once the fragment is gone or detached.
 */
package com.syledor.tapatalkpro.directory.search;

import com.syledor.tapatalkpro.action.TagSuggestionListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class SearchSuggestionCallback implements TagSuggestionListener
{
    private WeakReference<SearchListFragment> fragmentRef;
    
    SearchSuggestionCallback(SearchListFragment fragment)
    {
        fragmentRef = new WeakReference<>(fragment);
    }
    
    @Override
    public final void onSuggestionsLoaded(String query, ArrayList<String> result)
    {
        if (fragmentRef == null || fragmentRef.get() == null || fragmentRef.get().isDetached()) {return;}
        // Drops empty lists and suggestions for a keyword other than the one now typed.
        if (result != null && result.size() != 0 && fragmentRef.get().keyword.equals(query))
        {
            // Keeps at most the first three suggestions; the sublist is a view backed by the
            // result list.
            List<String> list = result.subList(0, Math.min(result.size(), 3));
            if (fragmentRef.get().fragments != null)
            {
                for (BaseSearchFragment fragment: fragmentRef.get().fragments)
                {
                    fragment.showSuggestions(list);
                }
            }
        }
    }
}
