/*
 * Hosts one thread screen. onCreate reads the forum, its cached ForumStatus and the launch flags
 * from the intent, cancels the push notification that opened the screen, and installs a fresh
 * ThreadMainFragment in the content frame. It then hands the intent to ForumIntentLauncher.
 * setupForum completes setup once a ForumStatus is available, building the image options and
 * loader the fragments use. Back and home both let the fragment run onExit and finish the
 * activity; for push or share launches they also open the forum. Child fragments reach the main
 * fragment through getFragment.
 */
package com.syledor.tapatalkpro.forum.thread;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.directory.launch.ForumIntentLauncher;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.ics.slidingMenu.login.ForceJoinDialogFragment;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.FragmentProvider;
import com.syledor.tools.imagedownload.ImageDisplayListener;
import com.syledor.tools.imagedownload.TapatalkImageLoader;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

public class ThreadActivity extends BaseActivity implements
        ForumPageActivity, FragmentProvider {

    private TapatalkForum forum;

    /**
     * Looked up by forum id in ConversationManager, so it can be null when nothing is cached for
     * that id.
     */
    public ForumStatus forumStatus;
    private ActionBar actionBar;
    /**
     * Built in setupForum and null until then; these are the shared image settings for thread
     * content.
     */
    public DisplayImageOptions displayOptions;
    public ThreadMainFragment threadFragment;
    public TapatalkImageLoader imageLoader;

    private boolean isShare = false;
    private String channel;
    private boolean needGetConfig = false;
    private boolean isFromPush = false;
    private boolean forceViewThread = false;
    private Toolbar toolbar;

    ProgressDialog progressDialog;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // use it.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_frame);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar);

        TapatalkTracker.getInstance();

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        channel = getIntent().getStringExtra("channel");
        isShare = getIntent().getBooleanExtra("isShare", false);
        needOnboarding = getIntent().getBooleanExtra("need_onbroading", false);
        int id = getIntent().getIntExtra("tapatalk_forum_id", 0);
        forum = (TapatalkForum) getIntent().getSerializableExtra("forum");
        // The serialized forum's id takes priority. The "tapatalk_forum_id" extra, defaulting to
        // 0, is used only when no forum was passed.
        forumStatus = ConversationManager.getInstance().getForumStatus(forum != null ? forum.getId() : id);
        needGetConfig = getIntent().getBooleanExtra("need_get_config", false);
        forceViewThread = getIntent().getBooleanExtra("force_view_thread", false);
        isFromPush = getIntent().getBooleanExtra("isFromPush", false);
        
        if(getIntent().hasExtra("push_notification_id")){
        	// Stays 0 when the extra is absent, and 0 means no notification is cancelled below.
        	push_notification_id = getIntent().getIntExtra("push_notification_id", 0);
        }

        if(getIntent().hasExtra("isFromPush")){
        	fromPush = getIntent().getBooleanExtra("isFromPush", false);
        }

        if(getIntent().hasExtra("amplitudeType")){
        	String key = getIntent().getStringExtra("amplitudeType");
        	TapatalkTracker.getInstance().trackEvent(key, TapatalkTracker.TrackerType.ALL);
        }
        
        // Cancels the notification the user tapped to open this screen.
        if (push_notification_id != 0) {
        	NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);					
			nm.cancel(push_notification_id);
		} 

        FragmentManager fragmentMananger = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentMananger.beginTransaction();
        transaction.setCustomAnimations(R.anim.pop_in, R.anim.pop_out);
        threadFragment = new ThreadMainFragment(forceViewThread);
        // After re-creation the system restores the old fragment into the frame. Removing it in
        // the same transaction leaves only the new ThreadMainFragment.
        Fragment restored = fragmentMananger.findFragmentById(R.id.content_frame);
        if (restored != null) {
            transaction.remove(restored);
        }
        transaction.add(R.id.content_frame, threadFragment);
        transaction.commit();
        // The tag check stops a second join dialog from being shown over one the system already
        // restored.
        if (forceViewThread && fragmentMananger.findFragmentByTag("dailog") == null) {
            ForceJoinDialogFragment.newInstance().show(getSupportFragmentManager(), "dailog");
        }
        this.launcher = new ForumIntentLauncher(this);
        // The launcher gets the whole intent and the push flag, and is kept in a field.
        this.launcher.launch(this, getIntent(), true, fromPush);
    }
    
    @Override
    public void dismissProgress(){
    	if(progressDialog != null && progressDialog.isShowing()){
    		progressDialog.dismiss();
    	}
    }
    
    @Override
    public void showProgress(){
    	// Any earlier dialog is closed before being replaced, so at most one progress dialog is
    	// open.
    	if(progressDialog != null)
    		progressDialog.dismiss();
    	progressDialog = new ProgressDialog(ThreadActivity.this);
		progressDialog.setMessage(getString(R.string.connecting_to_server));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		if(!progressDialog.isShowing()){
				progressDialog.show();
		}
    }

	@Override
	public Fragment getFragment() {
		return  threadFragment;
	}
	
	public final void setupForum(ForumStatus forumStatus){
		if(forumStatus == null){
			return;
		}
		// Runs once per activity. After initialized is set, later calls are ignored, even with a
		// different status.
		if(initialized){
			return;
		}
		if (this.forum == null) {
            // A forum passed in the intent keeps priority; otherwise the status's forum is used,
            // and back and home later open it.
            forum = forumStatus.tapatalkForum;
        }

        // Images are cached on disk and in memory and subsampled by an integer factor. The view is
        // reset before each load so recycled rows do not show stale images.
        displayOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.displayer(new ImageDisplayListener())
				.bitmapConfig(Bitmap.Config.ARGB_8888).considerExifParams(true).resetViewBeforeLoading(true).build();
		// The loader is obtained per forum id.
		imageLoader = TapatalkApp.getInstance().getImageLoader(forumStatus.getId());
		initialized = true;
	}

	@Override
	public void onEvent(int action, Object obj) {
	}

	@Override
	public ForumStatus getForumStatus() {
		return forumStatus;
	}
	
	@Override
	public void finish() {
		super.finish();
        // Runs after super.finish. The exit animation is then overridden, and a failure there is
        // only logged.
        StringUtil.onActivityFinish();
        try {
            int amin = R.anim.activity_not_move;
            int amout = R.anim.activity_right_out;
            overridePendingTransition(amin, amout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	@Override
	public  Activity getActivity() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results reach the main fragment before the base class sees them. onCreate always assigns
		// threadFragment, so it is non-null here.
		threadFragment.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	 @Override
	    protected void onStart() {
	        super.onStart();
	    }

	    @Override
	    public void onStop() {
	        super.onStop();
	    }
	    
	    @Override
		protected void onDestroy() {
			super.onDestroy();
		}
	    
	    @Override
	    protected void onResume() {
	    	super.onResume();
	        // The loader is null until setupForum runs. Resuming restarts image loading, which the
	        // thread list pauses while scrolling.
	        if (imageLoader != null) {
		        try {
		            imageLoader.resume();
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
	        }
	    }
	    
	    @Override
	    protected void onPause() {
	    	super.onPause();
	    	// Dismissed so the dialog does not outlive the visible window.
	    	if(progressDialog != null){
	    		progressDialog.dismiss();
	    	}
	    }
	    
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back is handled entirely here: fragment cleanup, optional forum opening, then
	        // finish. The method returns false for every key.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            if (threadFragment != null)
	                threadFragment.onExit();
	            if (channel != null && channel.equals("push")) {
	                forum.openTapatalkForum(this);
	            }
	            if (isShare) {
	                forum.openTapatalkForum(this);
	            }
	            finish();
			}

			return false;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) {
			case android.R.id.home:
				if (threadFragment != null)
					threadFragment.onExit();
				// The home button calls onHomeUp before finishing, which the back key does not do.
				StringUtil.onHomeUp();
					finish();

				if (channel != null && channel.equals("push")) {
					forum.openTapatalkForum(this);
				}
				if (isShare) {
					forum.openTapatalkForum(this);
				}
				break;
			default:
				break;

			}

			return super.onOptionsItemSelected(item);
		}
	
	/**
	 * setupForum sets this so it runs only once.
	 */
	public boolean initialized = false;
	private boolean needOnboarding = false;
	ForumIntentLauncher launcher = null;
	private boolean fromPush = false;
    private int push_notification_id = 0;
}
