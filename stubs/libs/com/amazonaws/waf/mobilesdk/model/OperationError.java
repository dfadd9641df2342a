// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its caller in the tree (provider/TokenProvider), which makes each with a message.
package com.amazonaws.waf.mobilesdk.model;

public class OperationError {
    private final String message;

    public OperationError(String message) {
        this.message = message;
    }
}
