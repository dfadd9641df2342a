/*
 * Models a corner radius either as an explicit float value or as one of five data-free size steps,
 * each its own implementation of the interface.
 */
package app.ui.style2;

public interface CornerRadius {
    final class FloatCornerRadius implements CornerRadius {
        private final float value;

        public FloatCornerRadius(float value) {
            this.value = value;
        }

        public final float getValue() {
            return value;
        }
    }

    /**
     * The size-step classes hold no fields and define no equals, so two instances are equal only
     * if they are the same object.
     */
    final class ExtraSmall implements CornerRadius{}

    final class Small implements CornerRadius{}

    final class Medium implements CornerRadius{}

    final class Large implements CornerRadius{}

    final class ExtraLarge implements CornerRadius{}

}
