/*
 * Configures a cipher with 512-bit blocks and creates decrypt or encrypt transforms. Both
 * transforms share its mode, padding, round count and counter, and start at stream position 0.
 */
package crypto;

/**
 * Потоковый шифр: 20 раундов, счетчик начинается с 1.
 */
public class StreamCipher20 extends BlockCipherBase2 {

    @Override
    public Transform doDecrypt(byte[] src, byte[] additional) throws
            CodecException {
        return new Block64Cipher(src, additional, mode, padding,
                                0L, rounds3, counter);
    }

    @Override
    public Transform doEncrypt(byte[] src, byte[] additional) throws
            CodecException {
        return new Block64Encryptor(src, additional, mode, padding,
                        0L, rounds3, counter);
    }

    /**
     * Parameter bytes are parameterBits / 8, so 256 / 8 = 32 random bytes.
     */
    @Override
    public void generateParameters() throws
            CodecException {
        setParameters(CipherHelper.randomBytes(parameterBits / 8));
    }

    /**
     * keyBits is 512 here, so prepareKey draws 512 / 8 = 64 random bytes.
     */
    @Override
    public void prepareKey() throws CodecException {
        setKey(CipherHelper.randomBytes(keyBits / 8));
    }

    public StreamCipher20() {
        keySizes = new IntTriple[] {
            new IntTriple(128, 256, 128)};
        blockSizes = new IntTriple[] {
            new IntTriple(512, 512, 0)};
        blockBits = 512;
        keyBits = 512;
        parameterBits = 256;
        rounds3 = 20;
        padding = 1;
    }

    @Override
    public void setKey(byte[] key) {
        // Cloning keeps later changes to the caller's array from altering the stored key.
        keyBytes = (byte[]) key.clone();
    }

    public int rounds3 = 0;
    public int counter = 1;
}
