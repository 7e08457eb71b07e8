package com.syledor.tapatalkpro.forum.pm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * Shows one private message on its own (from a push or the home screen): hosts a
 * PrivateMessageFragment, which reads this screen's extras (pm, forum, forumstatus,
 * need_get_config, isFromPush, pushnotification, notificationType, spkey).
 */
public class PMContentActivity extends BaseActivity {

    /** Image options of the message's images (set by the fragment). */
    public DisplayImageOptions imageOptions;
    public ForumStatus forumStatus;
    public TapatalkForum forumData;
    PrivateMessageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_framelayout);
        initToolbar((Toolbar) findViewById(R.id.toolbar));
        if (savedInstanceState == null) {
            fragment = new PrivateMessageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
        } else {
            fragment = (PrivateMessageFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** 3: the forum needs a login to show the message (yes logs in). */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 3) {
            return new AlertDialog.Builder(this).setMessage(R.string.pm_login_required)
                    .setPositiveButton(R.string.loginerrordialog_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fragment.loginIfNeeded();
                        }
                    }).create();
        }
        return super.onCreateDialog(id);
    }
}
