// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its caller in the tree (provider/TokenProvider, whose token() declares it).
package com.amazonaws.waf.mobilesdk.errors;

public class SDKException extends Exception {
}
