package com.syledor.tapatalkpro.ads;

import android.app.Activity;

import com.syledor.tapatalkpro.bean.ForumStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the interstitial ad SDK, which is not part of this build: it records which ad
 * units a forum would show and shows no ad.
 */
public class InterstitialAdHelper {
    private final Activity activity;
    private final List<String> requested = new ArrayList<>();

    public InterstitialAdHelper(Activity activity) {
        this.activity = activity;
    }

    /** Takes the forum's interstitial units; no ad is shown. */
    public void show(ForumStatus forumStatus, List<String> interstitials) {
        if (interstitials != null) {
            requested.addAll(interstitials);
        }
    }

    public List<String> getRequested() {
        return requested;
    }
}
