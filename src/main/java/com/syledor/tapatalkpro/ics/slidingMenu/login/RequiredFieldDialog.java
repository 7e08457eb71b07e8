/*
 * Parses a choice field's options string into ordered key and title items, shows them in a list
 * dialog preselected from the field's current keys, and on OK writes the selection back. show()
 * builds the list adapter with this dialog and the preselection. apply() then reads the selection
 * from multiChoice, selectedIndex and selectedItems, so these must hold the user's picks before OK
 * is pressed. labelsOf() reuses the option parsing without a dialog to turn stored keys into
 * display text.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user pick the value of a choice field of the register form: one option ("drop",
 * "radio") or several ("cbox"). OK stores the chosen keys in field.prefetchValue (several joined
 * with commas) and shows their labels in the form's text view.
 */
public class RequiredFieldDialog {
    Activity activity;
    boolean multiChoice;
    /**
     * -1 means nothing is chosen; apply() then matches no item and stores an empty string.
     */
    int selectedIndex = -1;
    ArrayList<Integer> selectedItems = new ArrayList<Integer>();

    private final CustomRegisterField field;
    private final TextView valueView;
    final ArrayList<ChoiceItem> items = new ArrayList<ChoiceItem>();
    private AlertDialog dialog;

    public RequiredFieldDialog(Activity activity, CustomRegisterField field, TextView valueView) {
        this.activity = activity;
        this.field = field;
        this.valueView = valueView;
        if (!StringUtil.isEmpty(field.options)) {
            // Kept in the order the forum lists them.
            for (String option : field.options.split("\\|")) {
                // Each option is key=label, so "m=Male|f=Female" gives m/Male and f/Female, while
                // a bare "x" uses x as both. An option with an empty key, like "=Foo" or the empty
                // piece between "||", is skipped.
                String[] parts = option.split("=");
                if (parts.length == 0 || StringUtil.isEmpty(parts[0])) {
                    continue;
                }
                ChoiceItem item = new ChoiceItem(this);
                item.value = parts[0];
                item.title = parts.length > 1 ? parts[1] : parts[0];
                items.add(item);
            }
        }
    }

    public void show() {
        // These are the stored keys, e.g. "m,o"; an empty value gives no preselection.
        List<String> current = StringUtil.isEmpty(field.prefetchValue)
                ? new ArrayList<String>() : Arrays.asList(field.prefetchValue.split(","));
        RequiredFieldChoiceAdapter adapter;
        if (field.isMultiChoice()) {
            ArrayList<Integer> selected = new ArrayList<Integer>();
            for (int i = 0; i < items.size(); i++) {
                if (current.contains(items.get(i).value)) {
                    selected.add(i);
                }
            }
            adapter = new RequiredFieldChoiceAdapter(this, items, selected);
        } else {
            // Single choice preselects only the first item whose key is stored; with no match, -1
            // leaves every row unchecked.
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                if (current.contains(items.get(i).value)) {
                    index = i;
                    break;
                }
            }
            adapter = new RequiredFieldChoiceAdapter(this, items, index);
        }
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(field.name)
                .setView(list)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        apply();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }

    /**
     * Null until show() has run.
     */
    AlertDialog getDialog() {
        return dialog;
    }

    /** Writes the selection into the field and the form. */
    void apply() {
        StringBuilder keys = new StringBuilder();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // Keys and labels come out in option order. For example, items m/Male, f/Female,
            // o/Other with selectedItems [2, 0] give keys "m,o" and labels "Male, Other".
            boolean chosen = multiChoice ? selectedItems.contains(i) : selectedIndex == i;
            if (chosen) {
                if (keys.length() > 0) {
                    keys.append(',');
                    labels.append(", ");
                }
                keys.append(items.get(i).value);
                labels.append(items.get(i).title);
            }
        }
        field.prefetchValue = keys.toString();
        // The view may be null, as labelsOf builds its dialog with none; the key is still stored
        // in the field.
        if (valueView != null) {
            valueView.setText(labels.toString());
        }
    }

    /** The labels of the keys a field holds, for showing its current value. */
    static String labelsOf(Activity activity, CustomRegisterField field) {
        RequiredFieldDialog d = new RequiredFieldDialog(activity, field, null);
        d.multiChoice = field.isMultiChoice();
        List<String> current = StringUtil.isEmpty(field.prefetchValue)
                ? new ArrayList<String>() : Arrays.asList(field.prefetchValue.split(","));
        StringBuilder labels = new StringBuilder();
        // Stored keys that match no option are dropped, and labels follow option order, not the
        // order of the stored keys.
        for (ChoiceItem item : d.items) {
            if (current.contains(item.value)) {
                if (labels.length() > 0) {
                    labels.append(", ");
                }
                labels.append(item.title);
            }
        }
        return labels.toString();
    }
}
