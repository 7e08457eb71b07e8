package com.syledor.tools.net.forum;

import com.syledor.tapatalkpro.net.EngineResponse;

/**
 * Receives the replies of a TapatalkEngine. The engine calls onEngineResponse; a listener that
 * implements handleEngineResponse instead gets the reply there.
 */
public interface EngineResponseListener {

    /** Called by the engine with each reply. By default hands it to handleEngineResponse. */
    default void onEngineResponse(EngineResponse response) {
        handleEngineResponse(response);
    }

    default void handleEngineResponse(EngineResponse response) {
    }

    /** A listener's own state flag changed (ForgetPasswordFragment has one). */
    default void onFlagChanged(boolean flag) {
    }

    /** Whether the listener still waits for a reply. */
    default boolean hasPendingLoad() {
        return false;
    }

    default boolean isRefreshing() {
        return false;
    }
}
