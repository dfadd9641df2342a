/*
 * Defines two states, each a single shared instance with a private constructor, so callers can
 * compare states by identity.
 */
package util.singletons;

public interface BadgeColorState {
    final class EmptyHolder implements BadgeColorState {
        public static final EmptyHolder INSTANCE = new EmptyHolder();
        private EmptyHolder() {
        }
    }

    final class SharedHolder implements BadgeColorState {
        public static final SharedHolder INSTANCE = new SharedHolder();
        private SharedHolder() {
        }
    }
}
