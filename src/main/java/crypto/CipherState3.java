/*
 * Defines a fixed catalogue of cipher-suite descriptors as static constants, each holding a name,
 * a numeric code, key-exchange, MAC and PRF identifiers, a cipher name, a key size in bits, a
 * verify-data length and a minimum protocol version. During class initialization the constants are
 * built first. The static block then lists 77 of them in a fixed order and registers every one in
 * suitesByCode, keyed by its code. It also copies the ones that pass the default filter into
 * defaultSuites, keeping the same order. Both collections are public mutable statics, so their
 * contents are settled only after class initialization finishes. Fields such as keyBlock, the
 * transforms and verifyData are public and are never set by the constructors shown. getBlockSize
 * chooses between a length derived from hashName and the stored blockSize.
 */
package crypto;

import java.util.Hashtable;
import java.util.Vector;

public class CipherState3
{
    /**
     * Maps an Integer code to its suite. It is created here, before the suite constants and the
     * static block run, so the static block can clear and fill it.
     */
    public static Hashtable suitesByCode = new Hashtable<>();
    /**
     * Suites enabled by default, in preference order. Their order is the order of the suites array
     * in the static block, because Vector.add appends.
     */
    public static Vector defaultSuites = new Vector<>();
    /**
     * These builders run during class initialization, in textual order. They run before any SUITE_
     * constant below is assigned and before the static block fills suitesByCode and defaultSuites.
     */
    public static Hashtable suitesByName = buildNameTable();
    public static Vector suiteList = buildSuiteList();

    /**
     * Four public constant buffers follow, in lengths 48 and 40, each filled with one repeated
     * byte value (54 for the inner pads, 92 for the outer). Callers can write into these arrays
     * because final only fixes the reference.
     */
    public static final byte[] INNER_PAD_48 = new byte[] { 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54 };

    public static final byte[] INNER_PAD_40 = new byte[] { 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54 };

    public static final byte[] OUTER_PAD_48 = new byte[] { 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92 };

    public static final byte[] OUTER_PAD_40 = new byte[] { 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92 };

