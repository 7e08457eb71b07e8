/*
 * Shows the tab names from the intent's serialized tab list as a plain list with one line per tab,
 * built in code with no layout resource.
 */
package com.syledor.tapatalkpro.activity.forum.tab;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syledor.tools.base.BaseActivity;

import java.util.ArrayList;

/** Lists a forum's home tabs ("customtablist" extra, for "tapatalk_forum_id"). */
public class CustomizationTabsActivity extends BaseActivity {
    ListView listView;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so the extra must be an ArrayList of CustomizationTabBean; when
        // it is absent the list simply stays empty.
        ArrayList<CustomizationTabBean> tabs = (ArrayList<CustomizationTabBean>) getIntent()
                .getSerializableExtra("customtablist");
        ArrayList<String> names = new ArrayList<>();
        if (tabs != null) {
            for (CustomizationTabBean tab : tabs) {
                names.add(tab.getTabName());
            }
        }
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(listView);
    }
}
