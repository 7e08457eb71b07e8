package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

/** The app's switch row of the preference screens (the master push switch). */
public class CustomSwitchPreference extends SwitchPreference {

    public CustomSwitchPreference(Context context) {
        super(context);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
