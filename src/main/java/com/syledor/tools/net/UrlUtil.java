package com.syledor.tools.net;

import android.content.Context;
import android.net.Uri;

import com.syledor.tapatalkpro.net.ApiRequestBuilder;

import java.util.Map;

/** URL helpers of the directory requests. */
public class UrlUtil {

    /**
     * Appends the common account and device parameters (see ApiRequestBuilder.build) to the
     * query of a URL, so further "&name=value" pairs can follow.
     */
    public static String appendCommonParams(Context context, String url) {
        StringBuilder sb = new StringBuilder(url);
        boolean first = url.indexOf('?') < 0;
        for (Map.Entry<String, Object> e : ApiRequestBuilder.getInstance(context).build().toMap().entrySet()) {
            sb.append(first ? '?' : '&');
            first = false;
            sb.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }
}
