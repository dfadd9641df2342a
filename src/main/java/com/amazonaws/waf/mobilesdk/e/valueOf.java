package com.amazonaws.waf.mobilesdk.e;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.b.SDKError;
import com.amazonaws.waf.mobilesdk.e.findFromException;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps an Android context and exposes twenty SDKError accessors plus one method that returns them
 * as a map of lazy suppliers. Every public method wraps itself in an Object array and calls the
 * static SDKError dispatcher with two int keys and its identity hash, then casts the result. The
 * dispatcher's handlers each build a new SDKError with an empty message and advance one of two
 * static counters from the other, so the counters are shared by all instances and change on every
 * call.
 */
public final class valueOf implements toString {
    /**
     * Static counter, written by handlers that read the valueOf counter. It starts at 0 and only
     * receives a non-negative sum taken modulo 128, so it stays in 0..127.
     */
    private static int findFromException_2;
    private Context SDKError;
    /**
     * Second static counter, starting at 1 and kept in 0..127 in the same way. A field, a method
     * and the class all share this name, and Java resolves each use by context.
     */
    private static int valueOf = (1);
    /**
     * The context is only stored here. Nothing in the dispatcher paths below reads it back.
     */
    public valueOf(final Context context) {
        this.SDKError = context;
    }

    /**
     * Builds no errors itself: the dispatcher handler returns a raw HashMap, and this cast turns
     * it into the typed map unchecked.
     */
    @Override
    public final Map<findFromException, getValue<SDKError>> isTokenNullOrEmpty() {
        return (Map<findFromException, getValue<SDKError>>) SDKError(new Object[]{this}, 1535594574, -1535594563, System.identityHashCode(this));
    }

    /**
     * Pattern for every accessor below: the array carries this instance, and the key pair together
     * with the identity hash becomes the dispatcher's selector. The result is cast to SDKError, so
     * a key pair that lands on the map-building case would fail the cast.
     */
    public final SDKError SDKError() {
        return (SDKError) SDKError(new Object[]{this}, -1633838657, 1633838667, System.identityHashCode(this));
    }

    public final SDKError getDomainName() {
        return (SDKError) SDKError(new Object[]{this}, 1217552829, -1217552827, System.identityHashCode(this));
    }

    public final SDKError WAFToken() {
        return (SDKError) SDKError(new Object[]{this}, 1086761179, -1086761161, System.identityHashCode(this));
    }

    public final SDKError isBackgroundRefreshEnabled() {
        return (SDKError) SDKError(new Object[]{this}, 1655491657, -1655491637, System.identityHashCode(this));
    }

    public final SDKError WAFConfiguration() {
        return (SDKError) SDKError(new Object[]{this}, 849137260, -849137247, System.identityHashCode(this));
    }

    public final SDKError WAFConfigurationApplicationIntegrationURL() {
        return (SDKError) SDKError(new Object[]{this}, -392897341, 392897356, System.identityHashCode(this));
    }

    public final SDKError getApplicationIntegrationURL() {
        return (SDKError) SDKError(new Object[]{this}, -1367852176, 1367852195, System.identityHashCode(this));
    }

    public final SDKError isSetTokenCookie() {
        return (SDKError) SDKError(new Object[]{this}, 473099023, -473099019, System.identityHashCode(this));
    }

    public final SDKError getMetricName() {
        return (SDKError) SDKError(new Object[]{this}, -79943293, 79943305, System.identityHashCode(this));
    }

    public final SDKError getMaxRetryCount() {
        return (SDKError) SDKError(new Object[]{this}, 745310861, -745310855, System.identityHashCode(this));
    }

    public final SDKError getApplicationIntegrationURLObject() {
        return (SDKError) SDKError(new Object[]{this}, -1287619472, 1287619489, System.identityHashCode(this));
    }

