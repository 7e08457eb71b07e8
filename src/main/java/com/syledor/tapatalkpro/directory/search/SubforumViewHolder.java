/*
 * Holds a subforum row's view and its name and description text views, found once by id when the
 * holder is made.
 */
package com.syledor.tapatalkpro.directory.search;

import android.view.View;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

final class SubforumViewHolder
{
    public View itemView;
    
    public TextView subforumName;
    
    public TextView description;
    
    SubforumViewHolder(View view)
    {
        this.itemView = view;
        // A layout without either id leaves that field null.
        this.subforumName = (TextView) view.findViewById(R.id.subforum_name);
        this.description = (TextView) view.findViewById(R.id.description);
    }
}
