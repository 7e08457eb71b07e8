package com.syledor.tools;

/**
 * Receives the result of a load, tagged with the caller's code.
 */
public interface LoaderCallback {
    void handleResult(int code, Object result);
}
