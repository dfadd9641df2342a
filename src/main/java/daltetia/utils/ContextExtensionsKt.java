/*
 * Gives composable code a callback that triggers the hosting activity's back press.
 * dispatchActivityBackPressed finds the ComponentActivity behind the composition's local Context.
 * It then remembers a lambda bound to that activity, so recompositions reuse the same callback
 * until the activity instance changes.
 */
package daltetia.utils;

import androidx.compose.runtime.ComposerKt;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ContextExtensionsKt {
    public static final Function0 dispatchActivityBackPressed(androidx.compose.runtime.Composer $composer, int $changed) {
        $composer.startReplaceGroup(500586782);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(500586782, $changed, -1, "com.ixbevex.daltetia.uikit.utils.dispatchActivityBackPressed (ContextExtensions.kt:13)");
        }
        Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Unwrap context wrappers until the hosting activity is reached
        while (!(context instanceof ComponentActivity)) {
            // A context chain that ends in something other than a ContextWrapper yields null
            // instead of looping forever. The returned callback then does nothing when invoked.
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        ComponentActivity activity = (ComponentActivity) context;
        $composer.startReplaceGroup(-454078248);
        boolean activityChanged = $composer.changedInstance(activity);
        Object remembered = $composer.rememberedValue();
        // The lambda is recreated only when the activity instance has changed or the slot is still
        // empty on first composition. Otherwise the stored lambda is reused.
        if (activityChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> invokeOnBackPressed(activity);
            $composer.updateRememberedValue(remembered);
        }
        Function0 onBackPressed = (Function0) remembered;
        $composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return onBackPressed;
    }

    private static final Unit invokeOnBackPressed(ComponentActivity activity) {
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
