// Stand-in for classes of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from the callers (app/waf/WafTokenManager, refresh/TokenManager, state/TokenState).
// No WAF challenge is solved here: a token is never produced by itself.
package com.amazonaws.waf.mobilesdk.publicmodel;

public class WAFToken {
    private final String value;

    public WAFToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
