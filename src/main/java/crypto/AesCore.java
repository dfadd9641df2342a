/*
 * Builds every AES table once, when the class is first loaded, using GF(2^8) arithmetic, and uses
 * the tables for key expansion and single-block encryption and decryption. expandKey fills the
 * caller's encryption schedule and a derived decryption schedule and returns the round count.
 * encryptBlock takes the first schedule and decryptBlock the second, each with that round count.
 * The tables are public, static and mutable, so any write to them changes every later call.
 */
package crypto;

// AES tables and block routines. Holds the S-box, inverse S-box, the four
// forward (te0–te3) and four inverse (td0–td3) T-tables, the rcon round
// constants, and td4, te4, te4Mix, te4Last (the inverse T-tables applied to
// the S-box) used to turn encryption round keys into decryption round keys.
// Populates all tables via GF(2^8) arithmetic in a static initialiser.
public class AesCore extends AesEngine {

    // Forward and inverse S-boxes.
    public static int[] sbox     = new int[256];
    public static int[] invSbox  = new int[256];

    // Forward T-tables te0-te3.
    public static int[] te0 = new int[256];
    public static int[] te1 = new int[256];
    public static int[] te2 = new int[256];
    public static int[] te3 = new int[256];

    // Inverse T-tables td0-td3 and rcon round constants.
    public static int[] td0 = new int[256];
    public static int[] td1 = new int[256];
    public static int[] td2 = new int[256];
    public static int[] td3 = new int[256];
    public static int[] rcon = new int[10];

    // td0-td3 indexed through the S-box, for the decryption key schedule.
    public static int[] td4      = new int[256];
    public static int[] te4     = new int[256];
    public static int[] te4Mix  = new int[256];
    public static int[] te4Last = new int[256];

    static {
        // elog holds the powers of the generator 0x03 in GF(2^8), exp their logarithms.
        int[] elog = new int[256];
        int[] exp  = new int[256];
        int tmp = 1;
        for (int i = 0; i < 256; i++) {
            elog[i] = tmp;
            exp[tmp] = i;
            // tmp ^ xtime(tmp) is tmp times 0x03, so tmp is 1 again at i = 255. That step
            // overwrites exp[1] with 255, which matches 0 because later uses subtract from 255 or
            // reduce modulo 255.
            tmp ^= xtime(tmp);
        }

        // Round constants for the key schedule.
        int rconVal = 1;
        for (int i = 0; i < 10; i++) {
            rcon[i] = rconVal << 24;
            rconVal = xtime(rconVal);
        }

        // Build S-box from GF(2^8) multiplicative inverse plus affine transform.
        sbox[0]     = 0x63;
        invSbox[0x63] = 0;
        for (int i = 1; i < 256; i++) {
            // The exponents of i and ee sum to 255, so ee is the multiplicative inverse of i.
            int ee   = elog[255 - exp[i]];
            // now1..now4 rotate ee left by 1 to 4 bits within a byte, which gives the affine
            // transform. Example: i = 1 gives 1^2^4^8^16^0x63 = 0x7c.
            int now1 = (ee << 1 | (ee & 0xFF) >>> 7) & 0xFF;
            int now2 = ((now1 & 0xFF) >>> 7 | now1 << 1) & 0xFF;
            int now3 = ((now2 & 0xFF) >>> 7 | now2 << 1) & 0xFF;
            int now4 = ((now3 & 0xFF) >>> 7 | now3 << 1) & 0xFF;
            int fin  = ee ^ now1 ^ now2 ^ now3 ^ now4 ^ 0x63;
            sbox[i] = fin;
            invSbox[fin] = i;
        }

        // Build forward T-tables te0-te3.
        for (int i = 0; i < 256; i++) {
            int s    = sbox[i];
            int s2   = xtime(s);
            // The bytes from high to low are 2s, s, s, 3s. Example: s = 0x63 gives 0xc66363a5.
            int te0i = (s << 16) ^ (s ^ s2 ^ (s << 8)) ^ (s2 << 24);
            te0[i] = te0i;
            // Each table is the previous one rotated a byte right, so a round needs one lookup per
            // state byte.
            te1[i] = rotateRight8(te0i);
            te2[i] = rotateRight8(te1[i]);
            te3[i] = rotateRight8(te2[i]);
        }

        // Build inverse T-tables td0-td3.
        for (int i = 0; i < 256; i++) {
            int v = invSbox[i];
            // Indexing by invSbox folds in InvSubBytes. elog is passed in gfMultiply's power-table
            // slot and exp in its log-table slot.
            td0[i] = gfMultiply(0x0e, v, elog, exp) << 24
                ^ gfMultiply(0x09, v, elog, exp) << 16
                ^ gfMultiply(0x0d, v, elog, exp) << 8
                ^ gfMultiply(0x0b, v, elog, exp);
            td1[i] = rotateRight8(td0[i]);
            td2[i] = rotateRight8(td1[i]);
            td3[i] = rotateRight8(td2[i]);
        }

        // Inverse T-tables indexed through the S-box.
        for (int i = 0; i < 256; i++) {
            // Because invSbox[sbox[i]] = i, these hold the InvMixColumns products of i itself, as
            // the decryption schedule needs.
            td4[i] = td0[sbox[i]];
            te4[i] = td1[sbox[i]];
            te4Mix[i] = td2[sbox[i]];
            te4Last[i] = td3[sbox[i]];
        }
    }

