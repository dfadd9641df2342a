/*
 * Contract to attach an Android Context and run a suspending initialization.
 */
package app.init;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface ContextInitializer {
    Object initialize(Continuation continuation);

    void attach(Context context);
}
