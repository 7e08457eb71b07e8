package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that, once setThisAdapter was called, also asks that adapter for a child
 * count each time it draws.
 */
public class CustomExpanableListView extends ExpandableListView {

	private int groupIndex = -1;
	private BaseExpandableListAdapter adapter;

	public CustomExpanableListView(Context context, AttributeSet attrs) {

		this(context, attrs, android.R.attr.expandableListViewStyle);

	}


	public CustomExpanableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Without setThisAdapter, the list draws normally.
		if(adapter == null){
			super.dispatchDraw(canvas);
			return ;
		}
		// With an adapter set, children are drawn and the child count is queried
		super.dispatchDraw(canvas);
		adapter.getChildrenCount(groupIndex);
	}
	
	/**
	 * Set the adapter through this method so dispatchDraw and the list share the same adapter.
	 */
	public void setThisAdapter(BaseExpandableListAdapter adapter){
		this.adapter = adapter;
		this.setAdapter(adapter);
	}
}
