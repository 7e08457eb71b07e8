/*
 * Loads one forum's state in the background and keeps it in a single shared ForumLoader reached
 * through getInstance. loadFunctionConfig fetches the function configuration and, when it names a
 * global forum, hands it to loadForum. loadForum queues a task that fetches the forum status, logs
 * in with the stored account, and then fills currentSubforum from the follow cache, or from the
 * forum itself when login fails or the cache is empty. Callers follow progress through the public
 * flags, the getters, a one-shot LoadCallback and a "global_compose_status" bus event posted each
 * time a subforum list is stored.
 */
package com.syledor.tapatalkpro.forum.loader;

import android.content.Context;
import android.support.annotation.NonNull;

import com.syledor.tapatalkpro.action.ForumConfigFetcher;
import com.syledor.tapatalkpro.action.ForumUserLoginAction;
import com.syledor.tapatalkpro.action.ForumStatusCallback;
import com.syledor.tapatalkpro.action.LoginListener;
import com.syledor.tapatalkpro.action.subforum.ExpandableGroup;
import com.syledor.tapatalkpro.action.subforum.GroupTitleHolder;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.FunctionConfig;
import com.syledor.tapatalkpro.bean.GlobalForum;
import com.syledor.tapatalkpro.bean.PersonHolder;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.cache.ForumCache;
import com.syledor.tapatalkpro.chat.plugin.TaskExecutor;
import com.syledor.tapatalkpro.chat.task.ChatTask;
import com.syledor.tapatalkpro.helper.ForumHelper;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.TapatalkEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public final class ForumLoader {

    /**
     * Private no-arg constructor; the package-private byte overload below is how ForumLoaderHolder
     * reaches it, so code outside this package cannot create another instance.
     */
    private ForumLoader () {}

    // used by ForumLoaderHolder to create the single instance
    ForumLoader(byte unused) {
        this();
    }

    /**
     * Account source for the login step; assigned in loadForum, so it stays null until the first
     * call.
     */
    AccountManager forumConfig;
    /**
     * Status from the config fetch, replaced on each successful fetch; the cache deletes use its
     * forum id, even inside onLoginSuccess, where a parameter with the same name shadows it.
     */
    ForumStatus forumStatus;
    GlobalForum globalForum;
    /**
     * True after a successful status fetch and false again after a failed one; public and
     * unsynchronized, it is written from the background task.
     */
    public boolean statusLoaded = false;
    /**
     * The subforum whose id equals globalForum's sfid; it keeps its previous value when no listed
     * subforum matches.
     */
    Subforum currentSubforum;
    /**
     * True once a non-empty subforum list has been stored; the login-failure path resets it to
     * false before its remote fetch.
     */
    public boolean subforumsLoaded = false;
    /**
     * One-shot listener guarded by this object's monitor; it is taken and cleared under the lock
     * when the status arrives.
     */
    LoadCallback doneCallback;

    /**
     * The JVM creates the holder's instance the first time ForumLoaderHolder is used, so every
     * caller shares one loader.
     */
    public static ForumLoader getInstance(){
        return ForumLoaderHolder.INSTANCE;
    }

    /**
     * Keeps only the application context, so the asynchronous callback does not retain the
     * caller's context; when the config or its global forum is null, nothing is loaded and no
     * callback fires.
     */
    public final void loadFunctionConfig(Context context) {
        final Context applicationContext = context.getApplicationContext();
        FunctionConfig.getFunctionConfigAsync(applicationContext, new PersonHolder() {
            @Override
            public final void onLoaded(FunctionConfig functionConfig) {
                if (functionConfig != null && functionConfig.getGlobalForum() != null){
                    GlobalForum mGlobalForum = functionConfig.getGlobalForum();
                    // Goes through ForumLoaderHolder.INSTANCE, which is this same singleton.
                    ForumLoaderHolder.INSTANCE.loadForum(mGlobalForum, applicationContext);
                }
            }
        });
    }

    /**
     * Stores the forum and account source on the caller's thread and returns at once. All network
     * work runs in a TaskExecutor task, so a second call overwrites globalForum, and any task
     * still running then reads the new value through ForumLoader.this.
     */
    public final void loadForum(GlobalForum globalForum, @NonNull Context context) {
        this.globalForum = globalForum;
        final Context applicationContext = context.getApplicationContext();
        forumConfig = AccountManager.getInstance();
        ChatTask loadTask = new ChatTask(5) {
            @Override
            public final void run() {
                super.run();
                final Context context = applicationContext.getApplicationContext();
                // Builds a forum descriptor for the config fetcher from the global forum's id, ext
                // and url, with the favorite flag off.
                TapatalkForum tapatalkForum = new TapatalkForum();
                tapatalkForum.setId(Integer.valueOf(ForumLoader.this.globalForum.getId()));
                tapatalkForum.setExt(ForumLoader.this.globalForum.getExt());
                tapatalkForum.setUrl(ForumLoader.this.globalForum.getUrl());
                tapatalkForum.getTkForum().setIsFavoriteForum(false);

                ForumConfigFetcher forumConfigFetcher = new ForumConfigFetcher(applicationContext, tapatalkForum, TapatalkEngine.CallMethod.SNC);
                forumConfigFetcher.setTimeout(60, 60);
                forumConfigFetcher.fetchForumConfig(false, new ForumStatusCallback() {
                    @Override
                    public void onForumStatusLoaded(ForumStatus forumStatus) {
                        ForumLoader.this.forumStatus = forumStatus;
                        LoadCallback pendingCallback;
                        // Reads and clears the callback under the same lock setDoneCallback uses,
                        // so each registered callback runs at most once; it is invoked outside the
                        // lock, and a callback set after this point waits for the next successful
                        // fetch.
                        synchronized (ForumLoader.this) {
                            pendingCallback = doneCallback;
                            doneCallback = null;
                        }
                        if (pendingCallback != null){
                            pendingCallback.onFinished();
                        }

                        // Set only after the callback returns, so onFinished still sees the
                        // earlier value of statusLoaded.
                        ForumLoader.this.statusLoaded = true;

                        // A null or empty cached list skips straight to login without touching
                        // subforumsLoaded or posting the event.
                        ArrayList<Subforum> subs = FollowCache.getInstance().getSubforums(forumStatus.getForumId());
                        if (subs != null && subs.size() > 0) {
                            for (Subforum subforum: subs) {
                                // Needs globalForum's sfid to be non-null whenever a list is
                                // non-empty; when several entries match, the last one wins and
                                // gets the fixed logo address.
                                if (ForumLoader.this.globalForum.getSfid().equals(subforum.getSubforumId())){
                                    currentSubforum = subforum;
                                    currentSubforum.setTapatalkForumLogo("http://logos.cdn.example/90-HD.jpg");
                                }
                            }
                            subforumsLoaded = true;
                            // Deletes this forum's cached rows and then inserts the same list
                            // again, so the cache for this forum ends up holding exactly these
                            // entries.
                            FollowCache.getInstance().deleteSubforums(ForumLoader.this.forumStatus.getForumId());
                            FollowCache.getInstance().insertOrReplaceInTx(subs);
                            // Posted after the flag, currentSubforum and cache are updated, so a
                            // subscriber calling getSubforum sees the new value.
                            BusEvent globalComposeStatusEvent = new BusEvent("global_compose_status");
                            EventBus.getDefault().post(globalComposeStatusEvent);
                        }

                        // Logs in with the account's stored username and token against the status
                        // just fetched.
                        ForumUserLoginAction loginAction = new ForumUserLoginAction(context, ForumLoader.this.forumStatus, TapatalkEngine.CallMethod.SNC);
                        loginAction.login(forumConfig.getUsername(), forumConfig.getToken(), null, false, false, false, null, false,
                                new LoginListener() {
                                    @Override
                                    public final void onLoginFailed(String errorMessage, String status, boolean networkError) {
                                        // Clears the flag before the remote fetch so readers see
                                        // no loaded subforums meanwhile; the cache is not read on
                                        // this path.
                                        ForumLoader.this.subforumsLoaded = false;
                                        applicationContext.getApplicationContext();
                                        new ExpandableGroup(ForumLoader.this.forumStatus, applicationContext).fetchSubforums(new GroupTitleHolder() {
                                            @Override
                                            public final void onResponse(EngineResponse engineResponse) {
                                                // Only a successful response with a non-empty list
                                                // changes state; a failure or empty list leaves
                                                // subforumsLoaded false and posts nothing.
                                                if (engineResponse.isSuccess()) {
                                                    // The response is expected to be an ArrayList of
                                                    // Subforum; the cast does not check the element
                                                    // type.
                                                    ArrayList<Subforum> subforums = (ArrayList<Subforum>) engineResponse.getResponse(true);
                                                    if (subforums != null && subforums.size() > 0) {
                                                        for (Subforum subforum: subforums) {
                                                            if (ForumLoader.this.globalForum.getSfid().equals(subforum.getSubforumId())){
                                                                currentSubforum = subforum;
                                                                currentSubforum.setTapatalkForumLogo("http://logos.cdn.example/90-HD.jpg");
                                                            }
                                                        }
                                                        subforumsLoaded = true;
                                                        FollowCache.getInstance().deleteSubforums(ForumLoader.this.forumStatus.getForumId());
                                                        FollowCache.getInstance().insertOrReplaceInTx(subforums);
                                                        BusEvent globalComposeStatusEvent = new BusEvent("global_compose_status");
                                                        EventBus.getDefault().post(globalComposeStatusEvent);
                                                    }
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public final void onLoginSuccess(ForumStatus forumStatus) {
                                        new ForumHelper();
                                        ForumCache.saveForumStatus(context, forumStatus);
                                        ArrayList<Subforum> subs = FollowCache.getInstance().getSubforums(forumStatus.getForumId());
                                        // A cached list is used just as on the status path;
                                        // otherwise the list is fetched from the forum and handled
                                        // the same way as after a failed login.
                                        if (subs != null && subs.size() > 0) {
                                            for (Subforum subforum: subs) {
                                                if (ForumLoader.this.globalForum.getSfid().equals(subforum.getSubforumId())){
                                                    currentSubforum = subforum;
                                                    currentSubforum.setTapatalkForumLogo("http://logos.cdn.example/90-HD.jpg");
                                                }
                                            }
                                            subforumsLoaded = true;
                                            FollowCache.getInstance().deleteSubforums(ForumLoader.this.forumStatus.getForumId());
                                            FollowCache.getInstance().insertOrReplaceInTx(subs);
                                            BusEvent globalComposeStatusEvent = new BusEvent("global_compose_status");
                                            EventBus.getDefault().post(globalComposeStatusEvent);
                                        } else {
                                            // nothing cached yet, fetch the subforums from the forum
                                            applicationContext.getApplicationContext();
                                            new ExpandableGroup(ForumLoader.this.forumStatus, applicationContext).fetchSubforums(new GroupTitleHolder() {
                                               @Override
                                               public final void onResponse(EngineResponse engineResponse) {
                                                   if (engineResponse.isSuccess()) {
                                                       ArrayList<Subforum> subforums = (ArrayList<Subforum>) engineResponse.getResponse(true);
                                                       if (subforums != null && subforums.size() > 0) {
                                                           for (Subforum subforum: subforums) {
                                                               if (ForumLoader.this.globalForum.getSfid().equals(subforum.getSubforumId())){
                                                                   currentSubforum = subforum;
                                                                   currentSubforum.setTapatalkForumLogo("http://logos.cdn.example/90-HD.jpg");
                                                               }
                                                           }
                                                           subforumsLoaded = true;
                                                           FollowCache.getInstance().deleteSubforums(ForumLoader.this.forumStatus.getForumId());
                                                           FollowCache.getInstance().insertOrReplaceInTx(subforums);
                                                           BusEvent globalComposeStatusEvent = new BusEvent("global_compose_status");
                                                           EventBus.getDefault().post(globalComposeStatusEvent);
                                                       }
                                                   }
                                               }
                                            });
                                        }

                                        // Runs as soon as the subforum step has started, without
                                        // waiting for any remote fetch, and passes the login's
                                        // tapatalkForum and the account token to
                                        // DirectoryAction.addForum.
                                        new com.syledor.tapatalkpro.action.directory.DirectoryAction(applicationContext)
                                                .addForum(forumStatus.tapatalkForum, true, AccountManager.getInstance().getToken(), "", 0, 0);
                                    }
                                }, null);
                    }

                    @Override
                    public void onForumStatusFailed(boolean success, String errorMessage) {
                        // Only the flag is reset: doneCallback stays set and is not called, and no
                        // login or subforum load follows.
                        ForumLoader.this.statusLoaded = false;
                    }
                });
            }
        };
        // Queues the task, so loadForum returns before any of the steps above run.
        TaskExecutor.getInstance().execute(loadTask);
    }

    /**
     * Synchronized with the swap in onForumStatusLoaded; it replaces any callback still waiting,
     * so only the last one registered before the status arrives is called.
     */
    public final synchronized void setDoneCallback(LoadCallback callback){
        this.doneCallback = callback;
    }

    /**
     * Set synchronously by loadForum, so it holds the passed forum as soon as that call returns.
     */
    public final GlobalForum getGlobalForum() {
        return globalForum;
    }

    /**
     * Null until the first successful status fetch; written from the background task without
     * synchronization.
     */
    public final ForumStatus getForumStatus(){
        return this.forumStatus;
    }

    /**
     * Null until a subforum matching the configured sfid has been found.
     */
    public final Subforum getSubforum(){
        return this.currentSubforum;
    }
}
