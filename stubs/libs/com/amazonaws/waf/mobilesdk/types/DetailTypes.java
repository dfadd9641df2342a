// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its caller in the tree (publicmodel/NamedDetail): the kinds of a detail.
package com.amazonaws.waf.mobilesdk.types;

public final class DetailTypes {
    private DetailTypes() {
    }

    public enum Type {
        PRIMARY,
        SECONDARY,
        TEXT
    }
}
