/*
 * One shared pool of two threads runs ChatTasks; waiting tasks sit in a priority queue ordered by
 * ChatTask.compareTo, so the highest priority starts next.
 */
package com.syledor.tapatalkpro.chat.plugin;

import com.syledor.tapatalkpro.chat.task.ChatTask;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs ChatTasks in the background on a small pool, the highest priority waiting task first. */
public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ThreadPoolExecutor executor;

    private TaskExecutor() {
        // Core and maximum are both two, so extra tasks wait in the unbounded queue; idle threads
        // end after 30 s.
        executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(ChatTask task) {
        executor.execute(task);
    }
}
