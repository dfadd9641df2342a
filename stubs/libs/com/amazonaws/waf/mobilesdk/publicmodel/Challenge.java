// Stand-in for classes of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from the callers in the tree (request/SubmitRequest, refresh/TokenManager,
// state/TokenState), which use these as types and constants only.
package com.amazonaws.waf.mobilesdk.publicmodel;

public class Challenge {
    public Challenge() {
    }
}
