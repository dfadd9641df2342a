/*
 * Packs a handler, scope, pager state, model, layout values and six callbacks into a Function2, so
 * a caller that only supplies a Composer and an Integer can still run the full render. Every
 * invoke passes the same fifteen stored values, followed by those two arguments, to a static
 * DalneVoBase method and returns its result.
 */
package app.actions2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * Captures the arguments for the nested render lambda and forwards them, plus the two invoke
 * arguments, to DalneVoBase.
 */
public final class PairContentFunction implements Function2 {
    public final ContentHandler handler;
    public final CoroutineScope coroutineScope;
    public final q0.m_2 pagerState;
    public final ContentModel model;
    public final Modifier modifier;
    public final q0.k_2 padding;
    /**
     * The raw Function5 and Function3 types carry no parameter types, so the compiler checks
     * nothing about how these two are later called.
     */
    public final Function5 itemContent;
    public final Function3 headerContent;
    public final Function0 onRetry;
    public final Function1 onItemAction;
    public final Function1 onBlockAction;
    public final Function1 onChange;
    /**
     * changed, changed1 and defaults are stored and forwarded verbatim; this class never inspects
     * them, so whatever they encode is the target method's concern.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public PairContentFunction(ContentHandler handler, CoroutineScope coroutineScope, q0.m_2 pagerState, ContentModel model, Modifier modifier, q0.k_2 padding, Function5 itemContent, Function3 headerContent, Function0 onRetry, Function1 onItemAction, Function1 onBlockAction, Function1 onChange, int changed, int changed1, int defaults) {
        this.handler = handler;
        this.coroutineScope = coroutineScope;
        this.pagerState = pagerState;
        this.model = model;
        this.modifier = modifier;
        this.padding = padding;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.onRetry = onRetry;
        this.onItemAction = onItemAction;
        this.onBlockAction = onBlockAction;
        this.onChange = onChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Nothing is cached between calls; each invoke delegates afresh with the current field values.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an Composer and the second an Integer, or the casts throw
        // ClassCastException. Field order must match the target parameter order.
        return DalneVoBase.render$lambda$30$lambda$28(this.handler, this.coroutineScope, this.pagerState, this.model, this.modifier, this.padding, this.itemContent, this.headerContent, this.onRetry, this.onItemAction, this.onBlockAction, this.onChange, this.changed, this.changed1, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
