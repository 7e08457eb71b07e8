/*
 * Sets up the layout and toolbar before reading the thread, so the action bar already exists when
 * its title is set.
 */
package com.syledor.tapatalkpro.chat;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.braunster.chatsdk.dao.BThread;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/** A chat room's screen, opened with its thread in the "bthread" extra; shows the room's name. */
public class ChatRoomChatActivity extends BaseActivity {

    BThread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_room_layout);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        thread = (BThread) getIntent().getSerializableExtra("bthread");
        // A missing extra leaves thread null, so both the action bar and the title view show an
        // empty name.
        String name = thread == null ? "" : thread.getName();
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(name);
        ((TextView) findViewById(R.id.title)).setText(name);
    }
}
