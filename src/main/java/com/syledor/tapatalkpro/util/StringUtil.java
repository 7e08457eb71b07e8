/*
 * Static helpers grouped by task: null-tolerant text and collection checks, URL and MD5 text
 * forms, server time parsing and display formatting, count abbreviation, screen, keyboard, toast
 * and dialog helpers, runtime permission requests, and card margins. Several methods are plain
 * aliases that forward to another method and answer exactly as it does. Times flow from
 * parseTimestamp, which yields seconds, into the format methods, which all go through toMillis, so
 * they accept both seconds and milliseconds. The static flags are shared by every caller for the
 * life of the process. Most step methods only write a debug log line.
 */
package com.syledor.tapatalkpro.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.util.display.DensityUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the whole app: text checks, number and time formatting, keyboard,
 * toasts, dialogs, permissions and a few app-wide state markers.
 */
public final class StringUtil {

    /**
     * Log tag for logError, initLogging and every trace step.
     */
    private static final String TAG = "StringUtil";

    /** Request codes used by openContactList's permission checks (see onRequestPermissionsResult). */
    public static final int REQUEST_CONTACTS_PERMISSION = 3;
    /**
     * checkAccountPermission requests with this code, and the answer arrives with it in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_ACCOUNTS_PERMISSION = 5;
    /**
     * Used by requestLocationPermission.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1;

    /**
     * The first character may not be white space or any of < > " ' &. At least one more character
     * must follow, which may be a space but not one of those symbols: "a" fails, "ab" and "a b"
     * pass, "a&b" fails.
     */
    private static final Pattern USERNAME_PATTERN = Pattern.compile("^[^<>\"'&\\s][^<>\"'&]{1,}$");

    // App-wide state markers set by the no-argument calls below.
    private static boolean loggedIn;
    /**
     * Set by prepareLoginAction and cleared by finishLoginAction, onForumLoggedIn and resetState.
     */
    private static boolean loginActionPending;
    private static long lastCheckpoint;

    private StringUtil() {
    }

    // ---- text ----

    public static boolean isEmpty(CharSequence text) {
        // Only null and zero length count as empty, so "  " is not empty here, unlike in hasText.
        return text == null || text.length() == 0;
    }

    /**
     * Null and empty collections are treated alike, and isEmptyList and isNullOrEmpty give the
     * same answer.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isEmptyList(list);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean notEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True when the text holds something other than white space. */
    public static boolean hasText(CharSequence text) {
        // trim() strips characters up to U+0020, so "  \n" gives false while " a " gives true.
        return text != null && text.toString().trim().length() > 0;
    }

    public static boolean hasInput(EditText editText) {
        return editText != null && hasText(editText.getText());
    }

    /** True when the list holds an element at this index. */
    public static boolean hasIndex(int index, List<?> list) {
        // Call it before list.get(index). A null list, a negative index or an index equal to the
        // size gives false, e.g. index 3 on a 3-element list.
        return list != null && index >= 0 && index < list.size();
    }

