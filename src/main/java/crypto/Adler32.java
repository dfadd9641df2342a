/*
 * Computes an Adler-32 checksum incrementally; update may be called repeatedly, and getValue or
 * getBytes read the result without resetting the sums.
 */
package crypto;

public class Adler32 {
    public int s1;
    public int s2;

    public Adler32() {
        this.s1 = 1;
        this.s2 = 0;
    }

    public void update(byte[] buffer, int offset, int length) {
        for (int index = offset; index < offset + length; index++) {
            this.s1 = (this.s1 + (buffer[index] & 255)) % 65521;
            // Starting from 1 and 0, the byte 97 gives s1 = 98 and s2 = 98, so getValue is 98 *
            // 65536 + 98.
            this.s2 = (this.s1 + this.s2) % 65521;
        }
    }

    public long getValue() {
        return ((long) this.s2 << 16) + ((long) this.s1);
    }

    // Big-endian bytes of the checksum
    public byte[] getBytes() {
        long value = getValue();
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            bytes[i] = (byte) ((int) ((value >> (24 - i * 8)) & 255L));
        }
        return bytes;
    }
}
