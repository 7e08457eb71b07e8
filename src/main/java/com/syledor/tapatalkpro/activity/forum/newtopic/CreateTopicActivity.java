/*
 * Builds a compose screen in code and sends the new topic to the forum. onCreate resolves the
 * forum status from "tapatalk_forum_id" and adds a subforum spinner only when no "subforum_id"
 * extra is given. post reads the target, subject and body, blocks a second send with the posting
 * flag, and calls new_topic through TapatalkEngine with this activity as listener.
 * onEngineResponse clears the flag, then either returns the result to the caller or shows the
 * server's message in a toast.
 */
package com.syledor.tapatalkpro.activity.forum.newtopic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.syledor.tapatalkpro.activity.forum.ForumListFragment;
import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.tapatalk.chalkbucketcomforums.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts a topic on a forum (new_topic). The subforum comes with "subforum_id", or, for a topic
 * started from the forum home ("newtopicFromHome"), is picked from the forum's cached subforums.
 * On success the screen finishes with RESULT_OK, "subforumId" and the new topic's id.
 */
public class CreateTopicActivity extends BaseActivity implements ForumPageActivity, EngineResponseListener {
    ForumStatus forumStatus;
    public Spinner subforumPicker;
    public EditText subjectView;
    public EditText bodyView;
    public Button postButton;
    /**
     * Runs parallel to the spinner's names: picker position i is subforums.get(i), which
     * getTargetSubforumId relies on.
     */
    private final List<Subforum> subforums = new ArrayList<>();
    /**
     * Fixed target from the intent; when it is null, the spinner chooses the target instead.
     */
    private String subforumId;
    /**
     * Set while a new_topic call is out, so repeated taps on submit send only one request until
     * the reply arrives.
     */
    private boolean posting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forumStatus = ConversationManager.getInstance().getForumStatus(getIntent().getIntExtra("tapatalk_forum_id", 0));
        if (forumStatus == null) {
            finish();
            return;
        }
        subforumId = getIntent().getStringExtra("subforum_id");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView forumName = new TextView(this);
        // When the "forumname" extra is present it replaces the forum's own name, even if its
        // value is null.
        forumName.setText(getIntent().hasExtra("forumname") ? getIntent().getStringExtra("forumname")
                : forumStatus.tapatalkForum.getName());
        layout.addView(forumName);
        if (subforumId == null) {
            subforumPicker = new Spinner(this);
            ArrayList<String> names = new ArrayList<>();
            // The picker is filled from the locally cached subforums of this forum. An empty cache
            // leaves an empty spinner, and posting is then refused because no target can be
            // chosen.
            for (Subforum s : FollowCache.getSubforumDao().getSubforums(forumStatus.getForumId())) {
                subforums.add(s);
                names.add(s.getName());
            }
            subforumPicker.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
            layout.addView(subforumPicker);
        }
        subjectView = new EditText(this);
        bodyView = new EditText(this);
        postButton = new Button(this);
        postButton.setText(R.string.submit);
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
        layout.addView(subjectView);
        layout.addView(bodyView);
        layout.addView(postButton);
        setContentView(layout);
    }

    /** The subforum the topic goes to, or null when none is chosen. */
    String getTargetSubforumId() {
        if (subforumId != null) {
            return subforumId;
        }
        // getSelectedItemPosition gives -1 when nothing is selected. For example, with 3 cached
        // subforums, index 1 yields the second one's id, while -1 or 3 yields null.
        int index = subforumPicker == null ? -1 : subforumPicker.getSelectedItemPosition();
        return index < 0 || index >= subforums.size() ? null : subforums.get(index).getSubforumId();
    }

    void post() {
        String target = getTargetSubforumId();
        String subject = subjectView.getText().toString().trim();
        String body = bodyView.getText().toString().trim();
        // Nothing is sent while a request is pending, with no target, or when the subject or body
        // is empty after trimming.
        if (posting || target == null || subject.isEmpty() || body.isEmpty()) {
            return;
        }
        posting = true;
        List<Object> params = new ArrayList<>();
        params.add(target);
        // Subject and body follow the target id as UTF-8 byte arrays.
        params.add(subject.getBytes(StandardCharsets.UTF_8));
        params.add(body.getBytes(StandardCharsets.UTF_8));
        new TapatalkEngine(this, forumStatus, this).call("new_topic", params);
    }

    @Override
    public void onEngineResponse(EngineResponse response) {
        // Cleared first so that after a failure the user can submit again.
        posting = false;
        Object reply = response.getResponse();
        if (response.isSuccess() && reply instanceof Map && ForumListFragment.asBoolean(((Map) reply).get("result"))) {
            Intent data = new Intent();
            // The target is read again here, so with the spinner it reflects the selection at the
            // time of the reply.
            data.putExtra("subforumId", getTargetSubforumId());
            data.putExtra("topicid", ForumListFragment.asString(((Map) reply).get("topic_id")));
            setResult(RESULT_OK, data);
            finish();
        } else {
            // A map reply reports its own result_text; any other reply shows the engine's error
            // message.
            String message = reply instanceof Map ? ForumListFragment.asString(((Map) reply).get("result_text"))
                    : response.getErrorMessage();
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public ForumStatus getForumStatus() {
        return forumStatus;
    }

    @Override
    public void showProgress() {
    }
}
