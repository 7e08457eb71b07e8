/*
 * Caches the checkbox, radio button and title views of one inflated choice row.
 * RequiredFieldChoiceAdapter stores it as the row's tag, so a recycled row is rebound without
 * repeating the view lookups.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

final class ChoiceViewHolder {
    final RequiredFieldDialog owner;
    ChoiceViewHolder(RequiredFieldDialog choiceItems){
        this.owner=choiceItems;
    }
    public CheckBox checkBox;
    public RadioButton radioButton;
    public TextView titleView;
}
