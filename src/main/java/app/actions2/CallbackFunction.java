/*
 * Holds one fixed set of list, callback, state and scope values, and when it is called with one
 * argument it passes all of them, plus that argument, to a static method on DalneVoBase. This lets
 * the values chosen at construction travel with the function object wherever it is passed as a
 * Function1.
 */
package app.actions2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.customizable.Action;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Captures list and callback state and forwards it, with the Action passed to invoke, to the
 * nested lambda in DalneVoBase.
 */
public final class CallbackFunction implements Function1 {
    public final List items;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final MutableState state;
    public final lazy.layout.B_2 listState;
    public final CoroutineScope coroutineScope;

    public CallbackFunction(List items, Function1 onSelect, Function1 onChange, Function0 onDismiss, boolean enabled, MutableState state, lazy.layout.B_2 listState, CoroutineScope coroutineScope) {
        this.items = items;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.state = state;
        this.listState = listState;
        this.coroutineScope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Action, so any other type throws ClassCastException before
        // DalneVoBase runs; the fields go in constructor order and the result comes back
        // unchanged.
        return DalneVoBase.invoke$lambda$29$lambda$28(this.items, this.onSelect, this.onChange, this.onDismiss, this.enabled, this.state, this.listState, this.coroutineScope, (Action) obj);
    }
}
