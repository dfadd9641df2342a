/*
 * Turns a render call that needs fifteen captured values into a plain two-argument Function2. The
 * constructor stores the values, and each invoke pairs them with the caller's Composer and Integer
 * and hands everything to a static DalneVoBase method. No field changes after construction, so
 * repeated calls reuse the same objects, including the same MutableState and MutableFloatState,
 * whose contents may have moved on between calls.
 */
package app.actions2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model.Item;

/**
 * Captures the arguments for a nested render lambda and forwards them, with the two invoke
 * arguments, to DalneVoBase.
 */
public final class MeasureFunction implements Function2 {
    public final Modifier modifier;
    public final Item item;
    public final q0.k_2 padding;
    public final boolean enabled;
    public final lazy.layout.B_2 listState;
    public final CoroutineScope coroutineScope;
    public final MutableState state;
    public final List items;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    public final Function1 onHeaderClick;
    public final Function1 onSelect;
    public final MutableFloatState indexState;
    /**
     * Both int fields are forwarded unchanged on every call; this class never reads or adjusts
     * them, so whatever they encode is handled only by the target method.
     */
    public final int changed;
    public final int defaults;

    public MeasureFunction(Modifier modifier, Item item, q0.k_2 padding, boolean enabled, lazy.layout.B_2 listState, CoroutineScope coroutineScope, MutableState state, List items, Function0 onRetry, Function1 onItemClick, Function1 onHeaderClick, Function1 onSelect, MutableFloatState indexState, int changed, int defaults) {
        this.modifier = modifier;
        this.item = item;
        this.padding = padding;
        this.enabled = enabled;
        this.listState = listState;
        this.coroutineScope = coroutineScope;
        this.state = state;
        this.items = items;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.onHeaderClick = onHeaderClick;
        this.onSelect = onSelect;
        this.indexState = indexState;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Returns whatever the DalneVoBase method returns, with no work added before or after the
     * call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an Composer and the second an Integer, or the casts throw
        // ClassCastException. Field order must match the target parameter order.
        return DalneVoBase.render$lambda$26$lambda$24(this.modifier, this.item, this.padding, this.enabled, this.listState, this.coroutineScope, this.state, this.items, this.onRetry, this.onItemClick, this.onHeaderClick, this.onSelect, this.indexState, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
