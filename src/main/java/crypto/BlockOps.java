/*
 * Describes a cipher with 64-bit blocks, a 64-bit IV and a 128-bit default key, and builds its
 * transforms: doDecrypt yields a KeyedDigestTransform and doEncrypt a KeyedBlockCipher. Both throw
 * CodecException while Bytes.flagZ is false. prepareKey and prepareData fill the IV and the key
 * with random bytes, and xorWithStream applies an RC4Engine keystream in place.
 */
package crypto;

import nts.Bytes;

public class BlockOps extends BlockCipherBase2 {
    /**
     * Draws exactly data.length keystream bytes and XORs them over data in place, so a second pass
     * with the same keystream restores the input.
     */
    public static void xorWithStream(byte[] data, RC4Engine stream) {
        byte[] keyStream = new byte[data.length];
        stream.write(keyStream);
        for (int j = 0; j < data.length; j++) {
            data[j] = (byte) (data[j] ^ keyStream[j]);
        }
    }

    public BlockOps() {
        // The smallest allowed key is 112 bits, lowered to 8 when Bytes.flagY is set; the key
        // triple pairs that bound with 2048 and 8.
        int minKeyBits = 112;
        if (Bytes.flagY) {
            minKeyBits = 8;
        }
        this.keyRanges = new IntTriple[] { new IntTriple(minKeyBits, 2048, 8) };
        this.blockRanges = new IntTriple[] { new IntTriple(8, 2048, 8) };
        this.ivBits = 64;
        this.blockBits = 64;
        this.keyBits = 128;
        this.variant = 1;
    }

    public void prepareKey() {
        // Despite its name, this sets the IV: ivBits / 8 = 8 random bytes.
        setIv(Registry2.randomBytes(ivBits / 8));
    }

    public void prepareData() throws CodecException {
        // Sets the key to keyBits / 8 = 16 random bytes.
        setKey(Registry2.randomBytes(keyBits / 8));
    }

    public Transform doDecrypt(byte[] iv, byte[] key) throws CodecException {
        if(!Bytes.flagZ) {
            throw new CodecException(StringTable.decodeSegment("", 0, 18, 90));
        }
        return new KeyedDigestTransform(iv, key, mode, variant);
    }

    public Transform doEncrypt(byte[] iv, byte[] key) throws CodecException {
        if(!Bytes.flagZ) {
            throw new CodecException(StringTable.decodeSegment("", 18, 18, 33));
        }
        return new KeyedBlockCipher(iv, key, mode, variant);
    }
}