    public final SDKError applicationIntegrationURL() {
        return (SDKError) SDKError(new Object[]{this}, -1067464013, 1067464014, System.identityHashCode(this));
    }

    public final SDKError getCookieDomain() {
        return (SDKError) SDKError(new Object[]{this}, 330660194, -330660189, System.identityHashCode(this));
    }

    public final SDKError getTokenRefreshDelaySec() {
        return (SDKError) SDKError(new Object[]{this}, 148914991, -148914982, System.identityHashCode(this));
    }

    public final SDKError builder() {
        return (SDKError) SDKError(new Object[]{this}, 2074454732, -2074454718, System.identityHashCode(this));
    }

    public final SDKError getMaxErrorTokenRefreshDelayMSec() {
        return (SDKError) SDKError(new Object[]{this}, -1465077285, 1465077301, System.identityHashCode(this));
    }

    public final SDKError getValue() {
        return (SDKError) SDKError(new Object[]{this}, 2080318542, -2080318542, System.identityHashCode(this));
    }

    public final SDKError findFromException() {
        return (SDKError) SDKError(new Object[]{this}, -1539845781, 1539845789, System.identityHashCode(this));
    }

    public final SDKError values() {
        return (SDKError) SDKError(new Object[]{this}, 788293978, -788293971, System.identityHashCode(this));
    }

