/*
 * Lists the two color spaces a decode can target: standard RGB and Display P3.
 */
package app.cache2;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3
}
