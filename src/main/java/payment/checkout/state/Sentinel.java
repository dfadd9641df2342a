/*
 * Defines two marker singletons, NoOpValue and EmptyValue. Each has a private constructor, so its
 * INSTANCE is the only value of that type and can be compared by identity.
 */
package payment.checkout.state;

public interface Sentinel {

    final class NoOpValue implements Sentinel {
        public static final Sentinel.NoOpValue INSTANCE = new Sentinel.NoOpValue();
        private NoOpValue() {
        }
    }

    final class EmptyValue implements Sentinel {
        public static final Sentinel.EmptyValue INSTANCE = new Sentinel.EmptyValue();
        private EmptyValue() {
        }
    }
}
