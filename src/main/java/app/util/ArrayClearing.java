/*
 * Zero-fills ranges of byte and int arrays by copying from fixed 1024-element zero buffers. Both
 * methods rely on those buffers never being written.
 */
package app.util;

abstract class ArrayClearing {
    private static final byte[] zeroBytes = new byte[1024];
    private static final int[] zeroInts = new int[1024];

    // Zero-fills count elements starting at offset, copying from the shared zero buffer in chunks.
    static void clearBytes(byte[] destination, int offset, int count) {
        int start = 0;
        while (start < count) {
            // Chunk length is capped at 1024. For example, count 2500 clears 1024, 1024 and then
            // 452 elements. A count of zero or less copies nothing.
            int length = Math.min(start + 1024, count) - start;
            System.arraycopy(zeroBytes, 0, destination, offset + start, length);
            start += length;
        }
    }

    /**
     * Same chunked copy for int arrays. An offset or count beyond the destination makes
     * System.arraycopy throw IndexOutOfBoundsException.
     */
    static void clearInts(int[] destination, int offset, int count) {
        int start = 0;
        while (start < count) {
            int length = Math.min(start + 1024, count) - start;
            System.arraycopy(zeroInts, 0, destination, offset + start, length);
            start += length;
        }
    }
}
