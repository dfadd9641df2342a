// Stand-in for classes of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from the callers (app/waf/WafTokenManager, refresh/TokenManager, state/TokenState).
// No WAF challenge is solved here: a token is never produced by itself.
package com.amazonaws.waf.mobilesdk.publicmodel;

public class SDKError {
    public static final SDKError NETWORK_UNAVAILABLE = new SDKError("NETWORK_UNAVAILABLE");
    public static final SDKError TOKEN_NOT_ACQUIRED = new SDKError("TOKEN_NOT_ACQUIRED");
    public static final SDKError TOKEN_EXPIRED = new SDKError("TOKEN_EXPIRED");
    /** The stand-in's own error: no challenge can be solved without the SDK. */
    public static final SDKError CHALLENGE_UNAVAILABLE = new SDKError("CHALLENGE_UNAVAILABLE");

    private final String value;

    public SDKError(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The metric under which this error is counted. */
    public Metric.Name getMetricName() {
        return Metric.Name.SDK_ERROR;
    }

    public static SDKError findFromException(Throwable throwable) {
        if (throwable instanceof java.io.IOException) {
            return NETWORK_UNAVAILABLE;
        }
        return new SDKError(throwable != null ? throwable.getClass().getSimpleName() : "UNKNOWN");
    }

    /** Every retry failed; carries the last error. */
    public static class RetriesExhausted extends SDKError {
        private final SDKError lastError;

        public RetriesExhausted(SDKError lastError) {
            super("RETRIES_EXHAUSTED");
            this.lastError = lastError;
        }

        public SDKError getLastError() {
            return lastError;
        }
    }
}
