/*
 * Holds one choice's display title and value, tied to the RequiredFieldDialog that created it.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

public final class ChoiceItem {
    final RequiredFieldDialog owner;
    public String title;
    public String value;
    public ChoiceItem(RequiredFieldDialog choiceItems){
        this.owner = choiceItems;
    }
}
