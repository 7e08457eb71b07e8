package com.syledor.tapatalkpro.view;

/** Hears the Report (flag) item of a chat message's action menu. */
public interface FlagClickListener {
    void onFlagClick();
}
