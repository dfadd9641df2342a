/*
 * Converts a pixel value into another unit, dividing where the usual conversion multiplies. On API
 * 34 and later it hands off to TypedValue.deriveDimension through a nested holder. Below that it
 * divides by the matching DisplayMetrics field itself. pxToDp is the dp shortcut, and
 * getComplexUnit reads the unit out of packed TypedValue data.
 */
package app.util5;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public abstract class DimensionUtils {
    /**
     * @param unitToConvertTo represented by {@link TypedValue}
     */
    public static float convertDimension(int unitToConvertTo, float value, DisplayMetrics metrics) {
        // The platform provides this conversion from API 34 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return PlatformDimensions.deriveDimension(unitToConvertTo, value, metrics);
        }
        final float result;
        switch (unitToConvertTo) {
            case TypedValue.COMPLEX_UNIT_PX:
                result = value;
                break;
            case TypedValue.COMPLEX_UNIT_DIP:
                // A zero density returns 0 instead of dividing, which would give infinity or NaN.
                // At density 2.0, 48 px gives 24 dp.
                if (metrics.density == 0.0f) return 0.0f;
                result = (value / metrics.density);
                break;
            case TypedValue.COMPLEX_UNIT_SP:
                if (metrics.scaledDensity == 0.0f) return 0.0f;
                result = (value / metrics.scaledDensity);
                break;
            case TypedValue.COMPLEX_UNIT_PT:
                if (metrics.xdpi == 0.0f) return 0.0f;
                // A point is 1/72 inch, so 144 px at xdpi 288 is 0.5 in, and 0.5 times 72 gives 36
                // pt.
                result = (value / metrics.xdpi) / (1.0f / 72.0f);
                break;
            case TypedValue.COMPLEX_UNIT_IN:
                if (metrics.xdpi == 0.0f) return 0.0f;
                result = (value / metrics.xdpi);
                break;
            case TypedValue.COMPLEX_UNIT_MM:
                if (metrics.xdpi == 0.0f) return 0.0f;
                // A millimetre is 1/25.4 inch, so the same 0.5 in gives 12.7 mm.
                result = (value / metrics.xdpi) / (1.0f / 25.4f);
                break;
            default:
                throw new IllegalArgumentException("Invalid unitToConvertTo " + unitToConvertTo);
        }
        return result;
    }
    
    /**
     * Keeps the API 34 call in its own class, which is reached only when the version check above
     * passes.
     */
    private abstract static class PlatformDimensions {
        public static float deriveDimension(int unitToConvertTo, float value,
                                            DisplayMetrics metrics) {
            return TypedValue.deriveDimension(unitToConvertTo, value, metrics);
        }
    }
    
    public static int getComplexUnit(int typedValueData) {
        // The mask keeps the low four bits that hold the unit, such as COMPLEX_UNIT_DIP, and drops
        // the packed value and radix bits.
        return typedValueData & TypedValue.COMPLEX_UNIT_MASK;
    }
    
    public static float pxToDp(float px, DisplayMetrics metricsSource) {
        return convertDimension(TypedValue.COMPLEX_UNIT_DIP, px, metricsSource);
    }
}
