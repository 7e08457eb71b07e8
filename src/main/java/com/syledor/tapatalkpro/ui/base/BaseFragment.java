package com.syledor.tapatalkpro.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tools.base.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's fragments: subscribes to the default EventBus from onCreate to onDestroy
 * (override onEventMainThread to receive BusEvents on the main thread).
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Sets up the host's action bar for this page (title, up button). Subclasses override it. */
    public void initActionBar(com.syledor.tools.base.BaseActivity activity) {
    }

    /** Receives every BusEvent posted while this fragment exists. Subclasses override it. */
    public void onEventMainThread(BusEvent event) {
    }

    /** The host has set up its action bar; a fragment sets its title and items here. */
    public void onActionBarHostReady(BaseActivity host) {
    }

    /** Whether the host's sliding menu may be opened by a swipe while this fragment shows. */
    public boolean canSlide() {
        return true;
    }

    /** Whether the host's menu button may open the sliding menu while this fragment shows. */
    public boolean canShowMenu() {
        return true;
    }
}
