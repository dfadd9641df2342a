package app.util;

abstract class IndexMath {
    /**
     * Values above 9 map to 0; 9 and below, including negatives, pass through unchanged.
     */
    static int clampToNine(int i) {
        return i > 9 ? 0 : i;
    }

    /**
     * 12 maps to 1 and 20 to 9; anything below 12 maps to 0.
     */
    static int shiftAboveEleven(int i) {
        return i >= 12 ? i - 11 : 0;
    }
}
