// Stand-in for classes of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from the callers (app/waf/WafTokenManager, refresh/TokenManager, state/TokenState).
// No WAF challenge is solved here: a token is never produced by itself.
package com.amazonaws.waf.mobilesdk.token;

import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;

/** Gets either a token (error null) or an error (token null). */
public interface WAFTokenResultCallback {
    void onTokenResult(WAFToken token, SDKError error);
}