    public static boolean isValidEmail(String email) {
        // Surrounding spaces are trimmed before matching, so a padded address passes, and callers
        // that store it should trim it too.
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidUsername(String username) {
        return !isEmpty(username) && USERNAME_PATTERN.matcher(username.trim()).matches();
    }

    public static boolean isValidUrl(String url) {
        return !isEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            // Form encoding turns a space into "+" and "&" into "%26", so "a b&c" gives "a+b%26c".
            // UTF-8 is always available, so the raw-text fallback is not reached in practice.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** MD5 of the UTF-8 text, as lower-case hex. */
    public static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null text is digested as empty text instead of throwing.
            byte[] bytes = md.digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0..255, so "%02x" writes exactly
                // two digits; byte -1 becomes "ff", and the 16 MD5 bytes give 32 characters.
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and UTF-8, so these checked exceptions are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The hex MD5 of the text as bytes, the form sent as a binary request parameter. */
    public static byte[] digest(String text) {
        try {
            // The result is the 32 ASCII hex characters as bytes, not the 16 raw digest bytes.
            return hash(text).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Host part of a url, or "" when it has none. */
    public static String getDomain(String url) {
        if (isEmpty(url)) {
            return "";
        }
        String u = url.trim();
        if (!u.contains("://")) {
            u = "http://" + u;
        }
        String host = Uri.parse(u).getHost();
        return host == null ? "" : host;
    }

    /** The url without its scheme, leading "www." and trailing slash, as shown to users. */
    public static String toDisplayUrl(String url) {
        if (url == null) {
            return "";
        }
        String u = url.trim();
        int scheme = u.indexOf("://");
        if (scheme >= 0) {
            u = u.substring(scheme + 3);
        }
        if (u.startsWith("www.")) {
            u = u.substring(4);
        }
        while (u.endsWith("/")) {
            u = u.substring(0, u.length() - 1);
        }
        return u;
    }

    // ---- numbers and time ----

    public static int toInt(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed. Empty, non-numeric and out-of-int-range text all
            // give 0, which looks the same as a real 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseId(String id) {
        return toInt(id);
    }

    /**
     * Seconds since the epoch from a server time string: plain digits, or the XML-RPC
     * "yyyyMMdd'T'HH:mm:ss" form with an optional zone. 0 when it can't be read.
     */
    public static long parseTimestamp(String time) {
        if (isEmpty(time)) {
            return 0;
        }
        String t = time.trim();
        try {
            // Plain digits are returned unchanged, whether they are seconds or milliseconds, and
            // toMillis sorts that out when formatting.
            return Long.parseLong(t);
        } catch (NumberFormatException ignored) {
        }
        // The patterns are tried in order. The zone-bearing ones come first because parse(String)
        // need not consume the whole text: a zone-less pattern would also accept a zoned string,
        // read it in the device's default zone and drop the offset.
        String[] patterns = {"yyyyMMdd'T'HH:mm:ssZ", "yyyyMMdd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd HH:mm:ss"};
        for (String p : patterns) {
            try {
                // The regex drops the colon of a trailing offset, turning "+05:30" into "+0530",
                // the form the Z letter parses. A new formatter is made for each try, so no
                // SimpleDateFormat instance is shared between threads.
                Date d = new SimpleDateFormat(p, Locale.US).parse(t.replaceAll("([+-]\\d{2}):(\\d{2})$", "$1$2"));
                if (d != null) {
                    // getTime is in milliseconds, so dividing by 1000 gives seconds.
                    return d.getTime() / 1000;
                }
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    public static long parseTime(String time) {
        return parseTimestamp(time);
    }

    /** 1234 -> "1.2K", 1234567 -> "1.2M". */
    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // From 999950 on, "%.1f" of the thousands would round to "1000.0", so M is used instead:
        // 999949 gives "999.9K", and 999950 gives 0.99995, which becomes "1.0" and then "1M".
        // Counts below 1000, negatives included, are printed as they are. Locale.US keeps "." as
        // the separator that trimZero looks for, so 1000 becomes "1.0" and then "1K".
        if (count < 999950) {
            return trimZero(String.format(Locale.US, "%.1f", count / 1000.0)) + "K";
        }
        return trimZero(String.format(Locale.US, "%.1f", count / 1000000.0)) + "M";
    }

    private static String trimZero(String s) {
        // Drops only a trailing ".0": "2.0" becomes "2", and "2.5" stays.
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private static long toMillis(long timestamp) {
        // Server times come in seconds; anything this large is already milliseconds.
        return timestamp < 100000000000L ? timestamp * 1000 : timestamp;
    }

    /** Time of day for today, otherwise the date. The timestamp is in seconds. */
    public static String formatTime(Context context, long timestamp) {
        long millis = toMillis(timestamp);
        // isToday compares in the device's time zone. The time and date formats follow the user's
        // system settings, including the 12- or 24-hour choice.
        if (DateUtils.isToday(millis)) {
            return android.text.format.DateFormat.getTimeFormat(context).format(new Date(millis));
        }
        return android.text.format.DateFormat.getDateFormat(context).format(new Date(millis));
    }

    /** "5 minutes ago" style. */
    public static String formatRelativeTime(Context context, long timestamp) {
        long millis = toMillis(timestamp);
        // MINUTE_IN_MILLIS is the smallest unit shown, so seconds are never shown, and future
        // times read as "in ...".
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Relative within a day, otherwise date and time. */
    public static String formatSmartTime(Context context, long timestamp) {
        long millis = toMillis(timestamp);
        // abs() makes times up to a day ahead relative too. The raw timestamp is passed on because
        // both callees apply toMillis themselves, and toMillis leaves a millisecond value
        // unchanged.
        if (Math.abs(System.currentTimeMillis() - millis) < DateUtils.DAY_IN_MILLIS) {
            return formatRelativeTime(context, timestamp);
        }
        return formatFullTime(context, timestamp);
    }

    public static String formatFullTime(Context context, long timestamp) {
        long millis = toMillis(timestamp);
        // Uses java.text's default locale, not the context: a medium date with a short time.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
    }

    // ---- device, resources, views ----

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Index 0 is the width and 1 the height, in the current orientation.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp is the shorter side, so the answer does not change on rotation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Drawable id by name in the app package, 0 when there is none. */
    public static int getResourceId(Context context, String name) {
        // Callers must check for 0 before using the id.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The theme's selectable-item background (the ripple on newer systems). */
    public static int getRippleRes(Activity activity) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references, so resourceId holds the background's resource id.
        // It is 0 when the theme gives no resource, and setRippleBackground then ignores it.
        activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        return value.resourceId;
    }

    public static void setRippleBackground(View view, int resId) {
        if (view != null && resId != 0) {
            view.setBackgroundResource(resId);
        }
    }

    /** Tints the button's background with the color. */
    public static void styleButton(View button, int color) {
        if (button != null) {
            // A single-color state list, so every state, pressed or disabled, gets the same tint.
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color));
        }
    }

    public static void applyButtonTheme(View button, int color) {
        styleButton(button, color);
    }

    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's country comes first. The locale's country is used when there is no telephony
        // service or the SIM gives no code.
        String code = tm == null ? null : tm.getSimCountryIso();
        if (isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        // Upper-cased with Locale.US so the device language's casing rules cannot change the
        // result. It is "" when neither source has a code.
        return code == null ? "" : code.toUpperCase(Locale.US);
    }

    public static String getAppTitle(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /** True for the per-forum builds (package com.tapatalk.*) rather than the directory app. */
    public static boolean isRebrandingApp() {
        TapatalkApp app = TapatalkApp.getInstance();
        return app != null && app.getPackageName().startsWith("com.tapatalk.");
    }

    public static void initStatusBar(Activity activity) {
        // Window.setStatusBarColor exists from Lollipop on. Below that, or when the theme has no
        // colorPrimaryDark, the status bar is left as it is.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            TypedValue value = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimaryDark, value, true)) {
                activity.getWindow().setStatusBarColor(value.data);
            }
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The window token comes from the view, so a view with no window hides nothing.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftKeyboard(context, view);
    }

    public static void showSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The input method shows for the focused view, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showToast(Context context, String message) {
        if (context != null && !isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Toast of a server message that arrives as UTF-8 bytes. */
    public static void showToastBytes(Context context, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        try {
            // The platform-charset fallback runs only if UTF-8 were missing.
            showToast(context, new String(bytes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            showToast(context, new String(bytes));
        }
    }

    /** Shows the dialog unless the activity is going away. */
    public static void showDialog(Activity activity, Dialog dialog) {
        if (activity != null && dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /** A spinner (style 0) or bar progress dialog with the message; the caller shows it. */
    public static ProgressDialog showProgressDialog(Activity activity, String message, int style) {
        ProgressDialog dialog = new ProgressDialog(activity);
        // style is a ProgressDialog style: STYLE_SPINNER (0) or STYLE_HORIZONTAL (1).
        dialog.setProgressStyle(style);
        dialog.setMessage(message);
        // Only the spinner is indeterminate; for a bar, the caller sets the progress.
        dialog.setIndeterminate(style == ProgressDialog.STYLE_SPINNER);
        return dialog;
    }

    public static void applyEnterAnimation(Activity activity) {
        // overridePendingTransition applies to the transition just started, so call it right after
        // startActivity or finish.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void applyOpenTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void setTransitionAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    // ---- permissions ----

    private static boolean checkOrRequest(Activity activity, Fragment fragment, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (fragment != null) {
            // Going through the fragment sends the answer to the fragment's
            // onRequestPermissionsResult instead of the activity's.
            fragment.requestPermissions(new String[]{permission}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        // false means a request was made and its answer arrives later with requestCode, so the
        // caller continues from that callback.
        return false;
    }

    /** Contacts permission; asks for it (request code 3) and returns false when not granted. */
    public static boolean checkPermission(Activity activity, Fragment fragment) {
        return checkOrRequest(activity, fragment, Manifest.permission.READ_CONTACTS, REQUEST_CONTACTS_PERMISSION);
    }

    /** Accounts permission; asks for it (request code 5) and returns false when not granted. */
    public static boolean checkAccountPermission(Activity activity, Fragment fragment) {
        return checkOrRequest(activity, fragment, Manifest.permission.GET_ACCOUNTS, REQUEST_ACCOUNTS_PERMISSION);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void requestLocationPermission(Activity activity) {
        // Asks without checking first, and the answer reaches the activity with code 1.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    /** Whether the forum is in the followed list. */
    public static boolean isForumFollowed(Context context, int forumId) {
        return new FollowManager().isFollowed(context, forumId);
    }

    // ---- logging ----

    public static String getStackTrace(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static void logError(String message) {
        // String.valueOf turns a null message into the text "null", so the log call always gets a
        // string.
        Log.e(TAG, String.valueOf(message));
    }

    public static void initLogging() {
        Log.d(TAG, "logging initialised");
    }

    /** Stores the app-level settings defaults (first start time) in the app preferences. */
    public static void initAppSettings(Context context) {
        android.content.SharedPreferences prefs = PreferenceUtil.getAppPrefs(context);
        // Written only when missing, so the first call fixes the time and later starts keep it.
        if (!prefs.contains(PreferenceUtil.KEY_INSTALL_TIME)) {
            prefs.edit().putLong(PreferenceUtil.KEY_INSTALL_TIME, System.currentTimeMillis()).apply();
        }
    }

    // ---- app-wide state markers: calls whose only job is to note a step ----

    public static void initialize() {
        // This and the step methods below only write the step's name to the debug log; checkpoint
        // also records the time.
        trace("initialize");
    }

    public static boolean checkEnvironment() {
        TapatalkApp app = TapatalkApp.getInstance();
        // Tests the FLAG_DEBUGGABLE bit of the app's flags. It is false before the application
        // instance exists.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether this is a debug build; feature flags follow it. */
    public static boolean checkFeatureFlag() {
        return checkEnvironment();
    }

    public static boolean checkBuildFlavor() {
        return isRebrandingApp();
    }

    public static void checkpoint() {
        lastCheckpoint = System.currentTimeMillis();
        trace("checkpoint");
    }

    public static void beforeRequest() {
        trace("beforeRequest");
    }

    public static void checkTaskState() {
        trace("checkTaskState");
    }

    public static void reload() {
        trace("reload");
    }

    public static void refreshState() {
        trace("refreshState");
    }

    public static void onActivityFinish() {
        trace("onActivityFinish");
    }

    public static void onHomeUp() {
        trace("onHomeUp");
    }

    public static void prepareLoginAction() {
        loginActionPending = true;
    }

    public static void finishLoginAction() {
        loginActionPending = false;
    }

    public static void onForumLoggedIn() {
        // loggedIn is only set to true in this class; resetState clears the pending flag but
        // leaves loggedIn as it is.
        loggedIn = true;
        loginActionPending = false;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void resetState() {
        loginActionPending = false;
    }

    public static void syncLoginState() {
        // Only logs the current flag value.
        trace("syncLoginState loggedIn=" + loggedIn);
    }

    private static void trace(String step) {
        Log.d(TAG, step);
    }

    /** The users' app account ids, as text, in the list's order. */
    public static ArrayList<String> getAuids(List<UserBean> users) {
        ArrayList<String> auids = new ArrayList<String>();
        if (users != null) {
            // Keeps the list's order. A null list gives an empty list, while a null element throws
            // when getAuid is called on it.
            for (UserBean user : users) {
                auids.add(String.valueOf(user.getAuid()));
            }
        }
        return auids;
    }

    /**
     * Sets a card's outer margins by its place in the list: 8dp at the sides, 8dp above the
     * first card and below every card; no_margin clears them.
     */
    public static void setCardMargin(Context context, View card, CardPositionStatus status) {
        // Cards whose layout params carry no margins are left untouched.
        if (card == null || !(card.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        if (status == CardPositionStatus.no_margin) {
            lp.setMargins(0, 0, 0, 0);
        } else {
            int m = dip2px(context, 8);
            // first gets (m, m, m, m), and middle and last get (m, 0, m, m). Each card's bottom
            // margin is the gap to the next card, so only the first needs a top margin.
            lp.setMargins(m, status == CardPositionStatus.first ? m : 0, m, m);
        }
        // Setting the params back requests a new layout with the changed margins.
        card.setLayoutParams(lp);
    }
}