    /**
     * Argument order is name, code, keyExchange, macAlgorithm, cipherName, keyBits, prfAlgorithm,
     * verifyDataLength and, optionally, minVersion. For example, this suite has code 4865,
     * keyExchange 0, macAlgorithm 3, 128-bit key, prfAlgorithm 1, verifyDataLength 0 and
     * minVersion 772. It is one of three suites (4865 to 4867) with a verify-data length of 0;
     * every other suite here uses 12.
     */
    public static CipherState3 SUITE_4865 = new CipherState3(IntFormatter.formatTriple(15519, 22, 93), 4865, 0, 3, IntFormatter.formatTriple(15541, 7, 114), 128, 1, 0, 772);
    /**
     * In every suite defined here, macAlgorithm 4 is paired with prfAlgorithm 2 and macAlgorithm 3
     * with prfAlgorithm 1 or lower. Keep that pairing when adding suites.
     */
    public static CipherState3 SUITE_4866 = new CipherState3(IntFormatter.formatTriple(15548, 22, 45), 4866, 0, 4, IntFormatter.formatTriple(15570, 7, 28), 256, 2, 0, 772);
    public static CipherState3 SUITE_4867 = new CipherState3(IntFormatter.formatTriple(15577, 28, 63), 4867, 0, 3, IntFormatter.formatTriple(15605, 17, 36), 256, 1, 0, 772);
    public static CipherState3 SUITE_107 = new CipherState3(IntFormatter.formatTriple(15622, 35, 57), 107, 7, 3, IntFormatter.formatTriple(15657, 3, 101), 256, 1, 12, 771);
    public static CipherState3 SUITE_106 = new CipherState3(IntFormatter.formatTriple(15660, 35, 98), 106, 5, 3, IntFormatter.formatTriple(15695, 3, 68), 256, 1, 12, 771);
    /**
     * The eight-argument constructor is used here, so minVersion becomes the default 768, whereas
     * SUITE_107 above passes 771 explicitly.
     */
    public static CipherState3 SUITE_57 = new CipherState3(IntFormatter.formatTriple(15698, 32, 26), 57, 7, 2, IntFormatter.formatTriple(15730, 3, 85), 256, 1, 12);
    public static CipherState3 SUITE_56 = new CipherState3(IntFormatter.formatTriple(15733, 32, 44), 56, 5, 2, IntFormatter.formatTriple(15765, 3, 98), 256, 1, 12);
    public static CipherState3 SUITE_103 = new CipherState3(IntFormatter.formatTriple(15768, 35, 58), 103, 7, 3, IntFormatter.formatTriple(15803, 3, 101), 128, 1, 12, 771);
    public static CipherState3 SUITE_64 = new CipherState3(IntFormatter.formatTriple(15806, 35, 41), 64, 5, 3, IntFormatter.formatTriple(15841, 3, 12), 128, 1, 12, 771);
    public static CipherState3 SUITE_51 = new CipherState3(IntFormatter.formatTriple(15844, 32, 97), 51, 7, 2, IntFormatter.formatTriple(15876, 3, 83), 128, 1, 12);
    public static CipherState3 SUITE_50 = new CipherState3(IntFormatter.formatTriple(15879, 32, 65), 50, 5, 2, IntFormatter.formatTriple(15911, 3, 108), 128, 1, 12);
    public static CipherState3 SUITE_22 = new CipherState3(IntFormatter.formatTriple(15914, 33, 90), 22, 7, 2, IntFormatter.formatTriple(15947, 4, 49), 192, 1, 12);
    public static CipherState3 SUITE_19 = new CipherState3(IntFormatter.formatTriple(15951, 33, 32), 19, 5, 2, IntFormatter.formatTriple(15984, 4, 58), 192, 1, 12);
    public static CipherState3 SUITE_21 = new CipherState3(IntFormatter.formatTriple(15988, 28, 1), 21, 7, 2, IntFormatter.formatTriple(16016, 3, 14), 64, 1, 12);
    public static CipherState3 SUITE_18 = new CipherState3(IntFormatter.formatTriple(16019, 28, 48), 18, 5, 2, IntFormatter.formatTriple(16047, 3, 66), 64, 1, 12);
    /**
     * The smallest key size in the table is 40 bits, used by SUITE_17, SUITE_20, SUITE_8 and
     * SUITE_25. The largest is 256.
     */
    public static CipherState3 SUITE_17 = new CipherState3(IntFormatter.formatTriple(16050, 37, 41), 17, 6, 2, IntFormatter.formatTriple(16087, 3, 5), 40, 1, 12);
    public static CipherState3 SUITE_20 = new CipherState3(IntFormatter.formatTriple(16090, 37, 49), 20, 8, 2, IntFormatter.formatTriple(16127, 3, 95), 40, 1, 12);
    public static CipherState3 SUITE_61 = new CipherState3(IntFormatter.formatTriple(16130, 31, 116), 61, 1, 3, IntFormatter.formatTriple(16161, 3, 18), 256, 1, 12, 771);
    public static CipherState3 SUITE_109 = new CipherState3(IntFormatter.formatTriple(16164, 35, 122), 109, 9, 3, IntFormatter.formatTriple(16199, 3, 29), 256, 1, 12, 771);
    public static CipherState3 SUITE_53 = new CipherState3(IntFormatter.formatTriple(16202, 28, 33), 53, 1, 2, IntFormatter.formatTriple(16230, 3, 49), 256, 1, 12);
    public static CipherState3 SUITE_58 = new CipherState3(IntFormatter.formatTriple(16233, 32, 58), 58, 9, 2, IntFormatter.formatTriple(16265, 3, 118), 256, 1, 12);
    public static CipherState3 SUITE_60 = new CipherState3(IntFormatter.formatTriple(16268, 31, 77), 60, 1, 3, IntFormatter.formatTriple(16299, 3, 65), 128, 1, 12, 771);
    public static CipherState3 SUITE_108 = new CipherState3(IntFormatter.formatTriple(16302, 35, 1), 108, 9, 3, IntFormatter.formatTriple(16337, 3, 47), 128, 1, 12, 771);
    public static CipherState3 SUITE_47 = new CipherState3(IntFormatter.formatTriple(16340, 28, 82), 47, 1, 2, IntFormatter.formatTriple(16368, 3, 40), 128, 1, 12);
    public static CipherState3 SUITE_52 = new CipherState3(IntFormatter.formatTriple(16371, 32, 61), 52, 9, 2, IntFormatter.formatTriple(16403, 3, 77), 128, 1, 12);
    public static CipherState3 SUITE_10 = new CipherState3(IntFormatter.formatTriple(16406, 29, 67), 10, 1, 2, IntFormatter.formatTriple(16435, 4, 110), 192, 1, 12);
    public static CipherState3 SUITE_27 = new CipherState3(IntFormatter.formatTriple(16439, 33, 50), 27, 9, 2, IntFormatter.formatTriple(16472, 4, 15), 192, 1, 12);
    public static CipherState3 SUITE_9 = new CipherState3(IntFormatter.formatTriple(16476, 24, 111), 9, 1, 2, IntFormatter.formatTriple(16500, 3, 72), 64, 1, 12);
    public static CipherState3 SUITE_26 = new CipherState3(IntFormatter.formatTriple(16503, 28, 58), 26, 9, 2, IntFormatter.formatTriple(16531, 3, 87), 64, 1, 12);
    public static CipherState3 SUITE_8 = new CipherState3(IntFormatter.formatTriple(16534, 33, 31), 8, 2, 2, IntFormatter.formatTriple(16567, 3, 27), 40, 1, 12);
    public static CipherState3 SUITE_25 = new CipherState3(IntFormatter.formatTriple(16570, 37, 85), 25, 10, 2, IntFormatter.formatTriple(16607, 3, 96), 40, 1, 12);
    /**
     * SUITE_4 and SUITE_24 are the only suites with macAlgorithm 1.
     */
    public static CipherState3 SUITE_4 = new CipherState3(IntFormatter.formatTriple(16610, 24, 61), 4, 1, 1, IntFormatter.formatTriple(16634, 3, 77), 128, 1, 12);
    public static CipherState3 SUITE_5 = new CipherState3(IntFormatter.formatTriple(16637, 24, 117), 5, 1, 2, IntFormatter.formatTriple(16661, 3, 88), 128, 1, 12);
    public static CipherState3 SUITE_24 = new CipherState3(IntFormatter.formatTriple(16664, 28, 42), 24, 9, 1, IntFormatter.formatTriple(16692, 3, 26), 128, 1, 12);
    public static CipherState3 SUITE_156 = new CipherState3(IntFormatter.formatTriple(16695, 31, 49), 156, 1, 3, IntFormatter.formatTriple(16726, 7, 31), 128, 1, 12, 771);
    public static CipherState3 SUITE_157 = new CipherState3(IntFormatter.formatTriple(16733, 31, 99), 157, 1, 4, IntFormatter.formatTriple(16764, 7, 73), 256, 2, 12, 771);
    public static CipherState3 SUITE_158 = new CipherState3(IntFormatter.formatTriple(16771, 35, 3), 158, 7, 3, IntFormatter.formatTriple(16806, 7, 110), 128, 1, 12, 771);
    public static CipherState3 SUITE_159 = new CipherState3(IntFormatter.formatTriple(16813, 35, 94), 159, 7, 4, IntFormatter.formatTriple(16848, 7, 108), 256, 2, 12, 771);
    public static CipherState3 SUITE_160 = new CipherState3(IntFormatter.formatTriple(16855, 34, 65), 160, 4, 3, IntFormatter.formatTriple(16889, 7, 36), 128, 1, 12, 771);
    public static CipherState3 SUITE_161 = new CipherState3(IntFormatter.formatTriple(16896, 34, 60), 161, 4, 4, IntFormatter.formatTriple(16930, 7, 79), 256, 2, 12, 771);
    public static CipherState3 SUITE_162 = new CipherState3(IntFormatter.formatTriple(16937, 35, 45), 162, 5, 3, IntFormatter.formatTriple(16972, 7, 55), 128, 1, 12, 771);
    public static CipherState3 SUITE_163 = new CipherState3(IntFormatter.formatTriple(16979, 35, 40), 163, 5, 4, IntFormatter.formatTriple(17014, 7, 33), 256, 2, 12, 771);
    public static CipherState3 SUITE_164 = new CipherState3(IntFormatter.formatTriple(17021, 34, 120), 164, 3, 3, IntFormatter.formatTriple(17055, 7, 21), 128, 1, 12, 771);
    public static CipherState3 SUITE_165 = new CipherState3(IntFormatter.formatTriple(17062, 34, 90), 165, 3, 4, IntFormatter.formatTriple(17096, 7, 55), 256, 2, 12, 771);
    public static CipherState3 SUITE_166 = new CipherState3(IntFormatter.formatTriple(17103, 35, 95), 166, 9, 3, IntFormatter.formatTriple(17138, 7, 75), 128, 1, 12, 771);
    public static CipherState3 SUITE_167 = new CipherState3(IntFormatter.formatTriple(17145, 35, 43), 167, 9, 4, IntFormatter.formatTriple(17180, 7, 61), 256, 2, 12, 771);
    /**
     * The block from 49155 to 49177 passes minVersion 769, a third value between the 768 default
     * and the 771 used by most newer codes.
     */
    public static CipherState3 SUITE_49155 = new CipherState3(IntFormatter.formatTriple(17187, 36, 88), 49155, 13, 2, IntFormatter.formatTriple(17223, 4, 98), 192, 1, 12, 769);
    public static CipherState3 SUITE_49156 = new CipherState3(IntFormatter.formatTriple(17227, 35, 107), 49156, 13, 2, IntFormatter.formatTriple(17262, 3, 51), 128, 1, 12, 769);
    public static CipherState3 SUITE_49157 = new CipherState3(IntFormatter.formatTriple(17265, 35, 58), 49157, 13, 2, IntFormatter.formatTriple(17300, 3, 121), 256, 1, 12, 769);
    public static CipherState3 SUITE_49160 = new CipherState3(IntFormatter.formatTriple(17303, 37, 119), 49160, 11, 2, IntFormatter.formatTriple(17340, 4, 123), 192, 1, 12, 769);
    public static CipherState3 SUITE_49161 = new CipherState3(IntFormatter.formatTriple(17344, 36, 46), 49161, 11, 2, IntFormatter.formatTriple(17380, 3, 117), 128, 1, 12, 769);
    public static CipherState3 SUITE_49162 = new CipherState3(IntFormatter.formatTriple(17383, 36, 83), 49162, 11, 2, IntFormatter.formatTriple(17419, 3, 93), 256, 1, 12, 769);
    public static CipherState3 SUITE_49165 = new CipherState3(IntFormatter.formatTriple(17422, 34, 40), 49165, 14, 2, IntFormatter.formatTriple(17456, 4, 67), 192, 1, 12, 769);
    public static CipherState3 SUITE_49166 = new CipherState3(IntFormatter.formatTriple(17460, 33, 30), 49166, 14, 2, IntFormatter.formatTriple(17493, 3, 48), 128, 1, 12, 769);
    public static CipherState3 SUITE_49167 = new CipherState3(IntFormatter.formatTriple(17496, 33, 56), 49167, 14, 2, IntFormatter.formatTriple(17529, 3, 108), 256, 1, 12, 769);
    public static CipherState3 SUITE_49170 = new CipherState3(IntFormatter.formatTriple(17532, 35, 110), 49170, 12, 2, IntFormatter.formatTriple(17567, 4, 82), 192, 1, 12, 769);
    public static CipherState3 SUITE_49171 = new CipherState3(IntFormatter.formatTriple(17571, 34, 95), 49171, 12, 2, IntFormatter.formatTriple(17605, 3, 21), 128, 1, 12, 769);
    public static CipherState3 SUITE_49172 = new CipherState3(IntFormatter.formatTriple(17608, 34, 91), 49172, 12, 2, IntFormatter.formatTriple(17642, 3, 123), 256, 1, 12, 769);
    public static CipherState3 SUITE_49175 = new CipherState3(IntFormatter.formatTriple(17645, 35, 87), 49175, 15, 2, IntFormatter.formatTriple(17680, 4, 110), 192, 1, 12, 769);
    public static CipherState3 SUITE_49176 = new CipherState3(IntFormatter.formatTriple(17684, 34, 39), 49176, 15, 2, IntFormatter.formatTriple(17718, 3, 107), 128, 1, 12, 769);
    public static CipherState3 SUITE_49177 = new CipherState3(IntFormatter.formatTriple(17721, 34, 54), 49177, 15, 2, IntFormatter.formatTriple(17755, 3, 95), 256, 1, 12, 769);
    public static CipherState3 SUITE_49187 = new CipherState3(IntFormatter.formatTriple(17758, 39, 26), 49187, 11, 3, IntFormatter.formatTriple(17797, 3, 47), 128, 1, 12, 771);
    public static CipherState3 SUITE_49188 = new CipherState3(IntFormatter.formatTriple(17800, 39, 64), 49188, 11, 4, IntFormatter.formatTriple(17839, 3, 33), 256, 2, 12, 771);
    public static CipherState3 SUITE_49189 = new CipherState3(IntFormatter.formatTriple(17842, 38, 44), 49189, 13, 3, IntFormatter.formatTriple(17880, 3, 113), 128, 1, 12, 771);
    public static CipherState3 SUITE_49190 = new CipherState3(IntFormatter.formatTriple(17883, 38, 106), 49190, 13, 4, IntFormatter.formatTriple(17921, 3, 71), 256, 2, 12, 771);
    public static CipherState3 SUITE_49191 = new CipherState3(IntFormatter.formatTriple(17924, 37, 20), 49191, 12, 3, IntFormatter.formatTriple(17961, 3, 9), 128, 1, 12, 771);
    public static CipherState3 SUITE_49192 = new CipherState3(IntFormatter.formatTriple(17964, 37, 96), 49192, 12, 4, IntFormatter.formatTriple(18001, 3, 62), 256, 2, 12, 771);
    public static CipherState3 SUITE_49193 = new CipherState3(IntFormatter.formatTriple(18004, 36, 75), 49193, 14, 3, IntFormatter.formatTriple(18040, 3, 115), 128, 1, 12, 771);
    public static CipherState3 SUITE_49194 = new CipherState3(IntFormatter.formatTriple(18043, 36, 126), 49194, 14, 4, IntFormatter.formatTriple(18079, 3, 8), 256, 2, 12, 771);
    public static CipherState3 SUITE_49195 = new CipherState3(IntFormatter.formatTriple(18082, 39, 106), 49195, 11, 3, IntFormatter.formatTriple(18121, 7, 115), 128, 1, 12, 771);
    public static CipherState3 SUITE_49196 = new CipherState3(IntFormatter.formatTriple(18128, 39, 33), 49196, 11, 4, IntFormatter.formatTriple(18167, 7, 63), 256, 2, 12, 771);
    public static CipherState3 SUITE_49197 = new CipherState3(IntFormatter.formatTriple(18174, 38, 50), 49197, 13, 3, IntFormatter.formatTriple(18212, 7, 55), 128, 1, 12, 771);
    public static CipherState3 SUITE_49198 = new CipherState3(IntFormatter.formatTriple(18219, 38, 22), 49198, 13, 4, IntFormatter.formatTriple(18257, 7, 95), 256, 2, 12, 771);
    public static CipherState3 SUITE_49199 = new CipherState3(IntFormatter.formatTriple(18264, 37, 52), 49199, 12, 3, IntFormatter.formatTriple(18301, 7, 46), 128, 1, 12, 771);
    public static CipherState3 SUITE_49200 = new CipherState3(IntFormatter.formatTriple(18308, 37, 115), 49200, 12, 4, IntFormatter.formatTriple(18345, 7, 124), 256, 2, 12, 771);
    public static CipherState3 SUITE_49201 = new CipherState3(IntFormatter.formatTriple(18352, 36, 5), 49201, 14, 3, IntFormatter.formatTriple(18388, 7, 21), 128, 1, 12, 771);
    /**
     * Declared without an initializer and assigned inside the static block. It must be assigned
     * there before it is stored at suites[13]. Otherwise the array slot would be null and the
     * registration loop would throw NullPointerException on getCode.
     */
    public static CipherState3 SUITE_49202;

