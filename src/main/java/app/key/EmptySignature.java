/*
 * Shared f_2 implementation whose b adds nothing to the digest, so it contributes no bytes to any
 * computed hash.
 */
package app.key;

import cache.core.f_2;

import java.security.MessageDigest;

public final class EmptySignature implements f_2 {

    public static final EmptySignature instance = new EmptySignature();

    @Override
    public final void b(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }

}
