package com.syledor.tapatalkpro.forum.pm;

/**
 * Told when the selection (action) mode of a message list starts or ends.
 */
interface SelectionListener {
    void setSelectionMode(boolean active);

    void clearSelection();
}
