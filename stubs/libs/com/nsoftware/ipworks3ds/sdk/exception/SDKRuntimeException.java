// Stand-in for the 3-D Secure SDK (com.nsoftware.ipworks3ds.sdk), which the registry does not serve. Written from
// the callers in the tree (nts/, crypto/, app/threeds/); no challenge passes through these stand-ins by itself.
package com.nsoftware.ipworks3ds.sdk.exception;

public class SDKRuntimeException extends RuntimeException {
    public SDKRuntimeException() {
        super();
    }

    public SDKRuntimeException(String message) {
        super(message);
    }

    public SDKRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public SDKRuntimeException(Throwable cause) {
        super(cause);
    }
}
