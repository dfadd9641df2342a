package app.di;

import KB.O_2;
import KB.g_2;
import KB.i_2;
import KB.y_2;

import app.callbacks4.SessionHolder;

import app.route.ScreenInfo;

/**
 * Session starts as null; getStore exposes the read-only flow over the same state.
 */
public final class StateHolder implements SessionHolder {
    private final y_2 state;
    private final g_2 stateFlow;

    public StateHolder() {

        y_2 mutableStateFlow = O_2.a(null);
        this.state = mutableStateFlow;
        this.stateFlow = i_2.c(mutableStateFlow);
    }

    @Override
    public ScreenInfo getSession() {
        // Returns null until setSession is first called.
        return (ScreenInfo) state.getValue();
    }

    @Override
    public void setSession(ScreenInfo session) {
        // Also emits the new value to collectors of getStore.
        state.setValue(session);
    }

    @Override
    public g_2 getStore() {
        return stateFlow;
    }
}
