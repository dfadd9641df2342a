/*
 * Decodes UTF-8 bytes into UTF-16 chars with two tables built once in the static initializer:
 * lookupTable turns a lead byte into its payload bits and first state, and transitionTable
 * advances that state for each continuation byte. decode returns the number of chars written, or
 * -1 when the output is too small, the input ends mid-sequence or a byte sequence is rejected.
 */
package app.utf8;

public abstract class Utf8Decoder {
    /**
     * Fills buf from start to end, both inclusive.
     */
    static private void fillRange(byte[] buf, int start, int end, byte v) {
        for (int i = start; i <= end; ++i) {
            buf[i] = v;
        }
    }

    // lookupTable maps the low seven bits of a non-ASCII lead byte to:
    //   bits 15-8: payload bits taken from the lead byte
    //   bits 7-0:  first decoder state (0xfe (-2 as a signed byte) = invalid lead byte)
    static private final short lookupTable[] = new short[128];
    // transitionTable maps state + high nibble of a continuation byte to the next state;
    // a negative state ends the sequence, -2 means error
    static private final byte transitionTable[] = new byte[112];

    // builds the lookup tables
    static {
        byte byteToClass[] = new byte[128];
        fillRange(byteToClass, 0x00, 0x0F, (byte)1);
        fillRange(byteToClass, 0x10, 0x1F, (byte)2);
        fillRange(byteToClass, 0x20, 0x3F, (byte)3);
        fillRange(byteToClass, 0x40, 0x41, (byte)0);
        fillRange(byteToClass, 0x42, 0x5F, (byte)4);
        fillRange(byteToClass, 0x60, 0x60, (byte)5);
        fillRange(byteToClass, 0x61, 0x6C, (byte)6);
        fillRange(byteToClass, 0x6D, 0x6D, (byte)7);
        fillRange(byteToClass, 0x6E, 0x6F, (byte)6);
        fillRange(byteToClass, 0x70, 0x70, (byte)8);
        fillRange(byteToClass, 0x71, 0x73, (byte)9);
        fillRange(byteToClass, 0x74, 0x74, (byte)10);
        fillRange(byteToClass, 0x75, 0x7F, (byte)0);

        // Every entry starts at -2, so any state and nibble pair not set below counts as an error.
        fillRange(transitionTable, 0, transitionTable.length - 1, (byte)-2);
        fillRange(transitionTable, 8, 11, (byte)-1);
        fillRange(transitionTable, 24, 27, (byte)0);
        fillRange(transitionTable, 40, 43, (byte)16);
        fillRange(transitionTable, 58, 59, (byte)0);
        fillRange(transitionTable, 72, 73, (byte)0);
        fillRange(transitionTable, 89, 91, (byte)16);
        fillRange(transitionTable, 104, 104, (byte)16);

        byte classToMask[] = new byte[]{0, 0, 0, 0, 31, 15, 15, 15, 7, 7, 7};
        byte classToState[] = new byte[]{-2, -2, -2, -2, 0, 48, 16, 64, 80, 32, 96};

        for (int i = 0; i < 128; ++i) {
            int cls = byteToClass[i];
            // Invalid classes have mask 0 and state -2, so their entry is -2, and decode stops on
            // that state before it uses the payload.
            int v = ((i & classToMask[cls]) << 8) | classToState[cls];
            lookupTable[i] = (short)v;
        }
    }

    static public int decode(byte[] src, char[] dest) {
        int ip = 0;
        int op = 0;
        while (ip < src.length) {
            byte b = src[ip++];
            // Bytes 0x00 to 0x7F are non-negative as signed Java bytes and are copied straight
            // through as chars.
            if (b >= 0) {
                if (op >= dest.length) {
                    return -1;
                }
                dest[op++] = (char)b;
                continue;
            }
            short v = lookupTable[b & 0x7F];
            // For valid entries v is non-negative, so the unsigned shift yields just the payload
            // bits.
            int codepoint = v >>> 8;
            byte state = (byte)(v);
            while (state >= 0) {
                if (ip >= src.length) {
                    return -1;
                }
                b = src[ip++];
                codepoint <<= 6;
                codepoint |= b & 0x3F;
                // States are multiples of 16 up to 96 and the high nibble adds at most 15, so the
                // index stays within the 112 entries.
                state = transitionTable[state + ((b & 0xFF) >>> 4)];
            }
            if (state == -2) {
                return -1;
            }
            if (codepoint <= 0xFFFF) { // not a surrogate pair
                if (op >= dest.length) {
                    return -1;
                }
                dest[op++] = (char)codepoint;
            }
            else { // create surrogate pair
                if (op >= dest.length - 1) {
                    return -1;
                }
                // For example, codepoint 0x1F600 gives 0x7D + 0xD7C0 = 0xD83D here and 0x200 |
                // 0xDC00 = 0xDE00 on the next line.
                dest[op++] = (char)((codepoint >>> 10) + 0xD7C0);
                dest[op++] = (char)((codepoint & 0x3FF) | 0xDC00);
            }
        }
        return op;
    }
}
