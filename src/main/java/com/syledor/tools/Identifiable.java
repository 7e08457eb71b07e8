package com.syledor.tools;

/**
 * A page or item that names itself with a string id.
 */
public interface Identifiable {
    String getIdentifier();
}
