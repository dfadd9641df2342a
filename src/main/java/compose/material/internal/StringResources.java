/*
 * Composable lookup of a string resource through the Resources of LocalContext, bracketed by trace
 * events while tracing is on.
 */
package compose.material.internal;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class StringResources {
    public static final String stringResource(int resId, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-907677715, changed, -1, "androidx.compose.material3.internal.getString (Strings.android.kt:30)");
        }
        // The configuration value is discarded; consuming it makes this call recompose when the
        // configuration changes, so the string is read again, for example after a locale change.
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        String string = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources().getString(resId);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }
}
