// Stand-in for com.huawei.riemann.gnsslocation.core.VdrLocationAlgoWrapper of Huawei's location kit, which the
// registry does not serve. Written from its one caller, vdr/VdrLocator. Huawei's VDR algorithm (a native library of
// the kit) is not on this device: the wrapper only keeps the context and key it was made with.
package com.huawei.riemann.gnsslocation.core;

import android.content.Context;

public final class VdrLocationAlgoWrapper {
    private final Context context;
    private final String key;

    private VdrLocationAlgoWrapper(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public static VdrLocationAlgoWrapper a(Context context, String key) {
        return new VdrLocationAlgoWrapper(context, key);
    }
}
