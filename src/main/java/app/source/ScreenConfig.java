/*
 * Contract for a screen's settings: text getters, an enabled flag, an Observable action stream,
 * and Completable operations, one of which takes a locale.
 */
package app.source;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ScreenConfig {
    Observable getActionSource();

    String getTextSource();

    Completable getTitle();

    boolean isEnabled();

    Completable resolveText(String locale);
}
