/*
 * Exposes one shared Instance through the interface constant, and the private constructor allows
 * no other.
 */
package lite.merchant;

public interface NoOpClock {

    Instance INSTANCE = Instance.INSTANCE;

    final class Instance {

        static final Instance INSTANCE = new Instance();

        private Instance() {
        }
    }
}
