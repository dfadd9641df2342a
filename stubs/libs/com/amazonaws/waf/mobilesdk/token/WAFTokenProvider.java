// Stand-in for classes of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from the callers (app/waf/WafTokenManager, refresh/TokenManager, state/TokenState).
// No WAF challenge is solved here: a token is never produced by itself.
package com.amazonaws.waf.mobilesdk.token;

import android.content.Context;
import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;

/** Solves no challenge: there is never a token, and every request for one gets an error. */
public class WAFTokenProvider {
    private final WAFConfiguration configuration;

    public WAFTokenProvider(Context context, WAFConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The current token: none. */
    public WAFToken getToken() {
        return null;
    }

    public void onTokenReady(WAFTokenResultCallback callback) {
        callback.onTokenResult(null, SDKError.CHALLENGE_UNAVAILABLE);
    }
}
