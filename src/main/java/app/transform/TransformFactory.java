/*
 * Builds an AdapterDelegate from two Function1 callbacks.
 */
package app.transform;

import kotlin.jvm.functions.Function1;
import app.di.providers.AdapterDelegate;

public interface TransformFactory {
    AdapterDelegate createTransform(Function1 firstFunction, Function1 secondFunction);
}
