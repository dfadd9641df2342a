// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its caller in the tree (publicmodel/WAFConfiguration, a metric entry typed
// by an error and a response status). No caller names an error or a status, so none is listed here.
package com.amazonaws.waf.mobilesdk.publicmodel;

public final class MetricTypes {
    private MetricTypes() {
    }

    public enum SDKError {
    }

    public enum Status {
    }
}
