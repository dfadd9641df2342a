/*
 * Describes an item's height as a fixed height, a height given by a ratio, or a data-free default.
 * The two valued variants compare with Double.compare and hash with Double.hashCode. As a result,
 * NaN equals NaN while 0.0 and -0.0 are unequal, which keeps equals consistent with hashCode.
 */
package app.ui.style2;

public interface ItemHeight {
    final class Absolute implements ItemHeight {
        private final double height;

        public Absolute(double height) {
            this.height = height;
        }

        public final double getHeight() {
            return height;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Absolute)) return false;
            Absolute absolute = (Absolute) o;
            // Double.compare rather than == so equality agrees with Double.hashCode; 1.5 and 1.5
            // match, 0.0 and -0.0 do not.
            return Double.compare(this.height, absolute.height) == 0;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(this.height);
        }

        @Override
        public String toString() {
            return "Absolute(height=" + this.height + ')';
        }
    }

    final class AspectRatio implements ItemHeight {
        private final double ratio;

        public AspectRatio(double ratio) {
            this.ratio = ratio;
        }

        public final double getRatio() {
            return ratio;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AspectRatio)) return false;
            AspectRatio that = (AspectRatio) o;
            return Double.compare(this.ratio, that.ratio) == 0;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(this.ratio);
        }

        @Override
        public String toString() {
            return "AspectRatio(value=" + this.ratio + ')';
        }
    }

    /**
     * Default has no fields and no equals, so separate instances compare unequal; reuse one
     * instance where equality matters.
     */
    final class Default implements ItemHeight {
    }
}
