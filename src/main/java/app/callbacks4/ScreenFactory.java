/*
 * Creates screens and dialogs from a string as Completables and exposes a router Observable.
 */
package app.callbacks4;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ScreenFactory {
    Completable createScreen(String str);

    Observable getRouter();

    Completable createDialog(String str);
}
