package com.syledor.tapatalkpro.util;

/** Where a card sits in its list, which decides its outer margins. */
public enum CardPositionStatus {
    first, middle, last, no_margin
}
