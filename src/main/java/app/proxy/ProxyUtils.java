/*
 * Two reflection and build helpers: one wraps an InvocationHandler in a dynamic proxy for one
 * interface, the other checks collection membership with an extra suffixed match on debuggable
 * builds.
 */
package app.proxy;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class ProxyUtils {
    public static <T> T newProxy(Class<T> cls, InvocationHandler handler) {
        // A null handler short-circuits to null instead of reaching Proxy.newProxyInstance.
        if (handler == null) return null;
        return cls.cast(Proxy.newProxyInstance(
                ProxyUtils.class.getClassLoader(),
                new Class<?>[]{cls},
                handler
        ));
    }

    public static boolean containsForBuild(Collection collection, String value) {
        // For example, with value "beta", a collection holding only "beta:dev" matches on eng or
        // userdebug builds but not on user builds.
        return collection.contains(value) || (isDebuggableBuild() && collection.contains(value + ":dev"));
    }

    private static boolean isDebuggableBuild() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}
