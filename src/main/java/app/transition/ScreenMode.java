package app.transition;

/**
 * Modes of showing a screen.
 */
public enum ScreenMode {

    /**
     * Shown in the main frame.
     */
    MAIN_FRAME,

    /**
     * Shown full screen.
     */
    FULL_SCREEN,

    /**
     * Shown as a dialog.
     */
    DIALOG

}
