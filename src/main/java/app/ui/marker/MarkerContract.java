/*
 * Declares an empty interface with no methods or constants.
 */
package app.ui.marker;

public interface MarkerContract {}
