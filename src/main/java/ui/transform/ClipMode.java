/*
 * Two clipping modes, NONE and BOUNDS, with no fields or methods.
 */
package ui.transform;

public enum ClipMode {
    NONE,
    BOUNDS
}