    // Multiply two bytes in GF(2^8) using the given power table (exp) and log table (elog).
    public static int gfMultiply(int x, int y, int[] exp, int[] elog) {
        // The logs add to at most 509, so one modulo brings the index into 0..254.
        return (x == 0 || y == 0) ? 0 : exp[(elog[x] + elog[y]) % 255];
    }

    // Apply the AES key schedule to the given raw key bytes; rkIn receives the encryption
    // round keys and rkOut the decryption round keys.
    public static int expandKey(byte[] key, int offset, int keyByteLen,
                                      int[] rkIn, int[] rkOut) {
        // Keys of 16, 24 or 32 bytes give 10, 12 or 14 rounds.
        int keyBits   = keyByteLen * 8;
        int numRounds;
        switch (keyBits) {
            case 128: numRounds = 10; break;
            case 192: numRounds = 12; break;
            case 256: numRounds = 14; break;
            default:  numRounds = 10; break;
        }
        // 4, 6 or 8 key words, so key needs that many bytes × 4 from offset.
        int wordsNeeded = keyBits >>> 5;

        for (int i = 0; i < wordsNeeded; i++) {
            int b = i * 4 + offset;
            // Masking after each shift stops a negative byte such as 0xff from sign-extending into
            // the higher bytes.
            int w = (key[b] << 24) & 0xff000000
                | (key[b + 1] << 16) & 0xff0000
                | (key[b + 2] << 8) & 0xff00
                | (key[b + 3]) & 0xff;
            rkIn[i] = w;
        }

        // Start of the last group of four words produced by the expansion.
        int idx = 0;
        switch (keyBits) {
            case 128: {
                // Writes rkIn[4..43], so rkIn needs 44 entries, and idx ends at 40.
                for (int r = 0; r < 10; r++) {
                    int now   = idx + 4;
                    int temp1 = rkIn[idx] ^ rcon[r];
                    int temp4 = rkIn[idx + 3];
                    // Reads the bytes in order 2,1,0,3, which is RotWord then SubWord. rcon
                    // touches only the top byte.
                    rkIn[now] = temp1
                        ^ sbox[temp4 >>> 16 & 0xFF] << 24
                        ^ sbox[temp4 >>> 8  & 0xFF] << 16
                        ^ sbox[temp4        & 0xFF] << 8
                        ^ sbox[temp4 >>> 24 & 0xFF];
                    rkIn[now + 1] = rkIn[now] ^ rkIn[idx + 1];
                    rkIn[now + 2] = rkIn[now + 1] ^ rkIn[idx + 2];
                    rkIn[now + 3] = rkIn[now + 2] ^ rkIn[idx + 3];
                    idx = now;
                }
                break;
            }
            case 256: {
                // Writes rkIn[8..63], so rkIn needs 64 entries, and idx ends at 56.
                for (int r = 0; r < 7; r++) {
                    int now   = idx + 8;
                    int temp1 = rkIn[idx] ^ rcon[r];
                    int temp4 = rkIn[idx + 7];
                    rkIn[now] = temp1
                        ^ sbox[temp4 >>> 16 & 0xFF] << 24
                        ^ sbox[temp4 >>> 8  & 0xFF] << 16
                        ^ sbox[temp4        & 0xFF] << 8
                        ^ sbox[temp4 >>> 24 & 0xFF];
                    rkIn[now + 1] = rkIn[now] ^ rkIn[idx + 1];
                    rkIn[now + 2] = rkIn[now + 1] ^ rkIn[idx + 2];
                    rkIn[now + 3] = rkIn[now + 2] ^ rkIn[idx + 3];
                    // The fifth word of each group gets SubWord with no rotation and no rcon.
                    int temp3 = rkIn[now + 3];
                    rkIn[now + 4] = rkIn[idx + 4]
                        ^ sbox[temp3 >>> 24 & 0xFF] << 24
                        ^ sbox[temp3 >>> 16 & 0xFF] << 16
                        ^ sbox[temp3 >>> 8  & 0xFF] << 8
                        ^ sbox[temp3        & 0xFF];
                    rkIn[now + 5] = rkIn[now + 4] ^ rkIn[idx + 5];
                    rkIn[now + 6] = rkIn[now + 5] ^ rkIn[idx + 6];
                    rkIn[now + 7] = rkIn[now + 6] ^ rkIn[idx + 7];
                    idx = now;
                }
                break;
            }
            case 192: {
                // Writes rkIn[6..53], so rkIn needs 54 entries, and idx ends at 48.
                for (int r = 0; r < 8; r++) {
                    int now   = idx + 6;
                    int temp1 = rkIn[idx] ^ rcon[r];
                    int temp4 = rkIn[idx + 5];
                    rkIn[now] = temp1
                        ^ sbox[temp4 >>> 16 & 0xFF] << 24
                        ^ sbox[temp4 >>> 8  & 0xFF] << 16
                        ^ sbox[temp4        & 0xFF] << 8
                        ^ sbox[temp4 >>> 24 & 0xFF];
                    rkIn[now + 1] = rkIn[now] ^ rkIn[idx + 1];
                    rkIn[now + 2] = rkIn[now + 1] ^ rkIn[idx + 2];
                    rkIn[now + 3] = rkIn[now + 2] ^ rkIn[idx + 3];
                    rkIn[now + 4] = rkIn[now + 3] ^ rkIn[idx + 4];
                    rkIn[now + 5] = rkIn[now + 4] ^ rkIn[idx + 5];
                    idx = now;
                }
                break;
            }
        }

        // Derive the inverse-round-key array rkOut from rkIn.
        rkOut[0] = rkIn[idx]; rkOut[1] = rkIn[idx + 1];
        rkOut[2] = rkIn[idx + 2]; rkOut[3] = rkIn[idx + 3];
        int j = 4;
        int read = idx;
        // Takes the middle keys in reverse order, passing each word through InvMixColumns. For
        // 128-bit keys, read runs from 36 down to 4 and j ends at 40.
        for (int r = 1; r < numRounds; r++) {
            read -= 4;
            int u = rkIn[read];
            int v = rkIn[read + 1];
            int w = rkIn[read + 2];
            int x = rkIn[read + 3];
            int t1 = td4[u >>> 24 & 0xFF] ^ te4[u >>> 16 & 0xFF]
                ^ te4Mix[u >>> 8 & 0xFF] ^ te4Last[u & 0xFF];
            rkOut[j++] = t1;
            t1 = td4[v >>> 24 & 0xFF] ^ te4[v >>> 16 & 0xFF]
                ^ te4Mix[v >>> 8 & 0xFF] ^ te4Last[v & 0xFF];
            rkOut[j++] = t1;
            t1 = td4[w >>> 24 & 0xFF] ^ te4[w >>> 16 & 0xFF]
                ^ te4Mix[w >>> 8 & 0xFF] ^ te4Last[w & 0xFF];
            rkOut[j++] = t1;
            t1 = td4[x >>> 24 & 0xFF] ^ te4[x >>> 16 & 0xFF]
                ^ te4Mix[x >>> 8 & 0xFF] ^ te4Last[x & 0xFF];
            rkOut[j++] = t1;
        }

        // The first key comes last. rkOut needs 4 * (numRounds + 1) words, for example 44.
        rkOut[j]   = rkIn[0]; rkOut[j + 1] = rkIn[1];
        rkOut[j + 2] = rkIn[2]; rkOut[j + 3] = rkIn[3];
        return numRounds;
    }

