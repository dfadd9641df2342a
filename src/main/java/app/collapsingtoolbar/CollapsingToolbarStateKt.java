/*
 * Remembers a ToolbarScrollState across recomposition and saved-state restore. A lambda that
 * builds the state from size and haveMerchant is cached in the composer and replaced when either
 * value changes. The lambda is then given to rememberSaveable with the ToolbarScrollState saver.
 * The start and end replace-group calls must stay balanced.
 */
package app.collapsingtoolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

public abstract class CollapsingToolbarStateKt {
    public static final ToolbarScrollState rememberCatalogCollapsingToolbarState(int size, boolean haveMerchant, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(977853011);
        // Bit 0 of defaults marks size as omitted, so size becomes Integer.MAX_VALUE; bit 1 marks
        // haveMerchant as omitted, so it becomes false. For example, defaults 3 applies both
        // defaults.
        if ((defaults & 1) != 0) {
            size = Integer.MAX_VALUE;
        }
        // Stays 0 and serves only as the false result in the haveMerchant part of the change check
        // below.
        int oneDpAsPixels = 0;
        if ((defaults & 2) != 0) {
            haveMerchant = false;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(977853011, changed, -1, "com.ixbevex.daltetia.uikit.component.collapsingtoolbar.rememberCatalogCollapsingToolbarState (CollapsingToolbarState.kt:158)");
        }
        Object[] inputs = new Object[0];
        Saver saver = ToolbarScrollState.Companion.getSaver();
        composer.startReplaceGroup(1073023987);
        // The initial state factory is rebuilt when size or haveMerchant changed
        int invalid = ((changed & 0xe ^ 6) > 4 && composer.changed(size) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(haveMerchant) || (changed & 0x30) == 32 ? 1 : oneDpAsPixels);
        Object remembered = composer.rememberedValue();
        // An empty slot reads as Composer.Companion.getEmpty(), so the first composition always
        // stores a factory.
        if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
            int initialSize = size;
            boolean initialHaveMerchant = haveMerchant;
            remembered = (Function0) () -> createState(initialSize, initialHaveMerchant);
            composer.updateRememberedValue(remembered);
        }
        Function0 init = (Function0) remembered;
        composer.endReplaceGroup();
        // With empty inputs, rememberSaveable runs init only when nothing is remembered or
        // restored, so a later size or haveMerchant change does not reset existing state.
        ToolbarScrollState toolbarScrollState = RememberSaveableKt.<ToolbarScrollState>rememberSaveable(inputs, saver, (String) null, (Function0<ToolbarScrollState>) init, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return toolbarScrollState;
    }

    private static final ToolbarScrollState createState(int size, boolean haveMerchant) {
        return new ToolbarScrollState(size, haveMerchant);
    }
}
