package app.ui;

public interface InsetsApplier
{
    /**
     * Takes insets and returns the insets to pass on, which may differ from the input.
     */
    androidx.core.view.B0_2 apply(androidx.core.view.B0_2 insets) ;
}
