// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its caller in the tree (provider/TokenProvider, whose handlers call its
// operations, token() among them, which may throw SDKException).
package com.amazonaws.waf.mobilesdk.provider;

import com.amazonaws.waf.mobilesdk.errors.SDKException;

public interface Handler<T> {
    T handle() throws SDKException;
}