    /**
     * Public instance state not touched by the constructors. The static suite objects are shared,
     * so anything written to these fields is seen by every holder of the same suite.
     */
    public byte[] keyBlock;
    public Transform blockCipher;
    public Transform aeadCipher;
    public DataHolder aead;
    public BlockCipherSpec2 cipherFactory;
    /**
     * Separate from verifyDataLength, which only records the expected length (0 or 12 here).
     */
    public byte[] verifyData;
    public String name;
    public int code;
    /**
     * Small integer identifiers; the values 0 to 15 appear in the table. The code shown here does
     * not interpret them.
     */
    public int keyExchange;
    public int macAlgorithm;
    public int keyBits;
    public int prfAlgorithm;
    public String cipherName;
    public int verifyDataLength;
    /**
     * Set to 768 by the public constructor unless the private one is called with an explicit
     * value.
     */
    public int minVersion;

    static
    {
        // The array length, the loop bound of 77 and the indices 0 to 76 below must all change
        // together. A mismatch leaves a null slot or throws ArrayIndexOutOfBoundsException during
        // class initialization.
        CipherState3[] suites = new CipherState3[77];
        // Assigned here rather than at its declaration, before the array is filled, so suites[13]
        // holds a real object.
        SUITE_49202 = new CipherState3(IntFormatter.formatTriple(18395, 36, 14), 49202, 14, 4, IntFormatter.formatTriple(18431, 7, 52), 256, 2, 12, 771);
        // Index order is the default preference order that ends up in defaultSuites. Reordering
        // these assignments reorders default negotiation preference without changing suitesByCode.
        suites[0] = SUITE_4866;
        suites[1] = SUITE_4867;
        suites[2] = SUITE_4865;
        suites[3] = SUITE_49196;
        suites[4] = SUITE_49195;
        suites[5] = SUITE_49199;
        suites[6] = SUITE_49200;
        suites[7] = SUITE_49198;
        suites[8] = SUITE_157;
        suites[9] = SUITE_156;
        suites[10] = SUITE_49197;
        suites[11] = SUITE_163;
        suites[12] = SUITE_159;
        suites[13] = SUITE_49202;
        suites[14] = SUITE_49201;
        suites[15] = SUITE_158;
        suites[16] = SUITE_162;
        suites[17] = SUITE_160;
        suites[18] = SUITE_161;
        suites[19] = SUITE_164;
        suites[20] = SUITE_165;
        suites[21] = SUITE_49188;
        suites[22] = SUITE_49187;
        suites[23] = SUITE_49190;
        suites[24] = SUITE_106;
        suites[25] = SUITE_61;
        suites[26] = SUITE_49192;
        suites[27] = SUITE_49194;
        suites[28] = SUITE_107;
        suites[29] = SUITE_103;
        suites[30] = SUITE_49191;
        suites[31] = SUITE_60;
        suites[32] = SUITE_49189;
        suites[33] = SUITE_49193;
        suites[34] = SUITE_64;
        suites[35] = SUITE_53;
        suites[36] = SUITE_49162;
        suites[37] = SUITE_49172;
        suites[38] = SUITE_49157;
        suites[39] = SUITE_57;
        suites[40] = SUITE_49167;
        suites[41] = SUITE_56;
        suites[42] = SUITE_47;
        suites[43] = SUITE_49171;
        suites[44] = SUITE_49161;
        suites[45] = SUITE_49156;
        suites[46] = SUITE_49166;
        suites[47] = SUITE_51;
        suites[48] = SUITE_50;
        suites[49] = SUITE_49160;
        suites[50] = SUITE_49170;
        suites[51] = SUITE_49155;
        suites[52] = SUITE_49165;
        suites[53] = SUITE_22;
        suites[54] = SUITE_19;
        suites[55] = SUITE_10;
        suites[56] = SUITE_9;
        suites[57] = SUITE_21;
        suites[58] = SUITE_18;
        suites[59] = SUITE_4;
        suites[60] = SUITE_5;
        suites[61] = SUITE_17;
        suites[62] = SUITE_20;
        suites[63] = SUITE_8;
        suites[64] = SUITE_167;
        suites[65] = SUITE_166;
        suites[66] = SUITE_109;
        suites[67] = SUITE_49177;
        suites[68] = SUITE_58;
        suites[69] = SUITE_108;
        suites[70] = SUITE_49176;
        suites[71] = SUITE_52;
        suites[72] = SUITE_49175;
        suites[73] = SUITE_27;
        suites[74] = SUITE_26;
        suites[75] = SUITE_25;
        suites[76] = SUITE_24;
        // Clearing first ensures both collections hold exactly the entries added by the loop
        // below, whatever earlier initializers placed in them.
        defaultSuites.clear();
        suitesByCode.clear();
        // Register every suite by its code; only unflagged suites without high code bits are enabled by default
        for (int i = 0; i < 77; i++)
        {
            // Keys are boxed codes, so lookups must use an Integer with the same value.
            Tables.put(suitesByCode, new Integer(suites[i].getCode()), suites[i]);
            // For every code defined here the mask yields zero; for example 49202 & 0xff0000 is 0,
            // since 49202 fits in 16 bits. So for these suites the isWeak result alone decides
            // whether the suite is added.
            if ((suites[i].getCode() & 0xff0000) == 0 && !suites[i].isWeak())
            {
                // defaultSuites receives the same object that suitesByCode holds, not a copy.
                defaultSuites.add(suites[i]);
            }
        }
    }

