/*
 * Declares one transform from window insets to the insets passed on.
 */
package app.ui;

public interface InsetsApplier
{
    androidx.core.view.WindowInsetsCompat apply(androidx.core.view.WindowInsetsCompat insets) ;
}
