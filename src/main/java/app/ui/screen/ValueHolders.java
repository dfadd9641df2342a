/*
 * Publishes one shared ValueHolder instance; the private constructor prevents creating any others.
 */
package app.ui.screen;

public interface ValueHolders {

    ValueHolder INSTANCE = ValueHolder.INSTANCE;

    final class ValueHolder {

        static final ValueHolder INSTANCE = new ValueHolder();

        private ValueHolder() {
        }
    }
}
