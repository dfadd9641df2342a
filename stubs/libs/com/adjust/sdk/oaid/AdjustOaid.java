// Stand-in for the Adjust OAID plugin (com.adjust.sdk.oaid.AdjustOaid), which the registry does not serve. Written
// from the app's caller (analytics3.AttributionIdReader). No OAID provider is present here, so nothing is read.
package com.adjust.sdk.oaid;

import android.content.Context;

public final class AdjustOaid {
    private AdjustOaid() {
    }

    public static void readOaid(Context context) {
    }
}
