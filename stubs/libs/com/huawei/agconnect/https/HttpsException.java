// Stand-in for AppGallery Connect (com.huawei.agconnect), which the registry does not serve. Written from the
// callers in the tree (app/crash/metadata, crash/backend); the services are unavailable here.
// (com.huawei.agconnect.https.HttpsException). The member names c() and a() are the ones the callers use.
package com.huawei.agconnect.https;

public class HttpsException extends Exception {
    private final boolean hasNetworkCause;
    private final Exception cause;

    public HttpsException(boolean hasNetworkCause, Exception cause) {
        super(cause != null ? cause.getMessage() : null, cause);
        this.hasNetworkCause = hasNetworkCause;
        this.cause = cause;
    }

    /** Whether the failure came from the network (the request was not answered). */
    public boolean c() {
        return hasNetworkCause;
    }

    /** The exception that caused the failure. */
    public Exception a() {
        return cause;
    }
}
