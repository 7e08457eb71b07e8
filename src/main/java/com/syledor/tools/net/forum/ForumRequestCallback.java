package com.syledor.tools.net.forum;

import com.syledor.tapatalkpro.net.EngineResponse;

/** A one-request engine listener: the reply of the call arrives in onResponse. */
public abstract class ForumRequestCallback implements EngineResponseListener {

    @Override
    public void onEngineResponse(EngineResponse response) {
        onResponse(response);
    }

    public abstract void onResponse(EngineResponse response);
}
