package com.syledor.tools.net;

/**
 * Receives the answer of {@link NetRequestTask#request}: an ApiResponse, or null when the request
 * failed. Called on the main thread.
 */
public abstract class NetResponseHandler {

    public abstract void onResponse(Object result);
}
