/*
 * Provides a composable helper that returns an ExpandableState kept across recomposition and
 * saved-state restoration through ExpandableState's saver. When nothing has been saved, it starts
 * from ExpandableState(false, false).
 */
package currentorders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

public abstract class CurrentOrdersButtonStateKt {
    /**
     * Must be called during composition. The outer startReplaceGroup is matched by the final
     * endReplaceGroup, and an inner group pair wraps the cached initializer; an unbalanced pair
     * would corrupt the composer's group structure.
     */
    public static final ExpandableState rememberCurrentOrdersButtonState(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-2112675352);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2112675352, $changed, -1, "com.ixbevex.daltetia.uikit.component.buttons.currentorders.rememberCurrentOrdersButtonState (CurrentOrdersButtonState.kt:50)");
        }
        // With an empty key array, rememberSaveable never discards the state because of a key
        // change.
        Object[] keys = new Object[0];
        Saver saver = ExpandableState.INSTANCE.getSaver();
        $composer.startReplaceGroup(-1815883422);
        // Caches the initializer lambda in the composition so that recompositions reuse the same
        // Function0 instance instead of allocating a new one.
        Object remembered = $composer.rememberedValue();
        if (remembered == Composer.Companion.a()) {
            remembered = new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    return CurrentOrdersButtonStateKt.createDefaultState();
                }
            };
            $composer.updateRememberedValue(remembered);
        }
        Function0 initializer = (Function0) remembered;
        $composer.endReplaceGroup();
        // rememberSaveable restores the state through saver when a saved value exists; otherwise
        // it calls initializer once and keeps the result.
        ExpandableState expandableState = (ExpandableState) RememberSaveableKt.rememberSaveable(keys, saver, null, initializer, $composer, 3072, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return expandableState;
    }

    private static final ExpandableState createDefaultState() {
        return new ExpandableState(false, false);
    }
}
