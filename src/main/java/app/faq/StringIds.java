/*
 * Holds two fixed string resource ids as mutable public static ints.
 */
package app.faq;

public abstract class StringIds {
    public static int resourceIdOne = 2131755012;
    public static int resourceIdTwo = 2131755017;
}
