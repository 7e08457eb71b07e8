/*
 * ForumLoader calls it at most once per registration, when a forum status arrives.
 */
package com.syledor.tapatalkpro.forum.loader;

public interface LoadCallback {
    void onFinished();
}
