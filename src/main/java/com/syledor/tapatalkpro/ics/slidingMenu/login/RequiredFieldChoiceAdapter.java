/*
 * Backs RequiredFieldDialog's choice list. Each row shows a ChoiceItem title with either a
 * checkbox or a radio button. The selection lives on the dialog (multiChoice, selectedIndex,
 * selectedItems) rather than in the adapter. The constructor used sets the mode, and clicks
 * handled in getView write straight into those dialog fields, which is how the dialog reads the
 * user's picks.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

public final class RequiredFieldChoiceAdapter extends BaseAdapter {
    final RequiredFieldDialog owner;
    private ArrayList<ChoiceItem> items;

    /**
     * Multi-choice mode that keeps whatever selectedItems list the dialog already holds.
     */
    public RequiredFieldChoiceAdapter(RequiredFieldDialog choiceItems,ArrayList arrayList){
        this.owner = choiceItems;
        this.items=arrayList;
        choiceItems.multiChoice=true;
    }
    /**
     * Single-choice mode with item as the initially selected position.
     */
    public RequiredFieldChoiceAdapter(RequiredFieldDialog choiceItems,ArrayList arrayList,int item){
        this.owner = choiceItems;
        this.items=arrayList;
        choiceItems.selectedIndex=item;
        choiceItems.multiChoice=false;
    }
    public RequiredFieldChoiceAdapter(RequiredFieldDialog choiceItems,ArrayList arrayList,ArrayList selected){
        this.owner = choiceItems;
        this.items=arrayList;
        choiceItems.selectedItems=selected;
        choiceItems.multiChoice=true;
    }
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        ChoiceViewHolder viewHolder;
        final ChoiceItem item;
        if(convertView==null){
            viewHolder=new ChoiceViewHolder(owner);
            final LayoutInflater inflater=owner.activity.getLayoutInflater();
            convertView=inflater.inflate(R.layout.requied_field_choice_item,null);
            viewHolder.checkBox=(CheckBox)convertView.findViewById(R.id.checkbox);
            viewHolder.titleView=(TextView)convertView.findViewById(R.id.title);
            viewHolder.radioButton=(RadioButton)convertView.findViewById(R.id.radio);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ChoiceViewHolder)convertView.getTag();
        }
        // Mode and checked state are reapplied on every bind because a recycled row may last have
        // shown a different position or mode.
        if(owner.multiChoice){
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.radioButton.setVisibility(View.GONE);
            if(owner.selectedItems.contains(position)){
                viewHolder.checkBox.setChecked(true);
            }else{
                viewHolder.checkBox.setChecked(false);
            }
        }else{
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.radioButton.setVisibility(View.VISIBLE);
            if(owner.selectedIndex==position){
                viewHolder.radioButton.setChecked(true);
            }else{
                viewHolder.radioButton.setChecked(false);
            }
        }
        // Listeners are reattached on every bind so that they capture this row's current position
        // rather than the one it was first created for.
        convertView.setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View v) {
                if(owner.multiChoice){
                    if(!owner.selectedItems.contains(position)){
                        owner.selectedItems.add(position);
                    }else{
                        // Boxing the position makes List.remove drop the matching value rather
                        // than the element at that index.
                        owner.selectedItems.remove(Integer.valueOf(position));
                    }
                }else{
                    owner.selectedIndex=position;
                }
                // Redraws the list so that the toggled checkbox, or the newly selected and
                // previously selected radio buttons, show the change.
                notifyDataSetChanged();
            }
        });
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View v) {
                owner.selectedIndex=position;
                notifyDataSetChanged();
            }
        });
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View v) {
                // There is no redraw here because the tapped checkbox already shows its own new
                // state.
                if(owner.selectedItems.contains(position)){
                    owner.selectedItems.remove(Integer.valueOf(position));
                }else{
                    owner.selectedItems.add(position);
                }
            }
        });
        item=(ChoiceItem)getItem(position);
        viewHolder.titleView.setText(item.title);
        return convertView;
    }
}
