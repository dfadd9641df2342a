/*
 * Models a result as one of two shapes: Flag wraps a single boolean, and Rejected is a singleton
 * whose equals accepts any Rejected and whose hashCode is fixed.
 */
package app.actions2;

interface Outcome {

    public static final class Flag implements Outcome {
        private final boolean value;

        public Flag(boolean value) {
            this.value = value;
        }

        public final boolean getValue() {
            return this.value;
        }
    }

    public static final class Rejected implements Outcome {
        public static final Rejected INSTANCE = new Rejected();

        private Rejected() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any Rejected compares equal and shares one constant hash, so equals and hashCode
            // stay consistent even if a second instance were created.
            return !(obj instanceof Rejected) ? false : true;
        }

        public int hashCode() {
            return -1183944463;
        }

        public String toString() {
            return "Nope";
        }
    }
}
