/*
 * Routes every public call through one static dispatcher that keeps two class-wide counters,
 * SDKError and findFromException_2, each in 0..127. Each public method passes a selector and an
 * offset whose sum picks one branch. Most branches read one counter, set the other to that value
 * plus a fixed amount mod 128, and return a new b.SDKError built from an empty string. Many
 * helpers throw NullPointerException or ArithmeticException when the new sum has a given parity,
 * so a call's outcome depends on all earlier calls on any instance. Branch 7 instead returns a map
 * whose lambdas call the other twenty public methods.
 */
package com.amazonaws.waf.mobilesdk.e;

import android.content.Context;

import java.io.IOException;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;

/**
 * The counters are static, so calls on any instance change what later calls on every instance
 * compute; isTokenNullOrEmpty() below overrides the toString interface's method.
 */
public final class isTokenNullOrEmpty implements toString {
    /**
     * Starts at 0. Helpers that read findFromException_2 write this counter, and helpers that
     * write findFromException_2 read it, so the two advance in turns; each write is a non-negative
     * sum taken % 128, keeping it in 0..127.
     */
    private static int SDKError;
    /**
     * Starts at 1 and stays in 0..127 by the same % 128 rule.
     */
    private static int findFromException_2 = 1;
    private Context getValue_3;

