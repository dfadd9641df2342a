/*
 * Unchecked exception that wraps an SDKError and uses the error's value string as its message.
 * Calling valueOf() returns the wrapped error through a static dispatcher, which also updates two
 * shared static counters kept below 128 in magnitude.
 */
package com.amazonaws.waf.mobilesdk.a;

import com.amazonaws.waf.mobilesdk.b.SDKError;

public final class valueOf extends RuntimeException {
    private static int findFromException = 1;
    private static int values;

    private SDKError getValue;

    public final SDKError valueOf() {
        return (SDKError) valueOf(new Object[]{this}, 1199709613, -1199709613, System.identityHashCode(this));
    }

    /**
     * Ignores selector, inverse and identity and always hands args to values.
     */
    public static Object valueOf(Object[] args, int selector, int inverse, int identity) {
        return values(args);
    }

    /**
     * The message is read from the error before it is stored, so a null error throws
     * NullPointerException here.
     */
    public valueOf(SDKError error) {
        super(error.getValue());
        this.getValue = error;
    }

    // Advances the integrity counters and returns the wrapped error.
    private static Object values(Object[] args) {
        // args[0] must be a valueOf instance, or the cast throws ClassCastException.
        valueOf exception = (valueOf) args[0];
        int counter = valueOf.values;
        int common = counter & 0x79;
        int diff = (counter | 0x79) & ~common;
        int carry = -(-(common << 1));
        int next = (((diff | carry) << 1) - (diff ^ carry)) % 128;
        findFromException = next;
        SDKError error = exception.getValue;
        int step = -2 - ~((next ^ 0x66) + ((next & 0x66) << 1));
        valueOf.values = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return error;
    }
}
