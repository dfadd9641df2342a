/*
 * Two index remappings: clampToNine sends values above 9 to 0, and shiftAboveEleven maps 12 and up
 * to index minus 11, otherwise 0.
 */
package app.util;

abstract class IndexMath {
    static int clampToNine(int index) {
        return index > 9 ? 0 : index;
    }

    static int shiftAboveEleven(int index) {
        return index >= 12 ? index - 11 : 0;
    }
}
