/*
 * Exposes a single Instance through the interface constant, and its private constructor blocks any
 * second one.
 */
package lite.merchant;

public interface NoOpProvider {

    Instance INSTANCE = Instance.INSTANCE;

    final class Instance {

        static final Instance INSTANCE = new Instance();

        private Instance() {
        }
    }
}
