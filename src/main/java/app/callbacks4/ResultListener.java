/*
 * Registers one Function1 callback that will receive a result.
 */
package app.callbacks4;

import kotlin.jvm.functions.Function1;

public interface ResultListener {
    void listen(Function1 onResult);
}
