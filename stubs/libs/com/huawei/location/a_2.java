// Stand-in for com.huawei.location.a_2 of Huawei's location kit (com.huawei.location, its obfuscated name as the
// caller has it), which the registry does not serve. Written from its one caller, vdr/VdrLocator. Huawei's location
// service is not on this device: the client only keeps what it was made for.
package com.huawei.location;

import android.content.Context;

public final class a_2 {
    private final Context context;
    private final d_2 kind;

    private a_2(Context context, d_2 kind) {
        this.context = context;
        this.kind = kind;
    }

    public static a_2 a(Context context, d_2 kind) {
        return new a_2(context, kind);
    }
}
