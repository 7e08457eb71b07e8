/*
 * Collects and sends a message to a forum conversation through ConversationAction, either starting
 * a new one with recipients and subject or replying to an existing id. onCreate resolves the forum
 * from the shared manager and blocks the screen with a non-cancelable dialog when sending is
 * impossible. The send menu item calls send, which validates the fields, turns on the sending flag
 * and progress view, and hands the outcome to sent or failed; the flag also stops a second send
 * and the discard prompt while a request is out.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.forumpm.ConversationAction;
import com.syledor.tapatalkpro.action.forumpm.ForumPmReplyListener;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The composer of a forum's conversations: a new conversation (extra is_newConversation, with
 * recipients, subject and message) or a reply to conv_id. Extras: tapatalk_forum_id, and
 * optionally the message already typed (EXTRA_CONTENT) and the recipients (EXTRA_RECIPIENTS). A sent
 * message ends the screen with RESULT_OK.
 */
public class CreateOrReplyConversationActivity extends BaseActivity {

    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_RECIPIENTS = "recipients";
    /**
     * Menu id of the send action, matched in onOptionsItemSelected.
     */
    static final int MENU_SEND = 1;

    ForumStatus forumStatus;
    boolean newConversation;
    String convId;
    EditText recipientsView;
    EditText subjectView;
    EditText bodyView;
    View progressView;
    /**
     * True from a validated send until its callback; it blocks a second send and the discard
     * prompt.
     */
    boolean sending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_conversation);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        // A missing extra looks up id 0; a null result leads to the blocking dialog below.
        forumStatus = ConversationManager.getInstance().getForumStatus(getIntent().getIntExtra("tapatalk_forum_id", 0));
        newConversation = getIntent().getBooleanExtra("is_newConversation", false);
        convId = getIntent().getStringExtra("conv_id");
        recipientsView = (EditText) findViewById(R.id.conversation_recipients);
        subjectView = (EditText) findViewById(R.id.conversation_subject);
        bodyView = (EditText) findViewById(R.id.conversation_body);
        progressView = findViewById(R.id.progress);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(newConversation ? R.string.conversation_new : R.string.conversation_reply);
        }
        // A reply needs only the body, so the recipient and subject fields are hidden.
        if (!newConversation) {
            recipientsView.setVisibility(View.GONE);
            subjectView.setVisibility(View.GONE);
        }
        // Recipients are filled in even for a reply, where the field stays hidden and send does
        // not read it.
        if (getIntent().hasExtra(EXTRA_RECIPIENTS)) {
            recipientsView.setText(getIntent().getStringExtra(EXTRA_RECIPIENTS));
        }
        if (getIntent().hasExtra(EXTRA_CONTENT)) {
            bodyView.setText(getIntent().getStringExtra(EXTRA_CONTENT));
        }
        // Without a logged-in forum nothing can be sent: the only way on is back.
        if (forumStatus == null || !forumStatus.isLogin() || (!newConversation && convId == null)) {
            // Not cancelable, so OK, which finishes the screen, is the only way out.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.conversation_login_required)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new FinishClickListener(this))
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SEND, 0, R.string.conversation_send).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SEND) {
            send();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Leaving with a typed message asks first: discard finishes, keep writing does nothing. */
    @Override
    public void onBackPressed() {
        // A whitespace-only body leaves without asking; during a send the prompt is skipped and
        // back behaves normally.
        if (bodyView.getText().toString().trim().length() > 0 && !sending) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.conversation_discard)
                    .setPositiveButton(R.string.conversation_discard_yes, new FinishClickListener(this))
                    .setNegativeButton(R.string.conversation_discard_no, new DismissClickListener(this))
                    .show();
            return;
        }
        super.onBackPressed();
    }

    void send() {
        // Drops taps while a send is out and does nothing without a forum.
        if (sending || forumStatus == null) {
            return;
        }
        String body = bodyView.getText().toString().trim();
        ConversationAction action = new ConversationAction(this, forumStatus);
        if (newConversation) {
            List<String> names = new ArrayList<String>();
            // Recipients are comma-separated; each name is trimmed and empty ones dropped, so "a,
            // ,b," yields [a, b].
            for (String name : recipientsView.getText().toString().split(",")) {
                if (name.trim().length() > 0) {
                    names.add(name.trim());
                }
            }
            String subject = subjectView.getText().toString().trim();
            // All three fields are required for a new conversation; on a miss nothing is sent and
            // the sending flag stays off, leaving the form usable.
            if (names.isEmpty() || subject.length() == 0 || body.length() == 0) {
                Toast.makeText(this, R.string.conversation_fields_required, Toast.LENGTH_SHORT).show();
                return;
            }
            setSending(true);
            action.newConversation(names, subject, body, new ConversationAction.NewConversationListener() {
                @Override
                public void onConversationCreated(String newConvId) {
                    sent();
                }

                @Override
                public void onCreateFailed(String error) {
                    failed(error);
                }
            });
        } else {
            // An empty reply is rejected the same way, before any request or progress.
            if (body.length() == 0) {
                Toast.makeText(this, R.string.conversation_empty_reply, Toast.LENGTH_SHORT).show();
                return;
            }
            setSending(true);
            // The reply's map is read through ApiResponse: only a result of true counts as sent,
            // otherwise result_text, defaulting to empty, goes to failed, which then shows the
            // generic message.
            action.reply(convId, body, new ForumPmReplyListener() {
                @Override
                public void onReplyResult(HashMap result) {
                    ApiResponse response = new ApiResponse(result);
                    if (response.matches("result", true)) {
                        sent();
                    } else {
                        failed(response.getString("result_text", ""));
                    }
                }

                @Override
                public void onReplyError(String error) {
                    failed(error);
                }
            });
        }
    }

    private void setSending(boolean sending) {
        this.sending = sending;
        progressView.setVisibility(sending ? View.VISIBLE : View.GONE);
    }

    private void sent() {
        setSending(false);
        // RESULT_OK lets the caller know a message went out before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    /** The message stays; the dialog's button only closes it. */
    private void failed(String error) {
        setSending(false);
        // No dialog is shown on an activity that is already closing.
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(error == null || error.length() == 0 ? getString(R.string.no_pm_or_conv) : error)
                .setPositiveButton(android.R.string.ok, new DismissClickListener(this))
                .show();
    }

    /**
     * Dialog button listener that finishes the owning activity, whichever button index is passed.
     */
    static final class FinishClickListener
        implements DialogInterface.OnClickListener
    {
        /**
         * Held so the click can finish this screen.
         */
        final CreateOrReplyConversationActivity activity;

        FinishClickListener(CreateOrReplyConversationActivity activity)
        {
            this.activity = activity;
        }

        /**
         * The button index is ignored; this serves the OK of the blocking dialog and the discard
         * choice.
         */
        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
            this.activity.finish();
        }
    }

    /**
     * Dialog click listener that ignores every click and keeps no reference to the activity.
     */
    static final class DismissClickListener
        implements DialogInterface.OnClickListener
    {
        DismissClickListener(CreateOrReplyConversationActivity activity)
        {
        }

        /**
         * Does nothing: an AlertDialog button dismisses the dialog by itself, so the typed text
         * and the screen stay as they were.
         */
        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
        }
    }
}
