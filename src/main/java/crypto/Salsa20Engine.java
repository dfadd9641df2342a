/*
 * Salsa20 stream cipher with an XSalsa20 variant. setupKey builds the 16-word state from
 * constants, key words, IV words and a 64-bit block counter; it must run before processBytes.
 * processBytes XORs data in place with keystream made 64 bytes at a time by salsaCore. After each
 * new block it increments the counter in words 8 and 9. keyStreamPos carries the offset into the
 * current block from one call to the next.
 */
package crypto;

    public class Salsa20Engine {
        /**
         * setupKey places sigma for 32-byte keys and tau for 16-byte keys on words 0, 5, 10 and
         * 15.
         */
        public static final int sigma[];
        public static final int tau[];
        public int state[];
        public int inputState[];
        public byte keyStreamBlock[];
        /**
         * Offset from 0 to 63 into keyStreamBlock. When it is 0, the next byte triggers a fresh
         * block.
         */
        public int keyStreamPos;
        public int rounds;

        public static
            int rotateLeft(int d1, int cRs) {
            // Java uses only the low five bits of a shift distance, so >>> -cRs equals >>> (32 -
            // cRs). For example, cRs = 7 gives d1 >>> 25 | d1 << 7.
            return d1 >>> -cRs | d1 << cRs;
        }

        public
            void setupKey(byte key[], byte iv[], long nonce, int rounds,
                          int variant) throws DecodeException {
            int[] z = state;
            // Variant 1 requires a 32-byte key and a 24-byte IV. Otherwise the key must be 16 or
            // 32 bytes and the IV 8 bytes.
            boolean isXSalsa = variant == 1;
            if (!isXSalsa && key.length != 32 && key.length != 16) {
                throw    new DecodeException(StringDecoder.decodeSegment(
                         "",
                         0, 37, 126));
            }
            if (isXSalsa && key.length != 32) {
                throw    new DecodeException(StringDecoder.decodeSegment(
                         "", 37,
                         31, 80));
            }
            if (!isXSalsa && iv.length != 8) {
                throw    new DecodeException(StringDecoder.decodeSegment(
                         "", 68,
                         34, 24));
            }
            if (isXSalsa && iv.length != 24) {
                throw    new DecodeException(StringDecoder.decodeSegment(
                         "", 102,
                         36, 17));
            }
            // A 16-byte key gives boundary 0, so words 11 to 14 repeat key bytes 0 to 15. A
            // 32-byte key takes bytes 16 to 31 for those words.
            boolean isShort = key.length == 16;
            int boundary = isShort ? 0 : 16;
            for (int indx = 0; indx < 4; ++indx) {
                // indx * 5 selects the diagonal words 0, 5, 10 and 15.
                z[indx * 5] = isShort ? tau[indx] : sigma[indx];
            }
            int pos = 0;
            z[1] = readLittleEndianInt(key, pos);
            z[2] = readLittleEndianInt(key, pos + 4);
            z[3] = readLittleEndianInt(key, pos + 8);
            z[4] = readLittleEndianInt(key, pos + 12);
            pos =
                boundary;
            z[11] = readLittleEndianInt(key, pos);
            z[12] = readLittleEndianInt(key, pos + 4);
            z[13] = readLittleEndianInt(key, pos + 8);
            z[14] = readLittleEndianInt(key, pos + 12);
            z[6] = readLittleEndianInt(iv, 0);
            z[7] = readLittleEndianInt(iv, 4);
            // The counter words are saved because the XSalsa path overwrites words 8 and 9 with IV
            // bytes 8 to 15 during subkey derivation, then restores them.
            int storeIndx4 = z[8] = (int) nonce;
            int storeIndx5 =
                z[9] = (int) (nonce >>> 32);
            if (isXSalsa) {
                z[8] = readLittleEndianInt(iv, 8);
                z[9] = readLittleEndianInt(iv, 12);
                int[] varN = new int[16];
                byte[] subKey = new byte[64];
                // salsaCore always runs 20 rounds here and adds the input back. Subtracting z
                // undoes that addition, leaving the raw words 0, 5, 10, 15, 6, 7, 8 and 9 as the
                // new 256-bit key. IV bytes 16 to 23 then become words 6 and 7.
                salsaCore(20, z, varN, subKey);
                z[1] = varN[0] - z[0];
                z[2] = varN[5] - z[5];
                z[3] = varN[10] - z[10];
                z[4] = varN[15] - z[15];
                z[11] = varN[6] - z[6];
                z[12] = varN[7] - z[7];
                z[13] = varN[8] - z[8];
                z[14] = varN[9] - z[9];
                z[6] = readLittleEndianInt(iv, 16);
                z[7] = readLittleEndianInt(iv, 20);
                z[8] = storeIndx4;
                z[9] = storeIndx5;
            }
            this.rounds = rounds;
        }

        public void processBytes(byte src[]) throws Exception {
            int[] z = state;
            int[] varN = inputState;
            byte[] subKey = keyStreamBlock;
            int dp = keyStreamPos;
            int i = rounds;
            for (int j = 0; j < src.length; ++j) {
                // A new block is produced whenever pos reaches 0. For example, with keyStreamPos
                // 60 and 10 bytes, bytes 0 to 3 use the rest of the old block and j = 4 triggers a
                // new one.
                int pos = (j + dp) % 64;
                if (pos == 0) {
                    salsaCore(i, z, varN, subKey);
                    // Words 8 (low) and 9 (high) form a 64-bit counter; the high word gets a carry
                    // when the low word wraps to 0.
                    if (++z[8] == 0) {
                        ++z[9];
                    }
                }
                src[j] = (byte) (subKey[pos] ^ src[j]);
            }
            // + binds tighter than &, so this is (keyStreamPos + length) mod 64. For example, 60 +
            // 10 = 70 gives 6.
            keyStreamPos = keyStreamPos + src.length & 63;
        }

        public static
            void salsaCore(int x, int vJ[], int vS[], byte ctlv[]) {
            int depth = 0;
            System.arraycopy(vJ, 0, vS, 0,
                             16);
            for (; x > 0; x -= 2) {
                // Column quarter-rounds on words (0,4,8,12), (5,9,13,1), (10,14,2,6) and
                // (15,3,7,11), each with rotations 7, 9, 13 and 18.
                vS[4] ^=
                    rotateLeft(vS[0] + vS[12], 7);
                vS[8] ^=
                    rotateLeft(vS[4] + vS[0], 9);
                vS[12] ^=
                    rotateLeft(vS[8] + vS[4], 13);
                vS[0] ^=
                    rotateLeft(vS[12] + vS[8], 18);
                vS[9] ^=
                    rotateLeft(vS[5] + vS[1], 7);
                vS[13] ^=
                    rotateLeft(vS[9] + vS[5], 9);
                vS[1] ^=
                    rotateLeft(vS[13] + vS[9], 13);
                vS[5] ^=
                    rotateLeft(vS[1] + vS[13], 18);
                vS[14] ^=
                    rotateLeft(vS[10] + vS[6], 7);
                vS[2] ^=
                    rotateLeft(vS[14] + vS[10], 9);
                vS[6] ^=
                    rotateLeft(vS[2] + vS[14], 13);
                vS[10] ^=
                    rotateLeft(vS[6] + vS[2], 18);
                vS[3] ^=
                    rotateLeft(vS[15] + vS[11], 7);
                vS[7] ^=
                    rotateLeft(vS[3] + vS[15], 9);
                vS[11] ^=
                    rotateLeft(vS[7] + vS[3], 13);
                vS[15] ^=
                    rotateLeft(vS[11] + vS[7], 18);
                // Row quarter-rounds on words (0,1,2,3), (5,6,7,4), (10,11,8,9) and (15,12,13,14).
                vS[1] ^=
                    rotateLeft(vS[0] + vS[3], 7);
                vS[2] ^=
                    rotateLeft(vS[1] + vS[0], 9);
                vS[3] ^=
                    rotateLeft(vS[2] + vS[1], 13);
                vS[0] ^=
                    rotateLeft(vS[3] + vS[2], 18);
                vS[6] ^=
                    rotateLeft(vS[5] + vS[4], 7);
                vS[7] ^=
                    rotateLeft(vS[6] + vS[5], 9);
                vS[4] ^=
                    rotateLeft(vS[7] + vS[6], 13);
                vS[5] ^=
                    rotateLeft(vS[4] + vS[7], 18);
                vS[11] ^=
                    rotateLeft(vS[10] + vS[9], 7);
                vS[8] ^=
                    rotateLeft(vS[11] + vS[10], 9);
                vS[9] ^=
                    rotateLeft(vS[8] + vS[11], 13);
                vS[10] ^=
                    rotateLeft(vS[9] + vS[8], 18);
                vS[12] ^=
                    rotateLeft(vS[15] + vS[14], 7);
                vS[13] ^=
                    rotateLeft(vS[12] + vS[15], 9);
                vS[14] ^=
                    rotateLeft(vS[13] + vS[12], 13);
                vS[15] ^= rotateLeft(vS[14] + vS[13], 18);
            }
            // Feed-forward step: each input word is added back, the sum stays in vS, and it is
            // written to ctlv little-endian, 4 bytes per word.
            for (int i = 0; i < 16; ++i) {
                int v = vS[i] + vJ[i];
                vS[i] = v;
                ctlv[depth++] = (byte) v;
                ctlv[depth++] =
                    (byte) (v >>> 8);
                ctlv[depth++] =
                    (byte) (v >>> 16);
                ctlv[depth++] =
                    (byte) (v >>> 24);
            }
        }

        public static
            int readLittleEndianInt(byte loc[], int x) {
            // The masks drop the sign extension from byte promotion, and the byte at x is least
            // significant. For example, bytes 01 02 03 04 read as 0x04030201.
            return (loc[x] & 255) | (loc[x + 1] << 8 & 65280)
                | (loc[x + 2] << 16 & 16711680) | (loc[x + 3] << 24 & -16777216);
        }

        static {
            sigma = new int[] {};
            tau = new int[] {};
        }




        public
            Salsa20Engine() {
            // rounds starts at 20 and is replaced by setupKey.
            state = new int[16];
            inputState = new int[16];
            keyStreamBlock = new byte[64];
            keyStreamPos = 0;
            rounds = 20;
        }
    }