    // Encrypt one 16-byte block in place using the encryption round keys.
    public static void encryptBlock(byte[] now, int[] rk, int numRounds) {
        int[] temp4 = new int[4];
        int[] temp1 = new int[4];

        // now1 only moves forward: 4 words for the first AddRoundKey, then 4 for each round.
        int now1 = 0;
        for (int i = 0; i < 4; i++) {
            int b = i * 4;
            temp4[i] = rk[now1++]
                ^ (now[b] << 24) & 0xff000000
                ^ (now[b + 1] << 16) & 0xff0000
                ^ (now[b + 2] << 8) & 0xff00
                ^ (now[b + 3]) & 0xff;
        }

        for (int round = 1; round < numRounds; round++) {
            for (int j = 0; j < 4; j++) {
                // Columns j, j+1, j+2, j+3 mod 4 give ShiftRows, and the te lookups add SubBytes
                // and MixColumns.
                int v = rk[now1++] ^ te0[temp4[j] >>> 24 & 0xFF];
                v ^= te1[temp4[(j + 1) % 4] >>> 16 & 0xFF];
                v ^= te2[temp4[(j + 2) % 4] >>> 8 & 0xFF];
                v ^= te3[temp4[(j + 3) % 4] & 0xFF];
                temp1[j] = v;
            }
            // Swapping the array references avoids copying the state each round.
            int[] sw = temp4; temp4 = temp1; temp1 = sw;
        }

        // The last round has no MixColumns and uses only sbox.
        for (int j = 0; j < 4; j++) {
            int v = rk[now1++] ^ sbox[temp4[j] >>> 24 & 0xFF] << 24;
            v ^= sbox[temp4[(j + 1) % 4] >>> 16 & 0xFF] << 16;
            v ^= sbox[temp4[(j + 2) % 4] >>> 8 & 0xFF] << 8;
            v ^= sbox[temp4[(j + 3) % 4] & 0xFF];
            temp1[j] = v;
        }

        // The block is overwritten big-endian.
        int bi = 0;
        for (int i4 = 0; i4 < 4; i4++) {
            int now4 = temp1[i4];
            now[bi++] = (byte)(now4 >>> 24);
            now[bi++] = (byte)(now4 >>> 16);
            now[bi++] = (byte)(now4 >>> 8);
            now[bi++] = (byte)now4;
        }
    }

