/*
 * Two-valued enum naming a direction, either SHOW or HIDE.
 */
package app.transition;

public enum Direction {
    SHOW,

    HIDE
}
