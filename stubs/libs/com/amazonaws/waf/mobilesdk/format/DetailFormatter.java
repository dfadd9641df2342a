// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its caller in the tree (publicmodel/NamedDetail), which hands it the details
// of every kind but PRIMARY, SECONDARY and TEXT. The stand-in's DetailTypes knows no other kind, and the SDK's
// formats are not known here: it formats none.
package com.amazonaws.waf.mobilesdk.format;

import com.amazonaws.waf.mobilesdk.types.DetailTypes;

public final class DetailFormatter {
    private DetailFormatter() {
    }

    public static Object format(DetailTypes.Type type, String suffix) {
        throw new IllegalArgumentException("no format for a detail of kind " + type);
    }
}
