/*
 * Shows a long toast when a server call does not succeed: a successful response whose result flag
 * is false shows its result_text, and an unsuccessful response shows its error message.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.widget.Toast;

import com.syledor.tapatalkpro.action.EngineCallback;
import com.syledor.tapatalkpro.net.EngineResponse;

import java.util.HashMap;

final class ResultTextToastCallback implements EngineCallback {
    final SlidingMenuActivity activity;

    ResultTextToastCallback(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final EngineResponse engineResponse) {
        if (engineResponse != null && engineResponse.isSuccess()) {
            // The response is read as a map holding a Boolean under "result" and, optionally, raw
            // bytes under "result_text".
            final HashMap<String, Object> response = (HashMap<String, Object>) engineResponse.getResponse();
            if (!(boolean) response.get("result")) {
                String message;
                if (response.containsKey("result_text")) {
                    try {
                        // Decoded as UTF-8; if that throws, the same bytes are decoded with the
                        // platform default charset instead.
                        message = new String((byte[]) response.get("result_text"), "UTF-8");
                    } catch (Exception ex) {
                        message = new String((byte[]) response.get("result_text"));
                    }
                } else {
                    // Without result_text the toast is still shown, with empty text.
                    message = "";
                }
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.activity, engineResponse.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
