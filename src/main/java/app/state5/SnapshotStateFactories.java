/*
 * Static helpers that create snapshot-aware collections and state holders. mutableStateOf$default
 * supplies a structural-equality policy when bit 2 of mask is set. rememberUpdatedState keeps one
 * state object in the composer's remembered slot and writes the latest value into it on every
 * call.
 */
package app.state5;

import java.util.Collection;

import kotlin.collections.ArraysKt;

abstract class SnapshotStateFactories {
    public static final androidx.compose.runtime.snapshots.o_2 createSnapshotList() {
        return new androidx.compose.runtime.snapshots.o_2();
    }

    public static final androidx.compose.runtime.snapshots.o_2 snapshotListOf(Object... elements) {
        androidx.compose.runtime.snapshots.o_2 list = new androidx.compose.runtime.snapshots.o_2();
        list.addAll((Collection) ArraysKt.E0(elements));
        return list;
    }

    public static final androidx.compose.runtime.snapshots.p_2 createSnapshotMap() {
        return new androidx.compose.runtime.snapshots.p_2();
    }

    public static final MutableState mutableStateOf(Object value, MutationPolicy policy) {
        return SnapshotKt.createMutableState(value, policy);
    }

    public static MutableState mutableStateOf$default(Object value, MutationPolicy policy, int mask, Object marker) {
        // Example: with mask 2 the caller's policy is replaced by structuralEqualityPolicy(); with
        // mask 0 the caller's policy is kept.
        if ((mask & 2) != 0) {
            policy = StateUtils.structuralEqualityPolicy();
        }
        return StateUtils.createState(value, policy);
    }

    public static final ComposeState rememberUpdatedState(Object value, Composer composer, int changed) {
        // Trace start and end are paired by the same isTraceInProgress check, so no trace event is
        // emitted when tracing is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1058319986, changed, -1, "androidx.compose.runtime.rememberUpdatedState (SnapshotState.kt:309)");
        }
        Object remembered = composer.rememberedValue();
        // The first call finds the empty marker and stores a new state. Later calls reuse that
        // object, so the same state instance is returned across recompositions.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = StateUtils.createState$default(value, (MutationPolicy) null, 2, (Object) null);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        // Runs on every call, including the first, so the returned state always holds the value
        // passed most recently.
        state.setValue(value);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return state;
    }
}
