// Stand-in for the Adjust Huawei referrer plugin (com.adjust.sdk.huawei.AdjustHuaweiReferrer), which the registry
// does not serve. Written from the app's caller (analytics3.AttributionIdReader). Huawei services are unavailable
// here, so no referrer is read.
package com.adjust.sdk.huawei;

import android.content.Context;

public final class AdjustHuaweiReferrer {
    private AdjustHuaweiReferrer() {
    }

    public static void readHuaweiReferrer(Context context) {
    }
}
