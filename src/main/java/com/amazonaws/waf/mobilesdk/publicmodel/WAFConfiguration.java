/*
 * Holds one response outcome: an SDK error value, a response count stored as a double, and a
 * response status, kept in package-private fields that same-package code reads directly.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

public class WAFConfiguration {
    MetricTypes.SDKError sdkError;
    double numResponses;
    MetricTypes.Status responseStatus;

    /**
     * Leaves the two reference fields null and numResponses at 0.0.
     */
    WAFConfiguration() {
    }

    public WAFConfiguration(MetricTypes.SDKError sdkError, double numResponses, MetricTypes.Status responseStatus) {
        this.sdkError = sdkError;
        this.numResponses = numResponses;
        this.responseStatus = responseStatus;
    }
}
