/*
 * Selectable text view whose text-selection action bar offers a share item and a second item that
 * only closes the bar. Sharing sends the selected substring as plain text through a chooser. A
 * long click shows the cursor and marks the view selected, then lets normal long-click handling go
 * on. The view also stores a FlagClickListener through a getter and setter.
 */
package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.tapatalk.chalkbucketcomforums.R;

public class ChatActionTextView extends TtfTypeTextView{
    ActionMode.Callback actionModeCallback;
    Context context;

    public ChatActionTextView(Context context, AttributeSet attrs) {

    	this(context, attrs, android.R.attr.textViewStyle);

    }


    public ChatActionTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs,defStyle);
        this.context = context;

        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                switch (item.getItemId()) {
                    // Ids 11 and 12 are the items added in onCreateActionMode. Any other id falls
                    // through, and the method returns false.
                    case 11:
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The shared text is cut from the view's text using the current selection
                        // bounds.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getText().toString().substring(getSelectionStart(),getSelectionEnd()));
                        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share)));
                        break;
                    case 12:
                        mode.finish();
                        break;
                }

                return false;
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                menu.add(0, 11, 0, context.getString(R.string.share)).setIcon(R.drawable.discussion_shareicon_dark).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                // Item 12, labelled with report_dialog_title, is handled in onActionItemClicked by
                // finishing the action mode.
                menu.add(0, 12, 0, context.getString(R.string.report_dialog_title)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // This clears only the field; the view keeps the reference it was given through
                // setCustomSelectionActionModeCallback.
                actionModeCallback = null;

            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

        };
        this.setCustomSelectionActionModeCallback(actionModeCallback);
        setTextIsSelectable(true);
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setCursorVisible(true);
                v.setSelected(true);
                // Returning false leaves the long click unconsumed, so the view's default
                // long-click handling, such as starting a selection, still runs.
                return false;
            }
        });
    }

    private FlagClickListener flagClickListener;

    public FlagClickListener getOnFlagClickListener() {
        return flagClickListener;
    }

    public void setOnFlagClickListener(FlagClickListener flagClickListener) {
        this.flagClickListener = flagClickListener;
    }
}
