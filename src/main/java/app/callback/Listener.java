/*
 * Contract exposing a raw Observable state and a boolean change callback.
 */
package app.callback;

import io.reactivex.Observable;

public interface Listener {
    Observable getState();

    void onChanged(boolean value);
}
