package com.syledor.tools;

import android.support.v4.app.Fragment;

/** An activity that tells which fragment is current. */
public interface FragmentProvider {
    Fragment getFragment();
}
