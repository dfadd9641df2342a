/*
 * Chooses between no scroll indicator and one carrying a count stored as a double. Count equality
 * and hashing follow Double.compare and Double.hashCode.
 */
package app.ui.style2;

public interface ScrollIndicator {
    /**
     * Has no fields and no equals, so two separately created instances are not equal.
     */
    final class NoScrollIndicator implements ScrollIndicator {
    }

    final class Count implements ScrollIndicator {
        private final double count;

        public Count(double count) {
            this.count = count;
        }

        public final double getCount() {
            return count;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Count)) return false;
            Count items = (Count) o;
            // Counts of 3.0 and 3.0 match, but 0.0 and -0.0 do not under Double.compare.
            return Double.compare(this.count, items.count) == 0;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(this.count);
        }

        @Override
        public String toString() {
            return "Items(value=" + this.count + ')';
        }
    }
}
