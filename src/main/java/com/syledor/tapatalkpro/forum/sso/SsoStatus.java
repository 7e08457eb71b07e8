package com.syledor.tapatalkpro.forum.sso;

import java.io.Serializable;

/**
 * A forum account's single-sign-on state: 0 when nothing is pending or refused, one of the
 * ErrorStatus values when the forum still needs approval, authentication or validation.
 */
public class SsoStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int PENDING = 4;

    public enum ErrorStatus {
        FORUM_APPROVAL_REQUIRED(1),
        FORUM_AUTHENTICATION_REQUIRED(2),
        FORUM_VALIDATING_REQUIRED(3);

        private final int value;

        ErrorStatus(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private int value;

    public SsoStatus() {
        this(NONE);
    }

    public SsoStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isPending() {
        return value == PENDING;
    }

    /** The name of an error state, or "" when the status is none of them. */
    public static String getStatusName(SsoStatus status) {
        if (status != null) {
            for (ErrorStatus error : ErrorStatus.values()) {
                if (error.value() == status.value()) {
                    return error.name();
                }
            }
        }
        return "";
    }
}
