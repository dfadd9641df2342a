// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its implementation in the tree (provider/TokenProvider).
package com.amazonaws.waf.mobilesdk.provider;

import com.amazonaws.waf.mobilesdk.model.Operation;
import com.amazonaws.waf.mobilesdk.model.OperationError;

import java.util.Map;

public interface OperationHandlers {
    Map<Operation.Kind, Handler<OperationError>> getHandlers();
}
