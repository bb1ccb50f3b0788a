// Small replacement for Glide's Preconditions, with the one check the tree's ObjectKey calls.
package com.bumptech.glide.util;

public final class Preconditions {

    private Preconditions() { }

    /** Returns the argument; throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
