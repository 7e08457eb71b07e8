/*
 * Holds the one ForumLoader, built through its byte constructor when this class is first
 * initialized.
 */
package com.syledor.tapatalkpro.forum.loader;

final class ForumLoaderHolder {
    final static ForumLoader INSTANCE = new ForumLoader((byte) 0);
}
