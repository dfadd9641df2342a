package daltetia.utils;

import M0.o_2;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ContextExtensionsKt {
    /**
     * Returns a callback that sends a back press to the activity hosting the current composition.
     */
    public static final Function0 dispatchActivityBackPressed(M0.l_2 $composer, int $changed) {
        $composer.T(500586782);
        if (o_2.H()) {
            o_2.Q(500586782, $changed, -1, "com.ixbevex.daltetia.uikit.utils.dispatchActivityBackPressed (ContextExtensions.kt:13)");
        }
        Context context = (Context) $composer.I(AndroidCompositionLocals_androidKt.g());
        // Unwrap context wrappers until the hosting activity is reached
        while (!(context instanceof ComponentActivity)) {
            // A context that is not a wrapper cannot lead to an activity, so the search ends with
            // null.
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        ComponentActivity activity = (ComponentActivity) context;
        $composer.T(-454078248);
        boolean it = $composer.B(activity);
        Object value$iv = $composer.z();
        // The lambda is rebuilt only when the activity changes or nothing is stored yet, so
        // callers get a stable instance.
        if (it || value$iv == M0.l_2.a.a()) {
            value$iv = (Function0) () -> invokeOnBackPressed(activity);
            $composer.q(value$iv);
        }
        Function0 function0 = (Function0) value$iv;
        $composer.N();
        if (o_2.H()) {
            o_2.P();
        }
        $composer.N();
        return function0;
    }

    private static final Unit invokeOnBackPressed(ComponentActivity activity) {
        // With no activity found, the callback does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.a;
    }
}
