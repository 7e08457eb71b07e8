/*
 * Applies the filtered followed forums from SearchRunnable on the thread that created the handler,
 * which is the thread that ran SearchResultFragment.onActivityCreated. Each message carries a
 * SparseArray with the search key at index 0 and the list of matching forums at index 1.
 */
package com.syledor.tapatalkpro.directory.search;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

final class SearchResultHandler extends Handler {

    private WeakReference<SearchResultFragment> fragmentRef;

    SearchResultHandler(SearchResultFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {
        if (fragmentRef != null && fragmentRef.get() != null) {
            if (!fragmentRef.get().isDetached() && msg.obj instanceof SparseArray<?>) {
                try {
                    SparseArray<Object> data = (SparseArray<Object>) msg.obj;
                    final String key = (String) data.get(0);
                    // A list built for an older key is dropped, so only the latest search fills
                    // the followed-forums group.
                    if (fragmentRef.get().query.equals(key)) {
                        ArrayList<TapatalkForum> myforums = (ArrayList<TapatalkForum>) data.get(1);
                        fragmentRef.get().adapter.setMyForums(myforums);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

}
