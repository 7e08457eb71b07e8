/*
 * A horizontal box holding a single-line search field and a reset button. Each text change goes to
 * the SearchBoxListener and each reset tap to the SearchListener. Either listener may be null, in
 * which case the event is dropped.
 */
package com.syledor.tapatalkpro.view.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/** A search box: a text field and a reset button, each reporting to its listener. */
public class SearchBoxView extends LinearLayout {

    /**
     * Built in code; getSearchEditText exposes it to callers.
     */
    private final EditText editText;
    private SearchBoxListener boxListener;
    private SearchListener searchListener;

    public SearchBoxView(Context context) {
        this(context, null);
    }

    public SearchBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // The keyboard's action key shows as search; handling that action is left to whoever gets
        // the field.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ImageButton reset = new ImageButton(context);
        // Width 0 with weight 1 lets the field take all the room the reset button leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(reset);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including text put in by setExpandedText.
                if (boxListener != null) boxListener.afterTextChanged(s);
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button clears nothing itself; the search listener decides what a reset does.
                if (searchListener != null) searchListener.onReset();
            }
        });
    }

    public EditText getSearchEditText() {
        return editText;
    }

    /** Puts the text into the field, cursor at its end. */
    public void setExpandedText(String text) {
        editText.setText(text);
        // Runs after setText so the cursor lands after the new text; for empty text it sits at 0.
        editText.setSelection(editText.length());
    }

    public void setSearchBoxListener(SearchBoxListener listener) {
        this.boxListener = listener;
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }
}
