// Stand-in for classes of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from the callers in the tree (request/SubmitRequest, refresh/TokenManager,
// state/TokenState), which use these as types and constants only.
package com.amazonaws.waf.mobilesdk.publicmodel;

public class Metrics {
    public enum Name {
        TOKEN_REQUEST_TIME,
        REFRESH_TIME,
        REFRESH_START,
        REFRESH_END,
        CHECKS_TIME,
        RETRY_COUNT,
        CHALLENGE_SOLVE_TIME,
        CHALLENGE_FETCH_TIME
    }

    public enum Unit {
        MILLISECONDS,
        COUNT
    }

    private final Name name;
    private final double value;
    private final Unit unit;

    public Metrics(Name name, double value, Unit unit) {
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
