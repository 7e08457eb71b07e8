/*
 * Passes the quoted-message response for reply (action 1) or forward (action 2) to
 * PmListFragment.handleMessageResponse, and drops it if the fragment was collected or detached.
 */
package com.syledor.tapatalkpro.forum.pm;

import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.ForumRequestCallback;

import java.lang.ref.WeakReference;

final class PmResponseCallback extends ForumRequestCallback {
	/**
	 * Held weakly so a pending request does not keep the fragment alive.
	 */
	WeakReference<PmListFragment> pageCallback;
	int action;

	PmResponseCallback(PmListFragment fragment, int itemAction) {
		pageCallback = new WeakReference<PmListFragment>(fragment);
		action = itemAction;
	}

	@Override
	public void onResponse(final EngineResponse response) {
		if (pageCallback != null && pageCallback.get() != null
				&& !pageCallback.get().isDetached()) {
			final PmListFragment fragment = pageCallback.get();
			switch (action) {
			case 1:
				PmListFragment.handleMessageResponse(fragment, response, 4);
				break;
			case 2:
				PmListFragment.handleMessageResponse(fragment, response, 2);
				break;
			default:
				break;
			}
		}
	}

}
