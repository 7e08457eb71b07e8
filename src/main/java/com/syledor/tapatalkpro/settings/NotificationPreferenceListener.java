/*
 * Handles a checkbox change on the per-forum push settings screen by copying it into the owning
 * PushSettingsFragment's shared pushSettings, saving it to the fragment's prefs and sending a
 * typed update through the fragment's pushAction. Keys carry a forum-id prefix, so each branch
 * tests with contains rather than equality. The same key-to-field mapping is applied twice: once
 * to pick the PushSettings setter and once to pick the type string sent to the server.
 */
package com.syledor.tapatalkpro.settings;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.net.BoolConverter;

public final class NotificationPreferenceListener implements Preference.OnPreferenceChangeListener {

    final PushSettingsFragment fragment;

    public NotificationPreferenceListener(PushSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The new value arrives as a Boolean and BoolConverter turns it into 0 or 1. For example,
     * unchecking "42pushsetting_like" calls setLike(0), stores false under that key and sends type
     * "thank" with 0.
     */
    public final boolean onPreferenceChange(Preference pref, Object newVal) {
        String key = pref.getKey();
        boolean checked = (Boolean) newVal;
        int value = BoolConverter.toInt(checked);
        String type;
        // On site type 3 every key sets the forum flag, whatever its suffix. On other sites the pm
        // and conv keys share setPm, and keys that match no branch change nothing in pushSettings.
        if (fragment.forum.getSiteType() != 3) {
            if (fragment.pushSettings != null) {
                if (!key.contains("pushsetting_pm") && !key.contains("pushsetting_conv")) {
                    if (key.contains("pushsetting_like")) {
                        fragment.pushSettings.setLike(value);
                    } else if (key.contains("pushsetting_quote")) {
                        fragment.pushSettings.setQuote(value);
                    } else if (key.contains("pushsetting_metion")) {
                        fragment.pushSettings.setMention(value);
                    } else if (key.contains("pushsetting_subscribed")) {
                        fragment.pushSettings.setSubscribed(value);
                    } else if (key.contains("pushsetting_newtopic")) {
                        fragment.pushSettings.setNewTopic(value);
                    } else if (key.contains("pushsetting_blog")) {
                        fragment.pushSettings.setBlog(value);
                    }
                } else {
                    fragment.pushSettings.setPm(value);
                }
            }
        } else if (fragment.pushSettings != null) {
            fragment.pushSettings.setForum(value);
        }

        // A sub-blog key writes the opposite of its checked value into SubBlog and into Blog (site
        // type 2) or Forum (other site types). It then sets blogPref to that same opposite state.
        if (fragment.pushSettings != null && key.contains("pushsetting_sub_blog")) {
            if (value == 1) {
                fragment.pushSettings.setSubBlog(0);
                if (fragment.forum.getSiteType() == 2) {
                    fragment.pushSettings.setBlog(0);
                } else {
                    fragment.pushSettings.setForum(0);
                }

                fragment.blogPref.setChecked(false);
            } else {
                fragment.pushSettings.setSubBlog(1);
                if (fragment.forum.getSiteType() == 2) {
                    fragment.pushSettings.setBlog(1);
                } else {
                    fragment.pushSettings.setForum(1);
                }

                fragment.blogPref.setChecked(true);
            }
        }

        // commit writes synchronously, so the cached value is on disk before the server update is
        // sent.
        SharedPreferences.Editor editor = fragment.prefs.edit();
        editor.putBoolean(key, checked);
        editor.commit();
        StringUtil.checkFeatureFlag();
        if (!key.contains("pushsetting_pm") && !key.contains("pushsetting_conv")) {
            if (key.contains("pushsetting_like")) {
                type = "thank";
            } else if (key.contains("pushsetting_quote")) {
                type = "quote";
            } else if (key.contains("pushsetting_metion")) {
                type = "tag";
            } else if (key.contains("pushsetting_subscribed")) {
                type = "sub";
            } else if (key.contains("pushsetting_newtopic")) {
                type = "newtopic";
            } else if (key.contains("pushsetting_blog")) {
                type = "blog";
            } else {
                // Keys matching none of these, such as "byo_chat", send an empty type.
                type = "";
            }
        } else {
            type = "pm";
        }

        fragment.pushAction.updatePushSetting(fragment.userId, type, value);

        // Returning true lets the preference accept the change and persist its own checked state.
        return true;
    }
}
