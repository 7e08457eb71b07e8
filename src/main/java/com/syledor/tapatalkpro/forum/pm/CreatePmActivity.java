/*
 * Builds a compose screen in code, with recipient, subject and body fields under a toolbar, and
 * pre-fills it from the answered message for the chosen action. onCreate resolves the forum first
 * and leaves if none is found; fill then uses the action and message read from the extras. The
 * send item calls send, which checks the input, blocks repeat sends with the sending flag and
 * passes the reply to onSent. onSent either closes the screen as a success or shows the server's
 * error text.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.forumpm.PmActionHandler;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.forum.ForumRequestCallback;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.HashMap;

/**
 * Writes and sends a private message (create_message). Extras: "tapatalk_forum_id", "action"
 * (6 new, 1 quote reply, 4 reply, 3 reply to all, 2 forward), "pm" (the message answered) and
 * "text" (body to start with). On success the sent box is told to refresh ("refresh_outbox") and
 * the result is RESULT_OK.
 */
public class CreatePmActivity extends BaseActivity {

    /**
     * Item id of the send action, added in onCreateOptionsMenu and matched in
     * onOptionsItemSelected.
     */
    static final int MENU_SEND = 1;

    ForumStatus forumStatus;
    PrivateMessage pm;
    int action;
    EditText toEdit;
    EditText subjectEdit;
    EditText bodyEdit;
    /**
     * True while a send request is outstanding. It is set just before the request and cleared in
     * its callback, so further taps on Send are ignored until the reply arrives.
     */
    boolean sending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that the views built below use it.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        // The forum status comes from ConversationManager by id, which is 0 when the extra is
        // missing. With no status the screen closes at once, and return keeps the rest of onCreate
        // from running.
        forumStatus = ConversationManager.getInstance().getForumStatus(getIntent().getIntExtra("tapatalk_forum_id", 0));
        if (forumStatus == null) {
            finish();
            return;
        }
        // Without an action extra the screen composes a new message, so fill leaves the recipients
        // and subject empty.
        action = getIntent().getIntExtra("action", PmActionHandler.COMPOSE_NEW);
        pm = (PrivateMessage) getIntent().getSerializableExtra("pm");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar);
        toEdit = field(root, R.string.createpm_to, InputType.TYPE_CLASS_TEXT);
        subjectEdit = field(root, R.string.createpm_subject, InputType.TYPE_CLASS_TEXT);
        bodyEdit = field(root, R.string.createpm_body, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setContentView(root);
        initToolbar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.createpm_title);
        }
        // fill runs only after all three fields exist, because it writes into each of them.
        fill(getIntent().getStringExtra("text"));
    }

    /**
     * Adds a full-width, wrap-height EditText with the given hint and input type to root and
     * returns it.
     */
    private EditText field(LinearLayout root, int hint, int inputType) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setInputType(inputType);
        root.addView(edit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    /** Recipients, subject and body of the action, from the message answered. */
    void fill(String text) {
        // A null starting text becomes empty, so the concatenations below never produce the word
        // null.
        String body = text == null ? "" : text;
        // Only answers and forwards that have a message to answer are pre-filled; a new message
        // keeps just the starting text.
        if (pm != null && action != PmActionHandler.COMPOSE_NEW) {
            String subject = pm.getMsgSubject() == null ? "" : pm.getMsgSubject();
            // The message's own quote text is used when it has one. Otherwise a BBCode quote is
            // built from the sender and body: sender ann with body hi gives [quote=ann]hi[/quote]
            // followed by a newline.
            String quote = pm.getQuoteText() != null ? pm.getQuoteText()
                    : "[quote=" + pm.getMsgFrom() + "]" + (pm.getTextBody() == null ? "" : pm.getTextBody()) + "[/quote]\n";
            if (action == PmActionHandler.COMPOSE_FORWARD) {
                // Forward adds the prefix even when the subject already has one, and leaves the
                // recipients empty.
                subjectEdit.setText("Fwd: " + subject);
                body = quote + body;
            } else {
                String re = getString(R.string.createpmactivity_re);
                // A quote subject from the message wins. Otherwise the reply prefix is added once:
                // with prefix re, the subject Hello becomes re plus Hello, while a subject already
                // starting with re is kept as it is.
                subjectEdit.setText(pm.getQuoteSubject() != null ? pm.getQuoteSubject()
                        : subject.startsWith(re) ? subject : re + subject);
                StringBuilder to = new StringBuilder(pm.getMsgFrom() == null ? "" : pm.getMsgFrom());
                // Reply to all appends each other recipient after the sender, skipping the current
                // user and the sender (case-insensitive). From ann to [me, bob, Ann] gives
                // ann,bob.
                if (action == PmActionHandler.COMPOSE_REPLY_ALL) {
                    for (String name : pm.getMsgTo()) {
                        if (!name.equalsIgnoreCase(forumStatus.getCurrentUserName()) && !name.equalsIgnoreCase(pm.getMsgFrom())) {
                            to.append(to.length() > 0 ? "," : "").append(name);
                        }
                    }
                }
                toEdit.setText(to.toString());
                // Quote reply and reply to all always quote the message. A plain reply quotes it
                // only when the message carries its own quote text.
                if (action == PmActionHandler.COMPOSE_QUOTE || action == PmActionHandler.COMPOSE_REPLY_ALL
                        || pm.getQuoteText() != null) {
                    body = quote + body;
                }
            }
        }
        bodyEdit.setText(body);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Send is always shown in the bar rather than in the overflow menu.
        menu.add(0, MENU_SEND, 0, R.string.createpm_send).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SEND) {
            send();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Sends the message unless a recipient or the body is missing (a toast says which). */
    void send() {
        if (sending) {
            return;
        }
        // Recipients are trimmed, so whitespace alone counts as no recipient. The body is checked
        // in trimmed form but sent exactly as typed.
        String to = toEdit.getText().toString().trim();
        String body = bodyEdit.getText().toString();
        if (to.length() == 0) {
            Toast.makeText(this, R.string.createpm_no_recipient, Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtil.isEmpty(body.trim())) {
            Toast.makeText(this, R.string.createpm_empty_body, Toast.LENGTH_LONG).show();
            return;
        }
        // Maps the screen's action to the server's: forward becomes 2, new becomes 0 and every
        // kind of reply becomes 1.
        int serverAction = action == PmActionHandler.COMPOSE_FORWARD ? 2 : action == PmActionHandler.COMPOSE_NEW ? 0 : 1;
        sending = true;
        new PmActionHandler(this, forumStatus).sendMessage(body, subjectEdit.getText().toString(), to, serverAction, pm,
                new ForumRequestCallback() {
                    @Override
                    public void onResponse(EngineResponse response) {
                        // The flag is cleared before onSent so that a failed send can be retried;
                        // on success onSent closes the screen.
                        sending = false;
                        onSent(response);
                    }
                });
    }

    void onSent(EngineResponse response) {
        Object answer = response.isSuccess() ? response.getResponse() : null;
        // Success is either a plain Boolean answer or a map whose result is TRUE. A failed
        // response leaves answer null, which counts as failure.
        boolean ok = answer instanceof Boolean ? (Boolean) answer
                : answer instanceof HashMap && Boolean.TRUE.equals(((HashMap<?, ?>) answer).get("result"));
        if (ok) {
            Toast.makeText(this, R.string.newpmsuccess, Toast.LENGTH_LONG).show();
            sendBroadcast(new Intent("refresh_outbox"));
            setResult(RESULT_OK);
            finish();
        } else {
            String message = getString(R.string.createpmactivity_updatepm_error);
            // The server's result_text bytes, decoded with the platform default charset, replace
            // the generic error message only when they give a non-empty string.
            if (answer instanceof HashMap && ((HashMap<?, ?>) answer).get("result_text") instanceof byte[]) {
                String text = new String((byte[]) ((HashMap<?, ?>) answer).get("result_text"));
                if (text.length() > 0) {
                    message = text;
                }
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }
}
