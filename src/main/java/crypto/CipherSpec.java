/*
 * Describes a cipher with fixed sizes: a 512-bit key, a 512-bit block, a 256-bit IV and one round.
 * Random keys and IVs come from CipherHelper.randomBytes. newBlockCipher and newStreamCipher each
 * build a transform from the given key and IV plus the current variant, rounds and counter.
 */
package crypto;

public class CipherSpec  extends BlockCipherBase2 {
    /**
     * Handed unchanged to every transform built afterwards, so set it before calling a factory
     * method.
     */
    public long counter = 0;

    @Override
    public
        void setKey(byte jkey[]) {
        // The clone keeps later edits to the caller's array from changing the stored key.
        keyBytes = (byte[]) jkey.clone();
    }

    public
        CipherSpec() {
        ivRanges = new IntTriple[] {
            new IntTriple(256, 256, 0)};
        keyRanges = new IntTriple[] {
            new IntTriple(512, 512, 0)};
        keyBits = 512;
        blockBits = 512;
        ivBits = 256;
        rounds = 1;
    }

    @Override
    public
        void generateIv() throws DecodeException {
        // ivBits / 8 gives 256 / 8 = 32 random bytes.
        setIv(CipherHelper.randomBytes(ivBits / 8));
    }

    @Override
    public
        Transform newBlockCipher(byte key[], byte iv[]) throws
        DecodeException {
        return new BufferedCipher(key, iv, variant, rounds, counter);
    }

    @Override
    public
        Transform newStreamCipher(byte key[], byte iv[]) throws
        DecodeException {
        return new KeyStreamCipher(key, iv, variant, rounds, counter);
    }

    @Override
    public
        void generateKey() throws DecodeException {
        setKey(CipherHelper.randomBytes(keyBits / 8));
    }

}
