package com.syledor.tools;

/** A request's result (null when it failed), then onFinished; both on the main thread. */
public interface ActionResultCallback {
    void onResult(Object result);

    void onFinished();
}