    public final SDKError valueOf() {
        return (SDKError) SDKError(new Object[]{this}, -844427710, 844427713, System.identityHashCode(this));
    }

    
    /**
     * Static entry point shared by all accessors. The selector expression uses all three ints, so
     * changing any key or the hash argument can route a call to a different handler. Any selector
     * value outside 1..20 falls through to the default handler.
     */
    public static Object SDKError(Object[] objArr, int i, int i2, int i3) {
        // The complements are computed once so the long selector expression can reuse them.
        int i4 = ~i3;
        int i5 = ~i2;
        // The three key arguments select the handler to run.
        switch (i * 989 + i2 * -987 + (~(i5 | i4 | i) | ~(i | i2 | i3)) * 988 + (i | i5) * -988 + (~(i | i4 | i2) | (~(i3 | i5) | ~(~i | i5))) * 988) {
            case 1: {
                valueOf instance = (valueOf) objArr[0];
                Object error = new SDKError("");
                int i6 = findFromException_2;
                int i7 = i6 ^ 7;
                // Adds 7 to findFromException_2 and stores the result in valueOf. With
                // findFromException_2 at 0: i7 is 7, the shifted term is 14, ~(-7) is 6, and
                // 14-6-1 gives 7.
                valueOf = ((((i6 & 7) | i7) << 1) - (~(-i7)) - 1) % 128;
                return error;
            }
            case 2: {
                valueOf instance = (valueOf) objArr[0];
                Object error = new SDKError("");
                int i8 = valueOf;
                // i9 is i8 XOR 31 and i10 is twice i8 AND 31, so their sum i11 equals i8+31. For
                // i8=1: i9=30, i10=2, i11=32.
                int i9 = ((~(i8 & 31)) & 31) | (i8 & (~31));
                int i10 = -(-((i8 & 31) << 1));
                int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                findFromException_2 = i11 % 128;
                return error;
            }
            case 3:
                return values(objArr);
            case 4: {
                valueOf instance = (valueOf) objArr[0];
                Object error = new SDKError("");
                int i12 = valueOf;
                int i13 = i12 ^ 19;
                // Computes valueOf+19. For 1: i13=18, ((1&19)|18)<<1 is 38, and 38-18 gives 20.
                int i14 = (((i12 & 19) | i13) << 1) + (-i13);
                findFromException_2 = i14 % 128;
                return error;
            }
            case 5:
                return valueOf(objArr);
            case 6: {
                valueOf instance = (valueOf) objArr[0];
                Object error = new SDKError("");
                int i15 = findFromException_2;
                int i16 = i15 ^ 65;
                // Adds 65. From 0: i16=65, and 130-65 gives 65.
                int i17 = (((i15 & 65) | i16) << 1) - i16;
                valueOf = i17 % 128;
                return error;
            }
            case 7:
                return SDKError(objArr);
            case 8: {
                valueOf instance = (valueOf) objArr[0];
                Object error = new SDKError("");
                int i18 = valueOf;
                // Uses (a&b)+(a|b), which equals a+b, so this adds 29. For valueOf=1 it is
                // 1+29=30, and 30 % 128 stays 30.
                findFromException_2 = ((i18 & 29) + (i18 | 29)) % 128;
                return error;
            }
            case 9: {
                valueOf instance = (valueOf) objArr[0];
                Object error = new SDKError("");
                int i19 = findFromException_2;
                // The XOR part plus twice the AND part, with the +1 from ~x cancelled by the -1,
                // comes to findFromException_2+89. For 0 the result is 89.
                valueOf = (((((~i19) & 89) | (i19 & (~89))) - (~((i19 & 89) << 1))) - 1) % 128;
                return error;
            }
            case 10:
                return getValue(objArr);
            case 11: {
                valueOf instance = (valueOf) objArr[0];
                // One error supplier per key.
                Map map = new HashMap();
                // Each lambda captures the instance and calls a public accessor only when the
                // supplier is invoked. Building the map therefore creates no SDKError and does not
                // touch the counters, and each later lookup goes through the dispatcher again and
                // returns a fresh error.
                map.put(findFromException.storeTokenInCookieStorage, (getValue<SDKError>) () -> {
                    return instance.SDKError();
                });
                map.put(findFromException.WAFTokenProvider, (getValue<SDKError>) () -> {
                    return instance.getValue();
                });
                map.put(findFromException.loadTokenIntoProvider, (getValue<SDKError>) () -> {
                    return instance.valueOf();
                });
                map.put(findFromException.getToken, (getValue<SDKError>) () -> {
                    return instance.values();
                });
                map.put(findFromException.WAFTokenResultCallback, (getValue<SDKError>) () -> {
                    return instance.findFromException();
                });
                map.put(findFromException.hashCode, (getValue<SDKError>) () -> {
                    return instance.WAFConfiguration();
                });
                map.put(findFromException.shutdown, (getValue<SDKError>) () -> {
                    return instance.WAFToken();
                });
                map.put(findFromException.getClass, (getValue<SDKError>) () -> {
                    return instance.getMetricName();
                });
                map.put(findFromException.onTokenResult, (getValue<SDKError>) () -> {
                    return instance.getMaxErrorTokenRefreshDelayMSec();
                });
                map.put(findFromException.writeReplace, (getValue<SDKError>) () -> {
                    return instance.getApplicationIntegrationURLObject();
                });
                map.put(findFromException.notifyAll, (getValue<SDKError>) () -> {
                    return instance.getTokenRefreshDelaySec();
                });
                map.put(findFromException.equals, (getValue<SDKError>) () -> {
                    return instance.getApplicationIntegrationURL();
                });
                map.put(findFromException.wait, (getValue<SDKError>) () -> {
                    return instance.builder();
                });
                map.put(findFromException.notify, (getValue<SDKError>) () -> {
                    return instance.getCookieDomain();
                });
                map.put(findFromException.equalsCookie, (getValue<SDKError>) () -> {
                    return instance.isBackgroundRefreshEnabled();
                });
                map.put(findFromException.pathSdkerror, (getValue<SDKError>) () -> {
                    return instance.getDomainName();
                });
                map.put(findFromException.providerWafconfiguration, (getValue<SDKError>) () -> {
                    return instance.isSetTokenCookie();
                });
                map.put(findFromException.allFrom, (getValue<SDKError>) () -> {
                    return instance.getMaxRetryCount();
                });
                map.put(findFromException.resultPath, (getValue<SDKError>) () -> {
                    return instance.WAFConfigurationApplicationIntegrationURL();
                });
                map.put(findFromException.onIntegration, (getValue<SDKError>) () -> {
                    return instance.applicationIntegrationURL();
                });
                int i20 = valueOf;
                // Adds 53 to valueOf after the map is filled. The map is returned without copying.
                findFromException_2 = ((i20 & 53) + (i20 | 53)) % 128;
                return map;
            }
            case 12: {
                valueOf instance = (valueOf) objArr[0];
                Object error = new SDKError("");
                int i21 = valueOf;
                int i22 = i21 | 55;
                int i23 = i22 << 1;
                // i24 is minus (i21 XOR 55), so i23+i24 equals 2*(a|55)-(a^55), which is a+55. For
                // a=1 that gives 110-54=56.
                int i24 = -(~(i21 & 55) & i22);
                int i25 = (i23 & i24) + (i24 | i23);
                findFromException_2 = i25 % 128;
                return error;
            }
            case 13:
                return WAFToken(objArr);
            case 14: {
                valueOf instance = (valueOf) objArr[0];
                Object error = new SDKError("");
                int i26 = valueOf;
                // ~(-x) is x-1, so the expression reduces to 2*(a|33)-(a^33), which equals
                // valueOf+33.
                findFromException_2 = (((((i26 ^ 33) | (i26 & 33)) << 1) - (~(-(((~i26) & 33) | (i26 & (~33)))))) - 1) % 128;
                return error;
            }
            case 15:
                return toString(objArr);
            case 16: {
                valueOf instance = (valueOf) objArr[0];
                Object error = new SDKError("");
                // ~x+2x equals x-1, so the counter becomes valueOf+97. For valueOf=1: i27=99, then
                // 99-1=98.
                int i27 = valueOf + 98;
                findFromException_2 = (~i27 + (i27 << 1)) % 128;
                return error;
            }
            case 17: {
                valueOf instance = (valueOf) objArr[0];
                Object error = new SDKError("");
                int i28 = valueOf;
                // Adds 117. From valueOf=1 that gives 118, below 128, so the modulo does not
                // change it.
                findFromException_2 = ((i28 & 117) + (i28 | 117)) % 128;
                return error;
            }
            case 18:
                return isTokenNullOrEmpty(objArr);
            case 19:
                return getMetricName(objArr);
            case 20:
                return WAFConfiguration(objArr);
            // Reached for any selector value not matched above, including values produced by
            // unexpected key pairs.
            default:
                return findFromException(objArr);
        }
    }

