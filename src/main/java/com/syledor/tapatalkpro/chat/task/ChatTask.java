package com.syledor.tapatalkpro.chat.task;

/**
 * A unit of background work for TaskExecutor, with a priority (higher runs first among waiting
 * tasks). Subclasses put the work in run() after super.run().
 */
public class ChatTask implements Runnable, Comparable<ChatTask> {

    private final int priority;
    private volatile boolean started;

    public ChatTask(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void run() {
        started = true;
    }

    @Override
    public int compareTo(ChatTask other) {
        return other.priority - priority;
    }
}
