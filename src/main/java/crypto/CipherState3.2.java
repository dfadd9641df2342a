package crypto;

import java.util.Hashtable;
import java.util.Vector;

public class CipherState3 {
    public static Hashtable suiteTable = new Hashtable<>();
    public static Vector suiteList = new Vector<>();
    /**
     * Built once when the class loads; getName reads it by id.
     */
    public static Hashtable namesById = buildNameTable();
    public Transform aeadCipher;
    public Transform blockCipher;
    public BlockCipherSpec2 cipherFactory;
    public DataHolder macAlgorithm;
    public String name;
    public int code;
    public int authType;
    public int ivLength;
    public int macKeyLength;
    public int variant;
    public String hashName;
    public int blockSize;
    public int flags;

    // Falls back to a generated label when no name is registered for the id
    public static String getName(int id) {
        // The int id is boxed as the key; a missing (null) or empty entry selects the generated
        // label, with the id appended.
        String suiteName = (String) namesById.get(id);
        return StringUtil.isEmpty(suiteName)
                ? StringDecoder.decode("",
                0, 9, 10) + id + "" : suiteName;
    }

    // True for ids in 0xC001-0xC019 or 0xC023-0xC032
    public static boolean isEcSuite(int id) {
        // For example, 49153 (0xC001) is inside the first range, while 49178 falls in the gap and
        // returns false.
        return id >= 49153 && id <= 49177 || id >= 49187 && id <= 49202;
    }

    public int getKeyLength() {
        int nBits = 0;
        // A null factory also fails instanceof, so the result is 0 unless a KeyedCipherSpec is
        // set.
        if (this.cipherFactory instanceof KeyedCipherSpec) {
            nBits = 16;
        }
        return nBits;
    }

    public CipherState3(String str, int authType2, int authType3, int ivLen, String hashName2, int blockSize2, int macKeyLen, int field, int cipherFlags) {
        this.name = str;
        this.code = authType2;
        this.authType = authType3;
        this.ivLength = ivLen;
        this.macKeyLength = macKeyLen;
        this.variant = field;
        this.hashName = hashName2;
        // The incoming size is in bits and is stored in bytes, so 128 becomes 16.
        this.blockSize = blockSize2 / 8;
        this.flags = cipherFlags;
    }

    public void setKeys(byte[] key, byte[] mac, byte[] rounds) throws Exception {
        BlockCipherSpec2 factory = this.cipherFactory;
        // Without a KeyedCipherSpec factory, including a null one, no cipher is created or
        // initialised.
        if (!(factory instanceof KeyedCipherSpec)) {
            return;
        }
        // A non-empty third array selects the AEAD path; a null or zero-length one falls through
        // to the block path.
        if (rounds != null && rounds.length > 0) {
            // init AEAD cipher
            if (this.aeadCipher == null) {
                // Created on the first call and then reused, so later calls only re-initialise it.
                this.aeadCipher = factory.decrypt();
            }
            ((CipherModeBase) this.aeadCipher).init(key, mac, rounds, 128);
        } else {
            // use block
            if (this.blockCipher == null) {
                this.blockCipher = factory.encrypt();
            }
            int mode = 128;
            ((BlockCipherBase) this.blockCipher).transform(key, mac, mode);
        }
    }

    public int getKeyLength2() {
        StreamCodec codec = this.macAlgorithm;
        RegistryDefaults defaults = Registry2.defaults;
        // Converts a bit count to bytes, so 256 gives 32.
        return codec.position / 8;
    }
}
