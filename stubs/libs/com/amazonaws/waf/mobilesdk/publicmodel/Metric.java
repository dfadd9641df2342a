// Stand-in for classes of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from the callers in the tree (request/SubmitRequest, refresh/TokenManager,
// state/TokenState), which use these as types and constants only.
package com.amazonaws.waf.mobilesdk.publicmodel;

public class Metric {
    public enum Name {
        TOKEN_EXPIRY,
        /** The stand-in's own name, under which an SDKError is counted. */
        SDK_ERROR
    }

    public enum Unit {
        TIMESTAMP,
        COUNT
    }

    private final Name name;
    private final double value;
    private final Unit unit;

    public Metric(Name name, double value, Unit unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public Name getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public Unit getUnit() {
        return unit;
    }
}
