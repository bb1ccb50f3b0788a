package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** Produces the same empty message digest for all instances. */
public final class EmptySignature implements Key {
    /**
     * Single shared instance; the private constructor prevents others.
     */
    private static final EmptySignature INSTANCE = new EmptySignature();

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    private EmptySignature() { }

    /**
     * Adds no bytes, so this key contributes nothing to a digest.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
