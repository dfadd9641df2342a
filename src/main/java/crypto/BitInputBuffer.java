package crypto;

/**
 * Reads bytes and little-endian bit fields from a byte array between a read position and an end position.
 * Bits not yet consumed are held in a small bit buffer.
 */
public class BitInputBuffer {

    public int readPos;
    public int endPos;
    public byte[] buffer;

    public int bitBuffer;
    public int bitCount;

    // Init to zero.
    public BitInputBuffer () {
        readPos = endPos = bitBuffer = bitCount = 0;
    }


    public void skipBits (int n) {
        bitBuffer>>=n;
        bitCount-=n;
    }

    /**
     * Returns the number of bytes still available, counting the unread bytes of the array
     * and the whole bytes held in the bit buffer.
     */
    public int available () {
        return endPos - readPos + (bitCount >> 3);
    }


    /**
     * Reads up to iLength bytes into b, first from the bit buffer and then from the array.
     * Returns the number of bytes read.
     */
    public int read (byte[] b, int iOffset, int iLength) {
        int written = 0;
        while (bitCount > 0 && iLength > 0) {
            b[iOffset++] = (byte) (bitBuffer);
            bitBuffer >>= 8;
            bitCount -= 8;
            written++;
            iLength--;
        }
        if (iLength == 0) {
            return written;
        }

        iLength = Math.min (iLength, endPos - readPos);

        // Fast copy block from our buffer to the req specified buffer set.
        System.arraycopy (buffer, readPos, b, iOffset, iLength);
        written += iLength;
        readPos += iLength;
        // When an odd number of bytes is left, move one of them into the bit buffer.
        if (((readPos - endPos) & 0x0001) != 0) {
            bitBuffer = buffer[readPos++] & 0x00ff;
            bitCount = 8;
        }
        return written;
    }


    public int peekBits (int bitCount) {

        if (this.bitCount < bitCount) {

            // We need more bits than the bit buffer holds, so take them from the array.
            if (readPos != endPos) {
                if (readPos == endPos - 1) {
                    // Only one byte left.
                    if (this.bitCount + 8 < bitCount) {
                        return -1;
                    } else {
                        bitBuffer = (bitBuffer | ((buffer[readPos++]&0x00ff) << this.bitCount));
                        this.bitCount += 8;
                    }
                } else {
                    // Append the next two bytes above the bits already buffered.
                    bitBuffer = bitBuffer |
                            (((buffer[readPos++]&0x00ff)
                                    |((buffer[readPos++]&0x00ff) << 8)) << this.bitCount);
                    this.bitCount += 16;
                }
            } else {
                return -1;
            }
        }
        return (((int) bitBuffer) & ((1 << bitCount) - 1));
    }

    // Returns -1 when not enough bits are available.
    public int readBits (int bitCount) throws ChannelException {
        int bits;
        bits = peekBits (bitCount);
        if (bits != -1) {
            bitBuffer >>= bitCount;
            this.bitCount -= bitCount;
        }

        return bits;
    }

    public int tryReadBits (int bitCount) {

        int bits;

        bits = peekBits (bitCount);

        if (bits != -1) {
            bitBuffer >>= bitCount;
            this.bitCount -= bitCount;
        }

        return bits;
    }
}
