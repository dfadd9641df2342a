/*
 * Contract for cache keys: value equality, hashing, and feeding identifying bytes into a message
 * digest for disk cache keys.
 */
package app.cache2;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {

    Charset UTF_8 = Charset.forName("UTF-8");

    boolean equals(Object o);

    int hashCode();

    void updateDiskCacheKey(MessageDigest digest);
}
