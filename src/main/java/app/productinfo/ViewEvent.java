/*
 * Events that the product-info view emits; CloseEvent is a stateless singleton.
 */
package app.productinfo;

public interface ViewEvent {

    final class CloseEvent implements ViewEvent {

        public static final CloseEvent INSTANCE = new CloseEvent();


        private CloseEvent() {}


        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CloseEvent)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Any constant works here because every CloseEvent is equal to every other, and the
            // private constructor leaves INSTANCE as the usual instance.
            return -1888527566;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }
}
