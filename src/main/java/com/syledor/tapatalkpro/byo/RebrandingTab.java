/*
 * Holds one tab entry of a rebranded app's configuration as a serializable value object. Every
 * field except the default flag is fixed at construction, so setDefault is the only way to change
 * an instance after it is built.
 */
package com.syledor.tapatalkpro.byo;

import java.io.Serializable;

/** One tab of a rebranded app's config: its type name, value, label, menu id and default flag. */
public class RebrandingTab implements Serializable {
    /**
     * This fixed serial version keeps tabs serialized earlier readable while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String value;
    private String displayName;
    private int menuId;
    private boolean isDefault;

    public RebrandingTab(String name, String value, String displayName, int menuId, boolean isDefault) {
        this.name = name;
        this.value = value;
        this.displayName = displayName;
        this.menuId = menuId;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getMenuId() {
        return menuId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
