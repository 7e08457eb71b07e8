/*
 * onCreate fills two parallel lists, names and emails, from the contacts provider's e-mail rows
 * and shows one "name <email>" line per entry. A tapped position indexes emails directly, so both
 * lists must keep the same length and order. invite opens a mailto SENDTO intent whose subject
 * names the app.
 */
package com.syledor.tapatalkpro.email_invate;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syledor.tools.base.BaseActivity;

import java.util.ArrayList;

/**
 * The device's contacts that have an e-mail address; tapping one prepares an invitation mail to
 * that address in the user's mail app.
 */
public class EmailContactListActivity extends BaseActivity {

    final ArrayList<String> names = new ArrayList<String>();
    final ArrayList<String> emails = new ArrayList<String>();
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        // Must run before the rows are built, since rows are made from the filled lists.
        loadContacts();
        ArrayList<String> rows = new ArrayList<String>();
        for (int i = 0; i < emails.size(); i++) {
            rows.add(names.get(i) + " <" + emails.get(i) + ">");
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                invite(emails.get(position));
            }
        });
    }

    void loadContacts() {
        Cursor c = null;
        try {
            // Queries e-mail data rows sorted by display name, so a contact with two addresses
            // yields two lines.
            c = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Email.ADDRESS},
                    null, null, ContactsContract.Contacts.DISPLAY_NAME);
            while (c != null && c.moveToNext()) {
                String email = c.getString(1);
                // Skips null or empty addresses and any already listed. Two rows with the same
                // address for "Ann" give one entry. contains is a linear scan per row.
                if (email == null || email.length() == 0 || emails.contains(email)) continue;
                // When the display name is null, the address itself is used as the name, so the
                // row reads "a@x <a@x>".
                names.add(c.getString(0) == null ? email : c.getString(0));
                emails.add(email);
            }
        } catch (Exception e) {
            // no contacts provider or no permission: an empty list
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            if (c != null) c.close();
        }
    }

    void invite(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // Subject is "Join me on " followed by the app's name string; no body is set.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Join me on " + getString(com.tapatalk.chalkbucketcomforums.R.string.app_name));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // no mail app
        }
    }
}
