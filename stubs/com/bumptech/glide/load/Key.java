// Small replacement for Glide's cache key interface, with the members the tree's Glide copies
// (signature/EmptySignature, signature/ObjectKey) use.
package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A key whose bytes go into a digest; keys are equal when their digests would be. */
public interface Key {
    String STRING_CHARSET_NAME = "UTF-8";
    Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);

    /** Adds this key's bytes to the given digest. */
    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
