/*
 * Holds one eagerly created instance, and the private constructor blocks any others.
 */
package app.holders;

public final class Singleton {
    public static final Singleton instance = new Singleton();

    private Singleton() {}
}
