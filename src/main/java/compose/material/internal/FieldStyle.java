/*
 * Public enum of two field styles, Filled and Outlined.
 */
package compose.material.internal;

public enum FieldStyle {
    Filled,
    Outlined
}