    // Decodes the selector triple into a branch number; every branch advances the static counters
    // and yields an empty error (or, for branch 7, the handler map).
    public static Object SDKError(Object[] args, int selector, int offset, int identity) {
        // Bit by bit the case expression reduces to selector + offset, with int wraparound like
        // the expression itself. The identity argument has no effect on the branch; for example
        // 937791218 + -937791198 gives branch 20.
        int notOffset = ~offset;
        int notIdentity = ~identity;
        int mixed = notIdentity | selector;
        Object result;
        switch (selector * 1773 + offset * -885 + (~(~selector | notOffset) | ~(notOffset | identity) | ~(mixed | offset)) * 886 + (selector | ~(offset | notIdentity)) * -1772
                + ~mixed * 886) {
            // Branch 1, from values(): (c & 0x47) ^ (c | 0x47) plus twice c & 0x47 is c + 71, so
            // from the starting 1 SDKError becomes 72. Unlike the helper methods, the inline
            // branches never throw.
            case 1:
                {
                    isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
                    result = new com.amazonaws.waf.mobilesdk.b.SDKError("");
                    int counter = isTokenNullOrEmpty.findFromException_2;
                    int common = counter & 0x47;
                    int merged = counter ^ 0x47 | common;
                    SDKError = ((common ^ merged) + ((merged & common) << 1)) % 128;
                    break;
                }
            // Branches that call a helper pass args through unchanged; each helper casts args[0]
            // back to this class.
            case 2:
                result = valueOf(args);
                break;
            case 3:
                result = SDKError(args);
                break;
            // Branch 4, from isSetTokenCookie(): toggled plus carry is the ripple form of c +
            // 0x6d, so findFromException_2 becomes (SDKError + 109) % 128.
            case 4:
                {
                    isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
                    result = new com.amazonaws.waf.mobilesdk.b.SDKError("");
                    int counter = SDKError;
                    int toggled = counter & ~0x6d | ~counter & 0x6d;
                    int carry = (counter & 0x6d) << 1;
                    isTokenNullOrEmpty.findFromException_2 = ((toggled ^ carry) + ((carry & toggled) << 1)) % 128;
                    break;
                }
            case 5:
                result = values(args);
                break;
            case 6:
                result = getValue(args);
                break;
            // Branch 7, from isTokenNullOrEmpty(): each call builds a fresh HashMap with twenty
            // entries keyed by constants of b.getValue.findFromException. The lambdas capture self
            // and call their public method only when invoked, so building the map advances no
            // counter.
            case 7:
                {
                    isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
                    Map map = new HashMap<>();
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.getTokenRefreshDelaySec,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.SDKError());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.getApplicationIntegrationURLObject,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.values());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.builder,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.findFromException());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.getApplicationIntegrationURL,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.valueOf());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.getMaxErrorTokenRefreshDelayMSec,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.getValue());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.getCookieDomain,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.WAFToken());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.isBackgroundRefreshEnabled,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.WAFConfiguration());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.getDomainName,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.getMetricName());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.getMaxRetryCount,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.getApplicationIntegrationURLObject());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.isSetTokenCookie,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.getMaxErrorTokenRefreshDelayMSec());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.getTokenCookiePath,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.getTokenRefreshDelaySec());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.WAFConfigurationBuild,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.getApplicationIntegrationURL());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.WAFConfiguration1,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.builder());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.applicationIntegrationURL,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.isBackgroundRefreshEnabled());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.WAFConfigurationApplicationIntegrationURL,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.getDomainName());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.backgroundRefreshEnabled,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.isSetTokenCookie());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.setTokenCookie,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.getCookieDomain());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.maxErrorTokenRefreshDelayMSec,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.getMaxRetryCount());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.tokenRefreshDelaySec,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.WAFConfigurationBuild());
                    map.put(com.amazonaws.waf.mobilesdk.b.getValue.findFromException.maxRetryCount,
                            (getValue<com.amazonaws.waf.mobilesdk.b.SDKError>) () -> self.WAFConfigurationApplicationIntegrationURL());
                    // Both identity hash results are discarded and touch neither counter nor the
                    // map.
                    System.identityHashCode(self);
                    System.identityHashCode(self);
                    // Returned as a raw Map; the public isTokenNullOrEmpty() casts it back to the
                    // typed map.
                    result = map;
                    break;
                }
            case 8:
                result = WAFToken(args);
                break;
            case 9:
                result = WAFConfiguration(args);
                break;
            case 10:
                result = toString(args);
                break;
            case 11:
                result = getMetricName(args);
                break;
            // Branch 12, from getApplicationIntegrationURLObject(): (c | 0x3b) & ~(c & 0x3b) is c
            // ^ 0x3b, so SDKError becomes (findFromException_2 + 59) % 128.
            case 12:
                {
                    isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
                    result = new com.amazonaws.waf.mobilesdk.b.SDKError("");
                    int counter = isTokenNullOrEmpty.findFromException_2;
                    int common = counter & 0x3b;
                    int toggled = (counter | 0x3b) & ~common;
                    int carry = common << 1;
                    SDKError = ((toggled ^ carry) + ((toggled & carry) << 1)) % 128;
                    break;
                }
            case 13:
                result = isTokenNullOrEmpty(args);
                break;
            case 14:
                result = getApplicationIntegrationURL(args);
                break;
            // Branch 15, from getApplicationIntegrationURL(): findFromException_2 becomes
            // (SDKError + 33) % 128; e.g. SDKError 100 gives 133 % 128 = 5.
            case 15:
                {
                    isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
                    result = new com.amazonaws.waf.mobilesdk.b.SDKError("");
                    int counter = SDKError;
                    isTokenNullOrEmpty.findFromException_2 = ((counter & ~0x21 | ~counter & 0x21) + ((counter & 0x21) << 1)) % 128;
                    break;
                }
            case 16:
                result = getMaxErrorTokenRefreshDelayMSec(args);
                break;
            case 17:
                result = getTokenRefreshDelaySec(args);
                break;
            case 18:
                result = getApplicationIntegrationURLObject(args);
                break;
            case 19:
                result = builder(args);
                break;
            // Branch 20, from WAFConfiguration(): from the starting state SDKError becomes 1 + 41
            // = 42.
            case 20:
                {
                    isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
                    result = new com.amazonaws.waf.mobilesdk.b.SDKError("");
                    SDKError = (isTokenNullOrEmpty.findFromException_2 + 41) % 128;
                    break;
                }
            // getValue() reaches here with sum 0 (1518906464 + -1518906464), as would any sum
            // outside 1..20.
            default:
                result = findFromException(args);
                break;
        }
        return result;
    }

    /**
     * Branch 9, from getDomainName(): 2·(c | 0x1b) − (c ^ 0x1b) is c + 27. The parity test uses
     * the unreduced sum, which has the same parity as the stored value because 128 is even. An
     * even sum throws NullPointerException through throw null; SDKError 42 gives 69, odd, so the
     * error object is returned.
     */
    private static Object WAFConfiguration(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = SDKError;
        int next = ((counter | 0x1b) << 1) - (counter ^ 0x1b);
        findFromException_2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return e;
    }

    /**
     * Branch 8, from getMaxErrorTokenRefreshDelayMSec(): ~-(-(c | 0x43)) is -(c | 0x43) - 1, so
     * next is (c & 0x43) + (c | 0x43) = c + 67. An odd sum divides by zero and raises
     * ArithmeticException; from the starting 1 the sum is 68 and the call returns.
     */
    private static Object WAFToken(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = isTokenNullOrEmpty.findFromException_2;
        int next = (counter & 0x43) - ~-(-(counter | 0x43)) - 1;
        SDKError = next % 128;
        if (next % 2 != 0) {
            int trap = 23 / 0;
        }
        return e;
    }

    /**
     * Branch 19, from WAFConfigurationApplicationIntegrationURL(): same reduction with 0x37, so
     * findFromException_2 becomes (SDKError + 55) % 128; an even sum throws NullPointerException,
     * while the starting 0 gives 55 and returns.
     */
    private static Object builder(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = SDKError;
        int next = (counter & 0x37) - ~-(-(counter | 0x37)) - 1;
        findFromException_2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return e;
    }

    /**
     * Default branch, from getValue(): doubled is 2·(c | 0x49) and negated is −(c ^ 0x49); the
     * last line adds them to give c + 73. An odd sum throws NullPointerException; the starting 1
     * gives 74 and returns.
     */
    private static Object findFromException(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = isTokenNullOrEmpty.findFromException_2;
        int doubled = (counter ^ 0x49 | counter & 0x49) << 1;
        int negated = -(~counter & 0x49 | counter & ~0x49);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        SDKError = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return e;
    }

    /**
     * Branch 14, from builder(): the double negation leaves carry unchanged, and toggled plus
     * carry is c + 121. An odd sum raises ArithmeticException; the starting 1 gives 122 and
     * returns.
     */
    private static Object getApplicationIntegrationURL(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = isTokenNullOrEmpty.findFromException_2;
        int toggled = counter & ~0x79 | ~counter & 0x79;
        int carry = -(-((counter & 0x79) << 1));
        int next = (toggled & carry) + (carry | toggled);
        SDKError = next % 128;
        if (next % 2 != 0) {
            int trap = 35 / 0;
        }
        return e;
    }

    /**
     * Branch 18, from getMetricName(): findFromException_2 becomes (SDKError + 73) % 128 and an
     * even sum raises ArithmeticException; SDKError 0 gives 73 and returns.
     */
    private static Object getApplicationIntegrationURLObject(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int next = SDKError + 73;
        findFromException_2 = next % 128;
        if (next % 2 == 0) {
            int trap = 8 / 0;
        }
        return e;
    }

    /**
     * Branch 16, from getCookieDomain(): doubled + negated reduces to c + 15; an odd sum throws
     * NullPointerException, and the starting 1 gives 16 and returns.
     */
    private static Object getMaxErrorTokenRefreshDelayMSec(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = isTokenNullOrEmpty.findFromException_2;
        int common = counter & 0xf;
        int doubled = (counter ^ 0xf | common) << 1;
        int negated = -((counter | 0xf) & ~common);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        SDKError = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return e;
    }

    /**
     * Branch 11, from findFromException(): 2·(c | 0x1c) − (c ^ 0x1c) − 1 is c + 27; an even sum
     * throws NullPointerException.
     */
    private static Object getMetricName(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = SDKError;
        int next = ((counter | 0x1c) << 1) - (counter ^ 0x1c) - 1;
        findFromException_2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return e;
    }

    /**
     * Branch 17, from getMaxRetryCount(): an even sum throws NullPointerException; SDKError 0
     * gives 31 and returns.
     */
    private static Object getTokenRefreshDelaySec(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int next = SDKError + 31;
        findFromException_2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return e;
    }

    /**
     * Branch 6, from WAFConfigurationBuild(): the first term is c ^ 0x23, and subtracting
     * ~-(-(common << 1)) then 1 adds 2·common, so the sum is c + 35. An odd sum throws
     * NullPointerException; the starting 1 gives 36 and returns.
     */
    private static Object getValue(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = isTokenNullOrEmpty.findFromException_2;
        int common = counter & 0x23;
        int next = ((counter | 0x23) & ~common) - ~-(-(common << 1)) - 1;
        SDKError = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return e;
    }

    /**
     * Branch 13, from WAFToken(): an odd sum throws NullPointerException; the starting 1 gives 98
     * and returns.
     */
    private static Object isTokenNullOrEmpty(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int next = findFromException_2 + 97;
        SDKError = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return e;
    }

    /**
     * Branch 2, from getTokenRefreshDelaySec(): an even sum throws NullPointerException; SDKError
     * 0 gives 87 and returns.
     */
    private static Object valueOf(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int next = SDKError + 87;
        findFromException_2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return e;
    }

    /**
     * Branch 5, from valueOf(): xor plus the shifted and is c + 29, and an even sum raises
     * ArithmeticException; SDKError 0 gives 29 and returns.
     */
    private static Object values(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = SDKError;
        int next = (counter ^ 0x1d) + ((counter & 0x1d) << 1);
        findFromException_2 = next % 128;
        if (next % 2 == 0) {
            int trap = 12 / 0;
        }
        return e;
    }

    /**
     * Every public method wraps this in a one-element array, passes selector, offset and identity
     * hash to the dispatcher, and casts the result. Here the sum is 20, an inline branch that
     * never throws.
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError WAFConfiguration() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, 937791218, -937791198,
                System.identityHashCode(this));
    }

    /**
     * Sum 13 runs the static isTokenNullOrEmpty(args) helper.
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError WAFToken() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -600888899, 600888912,
                System.identityHashCode(this));
    }

    /**
     * Sum 14 runs getApplicationIntegrationURL(args), not builder(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError builder() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -1684256590, 1684256604,
                System.identityHashCode(this));
    }

    /**
     * Sum 11 runs getMetricName(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError findFromException() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -594417419, 594417430,
                System.identityHashCode(this));
    }

    /**
     * Sum 15 selects an inline branch that adds 33 to findFromException_2.
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError getApplicationIntegrationURL() throws IOException {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, 1801926335, -1801926320,
                System.identityHashCode(this));
    }

    /**
     * Sum 12 selects an inline branch that adds 59 to SDKError.
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError getApplicationIntegrationURLObject() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -1119651366, 1119651378,
                System.identityHashCode(this));
    }

    /**
     * Sum 8 runs WAFToken(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError getMaxErrorTokenRefreshDelayMSec() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -974305101, 974305109,
                System.identityHashCode(this));
    }

    /**
     * Sum 18 runs getApplicationIntegrationURLObject(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError getMetricName() throws Exception {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, 1441738161, -1441738143,
                System.identityHashCode(this));
    }

    /**
     * Sum 2 runs valueOf(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError getTokenRefreshDelaySec() throws IOException {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -1197454021, 1197454023,
                System.identityHashCode(this));
    }

    /**
     * Sum 0 falls to the default branch, findFromException(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError getValue() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, 1518906464, -1518906464,
                System.identityHashCode(this));
    }

    /**
     * Sum 7 builds the handler map, a new one on every call.
     */
    @Override
    public final Map<com.amazonaws.waf.mobilesdk.b.getValue.findFromException, getValue<com.amazonaws.waf.mobilesdk.b.SDKError>> isTokenNullOrEmpty() {
        return (Map) SDKError(new Object[]{this}, 1201487923, -1201487916, System.identityHashCode(this));
    }

    /**
     * Sum 5 runs values(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError valueOf() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, 223771703, -223771698,
                System.identityHashCode(this));
    }

    /**
     * Sum 1 selects an inline branch that adds 71 to SDKError.
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError values() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -1824820432, 1824820433,
                System.identityHashCode(this));
    }

    /**
     * Branch 3, from isBackgroundRefreshEnabled(): sum is c + 94, and ~sum + 2·sum equals sum − 1,
     * giving c + 93. An odd sum raises ArithmeticException; the starting 1 gives 94 and returns.
     */
    private static Object SDKError(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = isTokenNullOrEmpty.findFromException_2;
        int sum = ((counter | 0x5e) << 1) - (counter ^ 0x5e);
        int next = ~sum + (sum << 1);
        SDKError = next % 128;
        if (next % 2 != 0) {
            int trap = 83 / 0;
        }
        return e;
    }

    /**
     * Sum 10 runs toString(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError SDKError() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -1819164903, 1819164913,
                System.identityHashCode(this));
    }

    /**
     * Only stores the context; the static counters keep whatever earlier calls left.
     */
    public isTokenNullOrEmpty(Context context) {
        this.getValue_3 = context;
    }

    /**
     * Branch 10, from SDKError(): doubled + negated is c + 103, and an odd sum throws
     * NullPointerException; the starting 1 gives 104 and returns.
     */
    private static Object toString(Object[] args) {
        isTokenNullOrEmpty self = (isTokenNullOrEmpty) args[0];
        com.amazonaws.waf.mobilesdk.b.SDKError e = new com.amazonaws.waf.mobilesdk.b.SDKError("");
        int counter = isTokenNullOrEmpty.findFromException_2;
        int doubled = (counter ^ 0x67 | counter & 0x67) << 1;
        int negated = -(~counter & 0x67 | counter & ~0x67);
        int next = (doubled & negated) + (negated | doubled);
        SDKError = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return e;
    }

    /**
     * Sum 19 runs builder(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError WAFConfigurationApplicationIntegrationURL()
            throws SocketException {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, 407506755, -407506736,
                System.identityHashCode(this));
    }

    /**
     * Sum 6 runs getValue(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError WAFConfigurationBuild() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, 1596238834, -1596238828,
                System.identityHashCode(this));
    }

    /**
     * Sum 16 runs getMaxErrorTokenRefreshDelayMSec(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError getCookieDomain() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, 1552433706, -1552433690,
                System.identityHashCode(this));
    }

    /**
     * Sum 9 runs WAFConfiguration(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError getDomainName() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, 1244101342, -1244101333,
                System.identityHashCode(this));
    }

    /**
     * Sum 17 runs getTokenRefreshDelaySec(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError getMaxRetryCount() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -1945798373, 1945798390,
                System.identityHashCode(this));
    }

    /**
     * Sum 3 runs SDKError(args).
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError isBackgroundRefreshEnabled() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -1372262285, 1372262288,
                System.identityHashCode(this));
    }

    /**
     * Sum 4 selects an inline branch that adds 109 to findFromException_2.
     */
    public final com.amazonaws.waf.mobilesdk.b.SDKError isSetTokenCookie() {
        return (com.amazonaws.waf.mobilesdk.b.SDKError) SDKError(new Object[]{this}, -1639783685, 1639783689,
                System.identityHashCode(this));
    }
}
