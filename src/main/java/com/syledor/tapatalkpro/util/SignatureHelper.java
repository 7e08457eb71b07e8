/*
 * Produces a signature string from a preference-selected mode, a per-forum signature type and the
 * forum's rebranding settings. Both short getSignature overloads read the type from the
 * ForumStatus and delegate to the full version with no filter, which then reads the mode from
 * preferences. The default signature substitutes the device model and rewrites or strips URL tags.
 * getSignatureChoices returns the candidate texts built from the resource array and that default.
 */
package com.syledor.tapatalkpro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class SignatureHelper {
	public static String getSignature(Context context, ForumStatus status) {
		return getSignature(context,null, status.getSigType(context),status, false);
	}

	public static String getSignature(Context context, ForumStatus status, boolean keepUrl) {
        return getSignature(context,null, status.getSigType(context),status, keepUrl);
    }


    /**
     * filter is a mode string. '0' gives null and '1' gives the default signature. '2' and '3'
     * give the formatted device string when sigType is 2 and the saved custom signature otherwise.
     * Any other value gives the custom signature, which is empty if never saved. '2' and '3'
     * differ only in the checkEnvironment call.
     */
    public static String getSignature(Context context, String filter, int sigType,ForumStatus status, boolean keepUrl) {
        String[] defaultSigs = context.getResources().getStringArray(R.array.tapatalk_signature);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String rawSig = "";
        if (filter == null) {
            // A null filter falls back to the stored mode, which defaults to '1' when none is
            // saved.
            filter = pref.getString("prefernece.signature_140624", "1");
        }

        if (filter.equalsIgnoreCase("0")) {
            rawSig = null;
        } else if (filter.equalsIgnoreCase("1")) {
            StringUtil.checkEnvironment();
            rawSig = getDefaultSignature(status, keepUrl);
        } else if (filter.equalsIgnoreCase("2")) {
            StringUtil.checkEnvironment();
            if (2 == sigType) {
                // Fills the format placeholders of the second resource string with the device
                // model.
                rawSig = String.format(defaultSigs[1], Build.MODEL);
            } else {
                rawSig = pref.getString("prefernece.customersignature", "");
            }

        } else if (filter.equalsIgnoreCase("3")) {
            if (2 == sigType) {
                rawSig = String.format(defaultSigs[1], Build.MODEL);
            } else {
                rawSig = pref.getString("prefernece.customersignature", "");
            }
        } else {
            StringUtil.checkEnvironment();
            rawSig = pref.getString("prefernece.customersignature", "");
        }

        return rawSig;
    }

    /***
     * Replaces the device name and URL tags of the signature.
     */
    private static String getDefaultSignature(ForumStatus status, boolean keepUrl) {
        String rawSig = null;

        if (null != status && null != status.getRebrandingConfig()) {
            // A configured signature is trimmed, and an empty one falls through to the built-in
            // template below.
            rawSig = status.getRebrandingConfig().getSignatureString().trim();
        }
        if (StringUtil.isEmpty(rawSig)) {
            rawSig = "Sent from my [device_name] using [url]Sample Forum mobile app[/url]";
        }
        if (!StringUtil.isEmpty(rawSig)) {
            Pattern nameMatcher;
            nameMatcher =  Pattern.compile("\\[device_name\\]",Pattern.CASE_INSENSITIVE);
            // The match is case-insensitive, so [DEVICE_NAME] also matches. Every occurrence
            // becomes Build.MODEL.
            rawSig = nameMatcher.matcher(rawSig).replaceAll(Build.MODEL);

            // The lazy group matches each [url]...[/url] pair separately. For example, with model
            // M1 and keepUrl false, the template gives 'Sent from my M1 using Sample Forum mobile
            // app'.
            nameMatcher = Pattern.compile("\\[URL\\](.*?)\\[/URL\\]",Pattern.CASE_INSENSITIVE);
            if (nameMatcher.matcher(rawSig).find()) {
                if (keepUrl) {
                    // keepUrl keeps the tag but sets its target, and the inner text survives
                    // through $1.
                    rawSig = nameMatcher.matcher(rawSig).replaceAll("[URL=" + "http://r.example/byo?rid=00000" + "]$1[/URL]");
                }else {
                    rawSig = nameMatcher.matcher(rawSig).replaceAll("$1");
                }
            }
        }
        return rawSig;

    }

	public static String[] getSignatureChoices(Context context,ForumStatus status) {
		ArrayList<String> sigs = new ArrayList<String>();
		String[] defaultSigs = context.getResources().getStringArray(R.array.tapatalk_signature);
		StringUtil.checkEnvironment();
		sigs.add(defaultSigs[0]);
        sigs.add(getDefaultSignature(status, false));
        // The third choice is added unless the rebranding config's signature setting is 2, so the
        // result has two or three entries.
        if (status.getRebrandingConfig().getTapatalkSignature() != 2) {
            sigs.add(defaultSigs[3]);
        }
		// Converts the Object array from toArray into a String array of the same length.
		return Arrays.copyOf(sigs.toArray(), sigs.size(), String[].class);
	}
}
