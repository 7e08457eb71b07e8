package com.syledor.tapatalkpro.ui.base;

/**
 * Base of the fragments that show a list (search, explore, thread pages). Each builds and owns
 * its own list view; the event-bus subscription comes from BaseFragment.
 */
public class BaseListFragment extends BaseFragment {
}
