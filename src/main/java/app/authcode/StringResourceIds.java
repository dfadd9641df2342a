/*
 * Holds two public, non-final static integer resource identifiers.
 */
package app.authcode;

public abstract class StringResourceIds {
    public static int resId1                                        = 2131624106;
    public static int resId2                                        = 2131624559;
}