    /**
     * Like the remaining private handlers, this one takes the instance from slot 0, which no
     * statement below uses. It creates an empty-message SDKError and advances a counter before
     * returning the error.
     */
    private static Object values(Object[] objArr) {
        valueOf instance = (valueOf) objArr[0];
        Object error = new SDKError("");
        int i2 = valueOf;
        // Reduces to 2*(a|81)-(a^81), which equals valueOf+81. For valueOf=1: 2*81-80=82.
        int i3 = ((i2 | 81) << 1) - (~(-(((~i2) & 81) | (i2 & (~81))))) - 1;
        findFromException_2 = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 87 / 0;
        }
        return error;
    }

    private static Object valueOf(Object[] objArr) {
        valueOf instance = (valueOf) objArr[0];
        Object error = new SDKError("");
        int i = valueOf;
        // The XOR plus twice the AND gives valueOf+59, because the +1 from negating ~ is cancelled
        // by the trailing -1.
        int i2 = (((i & (~59)) | ((~i) & 59)) - ~(-(-((i & 59) << 1)))) - 1;
        findFromException_2 = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return error;
    }

    private static Object isTokenNullOrEmpty(Object[] objArr) {
        valueOf instance = (valueOf) objArr[0];
        Object error = new SDKError("");
        int i2 = valueOf;
        // i3 is 2*(a|15) and i4 is -(a^15), so i5 is valueOf+15. For 1: 30-14=16.
        int i3 = ((i2 ^ 15) | (i2 & 15)) << 1;
        int i4 = -(((~i2) & 15) | (i2 & (~15)));
        int i5 = (i3 & i4) + (i4 | i3);
        findFromException_2 = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return error;
    }

    private static Object getValue(Object[] objArr) {
        valueOf instance = (valueOf) objArr[0];
        Object error = new SDKError("");
        int i = valueOf;
        // 2*(a|54)-(a^54) is a+54, and the extra -1 makes the result valueOf+53. For 1:
        // 110-55-1=54.
        int i4 = ((i | 54) << 1) - (i ^ 54) - 1;
        findFromException_2 = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 4 / 0;
        }
        return error;
    }

    private static Object getMetricName(Object[] objArr) {
        valueOf instance = (valueOf) objArr[0];
        Object error = new SDKError("");
        int i3 = valueOf;
        // i5 is valueOf XOR 107 and i6 is twice the AND, so i7, their sum written as
        // 2*(x|y)-(x^y), is valueOf+107.
        int i4 = i3 & 107;
        int i5 = (i3 | 107) & (~i4);
        int i6 = i4 << 1;
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        findFromException_2 = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 42 / 0;
        }
        return error;
    }

    private static Object findFromException(Object[] objArr) {
        int i2;
        valueOf instance = (valueOf) objArr[0];
        Object error = new SDKError("");
        int i3 = valueOf;
        // ~i4 & (a|59) is a XOR 59, so i7 equals valueOf+59. i2 is declared only for the branch
        // below.
        int i4 = i3 & 59;
        int i5 = ((~i4) & (i3 | 59)) & (~i4);
        int i6 = i4 << 1;
        int i7 = (i5 & i6) + (i5 | i6);
        findFromException_2 = i7 % 128;
        if (i7 % 2 != 0) {
            i2 = 49 / 0;
        }
        return error;
    }

    private static Object WAFToken(Object[] objArr) {
        valueOf instance = (valueOf) objArr[0];
        Object error = new SDKError("");
        int i2 = valueOf;
        // AND plus OR with 79 is valueOf+79. For valueOf=1: 1+79=80.
        int i3 = i2 & 79;
        int i4 = i2 | 79;
        int i5 = i3 + i4;
        findFromException_2 = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 63 / 0;
        }
        return error;
    }

    private static Object WAFConfiguration(Object[] objArr) {
        valueOf instance = (valueOf) objArr[0];
        Object error = new SDKError("");
        int i2 = valueOf;
        // Same shape as the 15 handler, with 125: the result is valueOf+125. For 1 that is 126,
        // still under 128.
        int i3 = ((i2 ^ 125) | (i2 & 125)) << 1;
        int i4 = -(((~i2) & 125) | (i2 & (~125)));
        int i5 = (i3 & i4) + (i4 | i3);
        findFromException_2 = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return error;
    }

    /**
     * Unlike most private handlers, this one and toString read findFromException_2 and write
     * valueOf.
     */
    private static Object SDKError(Object[] objArr) {
        valueOf instance = (valueOf) objArr[0];
        Object error = new SDKError("");
        int i = findFromException_2;
        // (a&14)+(a|14) is a+14, so the stored value is findFromException_2+13. From 0 that gives
        // 13.
        int i3 = (i & 14) + (i | 14) - 1;
        valueOf = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 85 / 0;
        }
        return error;
    }

    private static Object toString(Object[] objArr) {
        valueOf instance = (valueOf) objArr[0];
        Object error = new SDKError("");
        int i = findFromException_2;
        // (a^53)+2*(a&53)+1-1 equals findFromException_2+53, which is stored into valueOf. From 0
        // that gives 53.
        int i2 = (i ^ 53) - (~((i & 53) << 1)) - 1;
        valueOf = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return error;
    }
}
