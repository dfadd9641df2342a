/*
 * Composable getter that returns WindowInsetsKt.rememberInsets for the given scope, bracketed by
 * trace events while tracing is active.
 */
package compose.material.internal;

import androidx.compose.foundation.layout.WindowInsets;
import compose.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class SystemBarsInsets {
    public static final WindowInsets systemBarsForVisualComponents(WindowInsets.Scope scope, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2011811170, changed, -1, "androidx.compose.material3.internal.<get-systemBarsForVisualComponents> (SystemBarsDefaultInsets.android.kt:23)");
        }
        // The mask 14 (binary 1110) keeps bits 1 to 3 of changed and drops the rest; for example,
        // 23 (binary 10111) becomes 6 (binary 0110).
        WindowInsets rememberInsets = WindowInsetsKt.rememberInsets(scope, composer, changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return rememberInsets;
    }
}
