// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its callers in the tree (publicmodel/NamedDetail). The SDK loads some of its own classes by
// names kept in its hidden string table (an offset, a length and a seed into it) and caches the methods it finds
// on them. This stand-in keeps that cache, but holds no such table and decodes nothing: no class is found by it.
package com.amazonaws.waf.mobilesdk.runtime;

import java.util.HashMap;
import java.util.Map;

public final class ClassProvider {
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private ClassProvider() {
    }

    public static Object load(int offset, int length, char seed) throws ClassNotFoundException {
        throw new ClassNotFoundException("the WAF SDK's class table (offset " + offset + ", length " + length
                + ") is not part of this stand-in");
    }
}
