/*
 * Static int-array helpers: shared empty arrays and a binary search over the first size elements
 * of an ascending array.
 */
package app.util2;

public abstract class ArrayUtils {

    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of value, or the bitwise complement of its insertion point.
    public static final int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows. Searching 6
            // in [2, 5, 9] ends with lo 2 and returns ~2 = -3.
            int mid = lo + hi >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
                continue;
            }
            if (midVal <= value) {
                return mid;
            }
            hi = mid - 1;
        }
        return ~lo;
    }
}
