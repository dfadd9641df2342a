// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its caller in the tree (publicmodel/NamedDetail): the fixed values of a
// PRIMARY and a SECONDARY detail.
package com.amazonaws.waf.mobilesdk.publicmodel;

public final class DetailConstants {
    private DetailConstants() {
    }

    public enum Values {
        PRIMARY,
        SECONDARY
    }
}
