// Stand-in for the 3-D Secure SDK (com.nsoftware.ipworks3ds.sdk), which the registry does not serve. Written from
// the callers in the tree (nts/, crypto/, app/threeds/); no challenge passes through these stand-ins by itself.
package com.nsoftware.ipworks3ds.sdk.exception;

public class SDKAlreadyInitializedException extends RuntimeException {
    public SDKAlreadyInitializedException() {
        super();
    }

    public SDKAlreadyInitializedException(String message) {
        super(message);
    }

    public SDKAlreadyInitializedException(String message, Throwable cause) {
        super(message, cause);
    }

    public SDKAlreadyInitializedException(Throwable cause) {
        super(cause);
    }
}
