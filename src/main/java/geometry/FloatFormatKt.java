/*
 * Formats a float rounded half away from zero to the requested number of decimals; it spells out
 * NaN and the infinities, and treats negative decimals as zero.
 */
package geometry;

public abstract class FloatFormatKt {
    public static final String format(float value, int decimals) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        int digits = Math.max(decimals, 0);
        float factor = (float) Math.pow(10.0f, digits);
        float scaled = value * factor;
        int truncated = (int) scaled;
        float remainder = scaled - truncated;
        // The int cast drops the fraction toward zero, so the remainder keeps the value's sign:
        // 1.25 at one decimal becomes 1.3, and -1.25 becomes -1.3.
        if (remainder >= 0.5f) {
            truncated++;
        } else if (remainder <= -0.5f) {
            truncated--;
        }
        float rounded = truncated / factor;
        return digits > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }
}
