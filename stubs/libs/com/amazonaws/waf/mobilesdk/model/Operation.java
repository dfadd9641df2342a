// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its caller in the tree (provider/TokenProvider), which keys its handlers by
// these kinds.
package com.amazonaws.waf.mobilesdk.model;

public final class Operation {
    private Operation() {
    }

    public enum Kind {
        SDK_ERROR,
        CONFIG,
        TOKEN,
        LOOKUP,
        METRIC_NAME,
        EXPIRY
    }
}
