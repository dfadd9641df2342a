/*
 * Declares a context that applies a CopySource block and returns an untyped result, plus a
 * singleton Companion, reachable as Default, that exposes a no-op context.
 */
package app.state5;

import app.runtime.RuntimeProvider;

public interface CompositionContext {

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Fetched from RuntimeProvider once, when Companion initializes; getNoop returns this same
         * instance on every call.
         */
        private static final CompositionContext noop = RuntimeProvider.getDefault();

        private Companion() {}

        public final CompositionContext getNoop() {
            return noop;
        }
    }

    Companion Default = Companion.INSTANCE;

    Object apply(CopySource block);
}