    // Decrypt one 16-byte block in place using the decryption round keys.
    public static void decryptBlock(byte[] now, int[] rk, int numRounds) {
        int[] temp4 = new int[4];
        int[] temp1 = new int[4];

        int now1 = 0;
        for (int i = 0; i < 4; i++) {
            int b = i * 4;
            // ~0x00ffffff equals 0xff000000, the same mask as in encryptBlock.
            temp4[i] = rk[now1++]
                ^ (now[b] << 24) & ~0x00ffffff
                ^ (now[b + 1] << 16) & 0x00ff0000
                ^ (now[b + 2] << 8) & 0x0000ff00
                ^ now[b + 3] & 0x000000ff;
        }

        for (int round = 1; round < numRounds; round++) {
            for (int j = 0; j < 4; j++) {
                int v = rk[now1++] ^ td0[temp4[j] >>> 24 & 0xFF];
                // Columns j, j+3, j+2, j+1 mod 4 undo the forward shift. For example, j = 0 reads
                // columns 0, 3, 2, 1.
                v ^= td1[temp4[(j + 3) % 4] >>> 16 & 0xFF];
                v ^= td2[temp4[(j + 2) % 4] >>> 8 & 0xFF];
                v ^= td3[temp4[(j + 1) % 4] & 0xFF];
                temp1[j] = v;
            }
            int[] sw = temp4; temp4 = temp1; temp1 = sw;
        }

        for (int j = 0; j < 4; j++) {
            int v = rk[now1++] ^ invSbox[temp4[j] >>> 24 & 0xFF] << 24;
            v ^= invSbox[temp4[(j + 3) % 4] >>> 16 & 0xFF] << 16;
            v ^= invSbox[temp4[(j + 2) % 4] >>> 8 & 0xFF] << 8;
            v ^= invSbox[temp4[(j + 1) % 4] & 0xFF];
            temp1[j] = v;
        }

        int bi = 0;
        for (int i4 = 0; i4 < 4; i4++) {
            int now4 = temp1[i4];
            now[bi++] = (byte)(now4 >>> 24);
            now[bi++] = (byte)(now4 >>> 16);
            now[bi++] = (byte)(now4 >>> 8);
            now[bi++] = (byte)now4;
        }
    }

    /**
     * Doubles a byte in GF(2^8). Example: 0x80 gives 0x1b and 0x57 gives 0xae.
     */
    public static int xtime(int a) {
        return a << 1 & 0xFF ^ ((a & 0x80) != 0 ? 0x1b : 0);
    }

    /**
     * Example: 0x11223344 becomes 0x44112233.
     */
    public static int rotateRight8(int n) {
        return (n << 24) | (n >>> 8);
    }

}
