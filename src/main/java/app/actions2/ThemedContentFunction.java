/*
 * Lets LazyColumnContent.render be passed around as a one-argument Function1. The constructor
 * binds eighteen values: story state, items, three MutableState holders, a key set, two maps,
 * pager and list state, a coroutine scope, options, a handler and five callbacks. Each invoke adds
 * its argument, cast to y_2, and calls render with them. Because the MutableState fields are
 * shared objects, render sees their contents at call time, not at construction.
 */
package app.actions2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import lazy.layout.y_2;

import app.storieslist.StoriesListState;

public final class ThemedContentFunction implements Function1 {
    public final StoriesListState storiesState;
    public final List items;
    public final MutableState state;
    public final Function1 renderer;
    public final MutableState scrollState;
    public final Set keys;
    /**
     * The constructor stores the caller's List, Set and Map references without copying them, so
     * later changes the caller makes to those collections are visible to render.
     */
    public final Map labels;
    public final Map values;
    public final Function3 onSelect;
    public final q0.m_2 pagerState;
    public final lazy.layout.B_2 listState;
    public final CoroutineScope coroutineScope;
    public final MutableState selectedState;
    public final Function0 onDismiss;
    public final Function1 onChange;
    public final Function1 onAction;
    public final ContentOptions options;
    public final ContentHandler handler;

    public ThemedContentFunction(StoriesListState storiesState, List items, MutableState state, Function1 renderer, MutableState scrollState, Set keys, Map labels, Map values, Function3 onSelect, q0.m_2 pagerState, lazy.layout.B_2 listState, CoroutineScope coroutineScope, MutableState selectedState, Function0 onDismiss, Function1 onChange, Function1 onAction, ContentOptions options, ContentHandler handler) {
        this.storiesState = storiesState;
        this.items = items;
        this.state = state;
        this.renderer = renderer;
        this.scrollState = scrollState;
        this.keys = keys;
        this.labels = labels;
        this.values = values;
        this.onSelect = onSelect;
        this.pagerState = pagerState;
        this.listState = listState;
        this.coroutineScope = coroutineScope;
        this.selectedState = selectedState;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onAction = onAction;
        this.options = options;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a y_2 throws ClassCastException; the argument goes last, after
        // every field in declaration order.
        return LazyColumnContent.render(this.storiesState, this.items, this.state, this.renderer, this.scrollState, this.keys, this.labels, this.values, this.onSelect, this.pagerState, this.listState, this.coroutineScope, this.selectedState, this.onDismiss, this.onChange, this.onAction, this.options, this.handler, (y_2) obj);
    }
}
