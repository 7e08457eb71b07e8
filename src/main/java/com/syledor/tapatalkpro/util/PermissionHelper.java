package com.syledor.tapatalkpro.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

/**
 * What to do after a permission was denied. When the system will not ask again (no rationale
 * can be shown), a dialog explains it and offers the app's settings page; handleDenial() then
 * returns true. Type 1 is the phone-state permission, 2 contacts, 3 accounts.
 */
public class PermissionHelper {

    public static final int TYPE_PHONE_STATE = 1;
    public static final int TYPE_CONTACTS = 2;
    public static final int TYPE_ACCOUNTS = 3;

    private final Activity activity;
    private final int type;

    public PermissionHelper(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    String permission() {
        switch (type) {
            case TYPE_CONTACTS:
                return Manifest.permission.READ_CONTACTS;
            case TYPE_ACCOUNTS:
                return Manifest.permission.GET_ACCOUNTS;
            default:
                return Manifest.permission.READ_PHONE_STATE;
        }
    }

    /** True when the dialog was shown (the permission is denied for good). */
    public boolean handleDenial() {
        if (activity == null || activity.isFinishing()) return false;
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission())) return false;
        new AlertDialog.Builder(activity)
                .setMessage("This permission was denied. It can be allowed in the app's settings.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }
}
