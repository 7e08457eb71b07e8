/*
 * Fills in a CustomRegisterField's prefetchValue from its pipe-separated options, using a stored
 * gender, a locale or country, or the field's own default values. Each public method parses the
 * options through parseOptions and leaves the field untouched when the input or the options are
 * missing. Matching is case-insensitive. Options are kept in a HashMap, so when several entries
 * match, which key wins depends on the map's iteration order.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Prefetch value of CustomRegisterField
 */
public final class RegisterFieldPrefetcher {

    /**
     * Splits options such as "m=Male|f=Female" into {m=Male, f=Female}. An entry without "=", such
     * as "x", maps to an empty label, and in "a=b=c" only "b" is kept. A later duplicate key
     * overwrites an earlier one. The method returns null when the field or its options are empty.
     */
    private static HashMap<String, String> parseOptions(CustomRegisterField registerField) {
        HashMap<String, String> options = null;
        if (registerField != null && !StringUtil.isEmpty(registerField.options)) {
            options = new HashMap<>();
            String oStr = registerField.options;
            String[] strs = null;
            if (oStr.contains("|")) {
                strs = oStr.split("\\|");
            } else {
                strs = new String[1];
                strs[0] = oStr;
            }

            for (String str : strs) {
                String[] options1 = str.split("=");
                // A piece such as "=" splits to an empty array and is skipped.
                if (options1.length == 0) {
                    continue;
                } else if (options1.length == 1) {
                    options.put(options1[0], "");
                } else {
                    options.put(options1[0], options1[1]);
                }
            }
        }
        return options;
    }

    /**
     * Matches the stored tapatalk_gender preference against either key or label and stores the
     * key. For example, "male" with options "1=Male|2=Female" sets prefetchValue to "1". An empty
     * preference leaves the field unchanged.
     */
    public static void prefetchByGender(Context context, CustomRegisterField registerField) {
        if (context == null || registerField == null) {
            return;
        }

        HashMap<String, String> options = parseOptions(registerField);
        if (options == null) {
            return;
        }
        SharedPreferences preferences = PreferenceUtil.getPreferences(context);
        String gender = preferences.getString("tapatalk_gender", "");
        if (!StringUtil.isEmpty(gender)) {
            for (Map.Entry<String, String> entry : options.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key.equalsIgnoreCase(gender) || value.equalsIgnoreCase(gender)) {
                    registerField.prefetchValue = key;
                    break;
                }
            }
        }


    }

    public static void prefetchByLocale(Context context, CustomRegisterField registerField) {
        if (context == null || registerField == null) {
            return;
        }

        HashMap<String, String> options = parseOptions(registerField);
        if (options == null) {
            return;
        }
        SharedPreferences preferences = PreferenceUtil.getPreferences(context);
        String locale = preferences.getString("tapatalk_locale", "");
        String country = null;

        Locale localeObj = context.getResources().getConfiguration().locale;
        if (localeObj != null) {
            country = localeObj.getCountry();
        }
        // With no stored locale, the device country is used instead.
        if (StringUtil.isEmpty(locale) && localeObj != null)
            locale = country;
        String displyCountry = localeObj.getDisplayCountry();
        // Only the part after the first underscore is kept, so "en_US" becomes "US".
        if (!StringUtil.isEmpty(locale) && locale.contains("_"))
            locale = locale.substring(locale.indexOf("_") + 1, locale.length());

        for (Map.Entry<String, String> entry : options.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Besides key and label, the label may also match the device's display country name.
            if (key.equalsIgnoreCase(locale) || value.equalsIgnoreCase(locale) || value.equalsIgnoreCase(displyCountry)) {
                registerField.prefetchValue = key;
                break;
            }
        }
    }

    /**
     * Compares defaultValue only against option keys, and stores the key in its spelling from the
     * options.
     */
    public static void prefetchByDefaultValue(Context context, CustomRegisterField field) {

        if (context == null || field == null || StringUtil.isEmpty(field.defaultValue)) {
            return;
        }
        String defaultValue = field.defaultValue;
        HashMap<String, String> options = parseOptions(field);
        if (options == null) {
            return;
        }
        for (String key : options.keySet()) {
            if (key.equalsIgnoreCase(defaultValue)) {
                field.prefetchValue = key;
                break;
            }
        }
    }

    /**
     * Treats defaultValue as a pipe-separated list and collects every option key that matches one
     * of its entries. Each match is recorded in the default's spelling, not the key's.
     */
    public static void prefetchByDefaultValues(Context context, CustomRegisterField field) {
        if (context == null || field == null || StringUtil.isEmpty(field.defaultValue)) {
            return;
        }
        String[] defaultContries = null;
        if (field.defaultValue.contains("|")) {
            defaultContries = field.defaultValue.split("\\|");
        } else {
            defaultContries = new String[1];
            defaultContries[0] = field.defaultValue;
        }
        HashMap<String, String> options = parseOptions(field);
        if (options == null) {
            return;
        }
        StringBuilder prefetchValues = new StringBuilder("");
        for (Map.Entry<String, String> entry : options.entrySet()) {
            String key = entry.getKey();
            for (String c : defaultContries) {
                if (key.equalsIgnoreCase(c)) {
                    // Each match is prefixed with a comma and the first comma is dropped
                    // afterwards. For example, "us|ca" against keys US, CA and MX yields "us,ca"
                    // or "ca,us", following map order.
                    prefetchValues.append(",").append(c);
                    break;
                }
            }

        }
        if (prefetchValues.length() > 0) {
            prefetchValues.deleteCharAt(0);
        }
        // When nothing matches, this still overwrites prefetchValue with an empty string.
        field.prefetchValue = prefetchValues.toString();

    }


}
