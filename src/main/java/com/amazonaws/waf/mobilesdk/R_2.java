/*
 * Holds no members and cannot be instantiated, because its only constructor is private.
 */
package com.amazonaws.waf.mobilesdk;

public final class R_2 {
    private R_2() {}
}
