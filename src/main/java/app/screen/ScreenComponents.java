package app.screen;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Contract for common screen components interaction
 */
public interface ScreenComponents {
    /**
     * Completion of the screen bindings, as opposed to the screen model stream below.
     */
    Completable getBindings();
    Observable getScreenModel();
}