    // Minimum protocol version defaults to 768 (0x0300, SSL 3.0)
    public CipherState3(String name, int code, int keyExchange, int macAlgorithm, String cipherName, int keyBits, int prfAlgorithm, int verifyDataLength)
    {
        // Every eight-argument caller, such as SUITE_57 or SUITE_4, gets minVersion 768 through
        // this delegation.
        this(name, code, keyExchange, macAlgorithm, cipherName, keyBits, prfAlgorithm, verifyDataLength, 768);
    }

    /**
     * Private, so code outside this class can set a minimum version other than 768 only by writing
     * the public minVersion field afterwards. Only the ten shown parameters are stored; all other
     * instance fields keep their Java defaults (null or 0).
     */
    private CipherState3(String name, int code, int keyExchange, int macAlgorithm, String cipherName, int keyBits, int prfAlgorithm, int verifyDataLength, int minVersion)
    {
        this.name = name;
        this.code = code;
        this.keyExchange = keyExchange;
        this.macAlgorithm = macAlgorithm;
        this.cipherName = cipherName;
        this.keyBits = keyBits;
        this.prfAlgorithm = prfAlgorithm;
        this.verifyDataLength = verifyDataLength;
        this.minVersion = minVersion;
    }

    /**
     * Used by the static block, for both the suitesByCode key and the default-selection mask; it
     * returns the code field unchanged.
     */
    private int getCode()
    {
        return code;
    }

  /**
   * Created empty and independent of defaultSuites and suitesByCode; the static block adds nothing
   * to it.
   */
  public static Vector allSuites2 = new Vector();

  /**
   * Read by getBlockSize only when isCategoryOne() is true. It must be non-null in that case,
   * because equals is called on it.
   */
  public String hashName;
  /**
   * Returned as-is for suites that are not category one. It is never set by the constructors, so
   * it stays 0 unless assigned elsewhere.
   */
  public int blockSize;

  /** Category-one suites derive their block size from the hash name; others use the stored value. */
  public int getBlockSize()
  {
    if (isCategoryOne())
    {
      // The comparison runs on hashName, so a null hashName throws NullPointerException here
      // rather than falling through to 16. A match returns 8 and any other name returns 16.
      if (hashName.equals(StringTable.decodeSegment("",
        18471, 3, 37)))
        return 8;
      else
        return 16;
    }
    // Reached only when isCategoryOne() is false; in that case hashName is not read at all.
    return blockSize;
  }
}
