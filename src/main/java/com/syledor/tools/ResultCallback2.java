package com.syledor.tools;

/** A request's result (null when it failed), then onFinished; both on the main thread. */
public interface ResultCallback2 {
    void onResult(Object result);

    void onFinished();
}
