package app.callback;

import aB.o_2;

/**
 * Callback that exposes current state and is told when a boolean value changes.
 */
public interface Listener {
    o_2 getState();

    void onChanged(boolean value);
}
