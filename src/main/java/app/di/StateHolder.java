/*
 * Keeps the current ScreenInfo session in a MutableStateFlow: setSession writes it, getSession
 * reads it, and getStore exposes a Flow derived from that same state.
 */
package app.di;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.callbacks4.SessionHolder;

import app.route.ScreenInfo;

public final class StateHolder implements SessionHolder {
    private final MutableStateFlow state;
    private final Flow stateFlow;

    public StateHolder() {

        // The state starts at null, so getSession returns null until the first setSession.
        MutableStateFlow mutableStateFlow = StateFlowKt.a(null);
        this.state = mutableStateFlow;
        // Built once here, so getStore returns the same Flow object on every call.
        this.stateFlow = FlowKt.c(mutableStateFlow);
    }

    @Override
    public ScreenInfo getSession() {
        return (ScreenInfo) state.getValue();
    }

    @Override
    public void setSession(ScreenInfo session) {
        state.setValue(session);
    }

    @Override
    public Flow getStore() {
        return stateFlow;
    }
}
