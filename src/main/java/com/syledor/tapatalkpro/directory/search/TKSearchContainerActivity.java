package com.syledor.tapatalkpro.directory.search;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syledor.tools.base.BaseActivity;

/**
 * The search screen as the home screen opens it: the keyword to search ("queryKeyword"), the
 * kind of search a push or link asks for ("pushSearchType") and whether a link opened it
 * ("schemelink").
 */
public class TKSearchContainerActivity extends BaseActivity {

    String queryKeyword;
    String pushSearchType;
    boolean schemeLink;
    EditText searchBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryKeyword = getIntent().getStringExtra("queryKeyword");
        pushSearchType = getIntent().getStringExtra("pushSearchType");
        schemeLink = getIntent().getBooleanExtra("schemelink", false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(this);
        searchBox.setHint("Search");
        if (queryKeyword != null) searchBox.setText(queryKeyword);
        layout.addView(searchBox);
        setContentView(layout);
    }
}
