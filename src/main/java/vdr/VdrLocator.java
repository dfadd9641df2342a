/*
 * Creates a location wrapper and a client from a context and a key, and holds run flags and
 * counters beside them.
 */
package vdr;

import android.content.Context;

import com.huawei.location.d_2;
import com.huawei.riemann.gnsslocation.core.VdrLocationAlgoWrapper;

public final class VdrLocator {

    /**
     * Static, so constructing another VdrLocator replaces this wrapper for every instance.
     */
    public static VdrLocationAlgoWrapper algoWrapper;
    public final com.huawei.location.a_2 client;
    public volatile boolean started = false;
    public int retryCount = 0;
    public int errorCount = 0;

    public VdrLocator(Context context, String key) {
        algoWrapper = VdrLocationAlgoWrapper.a(context, key);
        client = com.huawei.location.a_2.a(context, d_2.VDR);
    }
}
