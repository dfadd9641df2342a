/*
 * Three state markers, Idle, Loading and Done. Each is a final class with a private constructor
 * and one shared INSTANCE, so states can be compared by identity.
 */
package app.actions;

public interface ContentState {
    final class Idle implements ContentState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    final class Loading implements ContentState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    final class Done implements ContentState {
        public static final Done INSTANCE = new Done();

        private Done() {
        }
    }
}
