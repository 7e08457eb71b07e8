package com.syledor.tapatalkpro.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.syledor.tools.base.BaseActivity;

/** The settings screen the home menu opens, by its "channel" extra (shown as the title). */
public class SettingsActivity extends BaseActivity {

    String channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channel = getIntent().getStringExtra("channel");
        TextView title = new TextView(this);
        title.setText(channel);
        setContentView(title);
    }
}
