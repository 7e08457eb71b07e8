/*
 * Builds the header row of a ListSection. The constructor hides the title for the "tk_search" type
 * only, and bind hides the top spacer at position 0 and sets the section title.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private View topV;

    SectionHeaderViewHolder(View v, String type) {
        super(v);

        titleView = (TextView) v.findViewById(R.id.title);

        topV = v.findViewById(R.id.top);
        // A switch on a String throws NullPointerException when type is null, so callers must pass
        // a non-null type.
        switch (type) {
            case "tk_search":
                titleView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public final void bind(int atposition, ListSection mSection) {
        if (atposition == 0) {
            topV.setVisibility(View.GONE);
        } else {
            topV.setVisibility(View.VISIBLE);
        }
        titleView.setText(mSection.getTitle());
    }

}
