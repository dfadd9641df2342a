/*
 * Holds one dimension resource id in a mutable static int field.
 */
package config;

public abstract class DimenIds {
    public static int dimenPrimary = 2132213765;
}
