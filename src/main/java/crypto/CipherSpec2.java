package crypto;

public class CipherSpec2 extends BlockCipherBase2 {
    {
        this.keyRanges = new IntTriple[]{new IntTriple(128, 256, 64)};
        this.blockRanges = new IntTriple[]{new IntTriple(128, 256, 64)};
        this.keyBits = 128;
        this.blockBits = 128;
        this.dataBits = 256;
        this.minKeyCount = 1;
        this.minBlockCount = 1;
    }

    @Override
    public void prepareData() throws DecodeException {
        this.setData(CipherHelper.randomBytes(this.dataBits / 8));
    }

    @Override
    public Transform doEncrypt(byte[] data, byte[] key) throws DecodeException {
        return new LargeBlockCipher(data, key, this.minKeyCount, this.minBlockCount, this.keyBits / 8, this.blockBits);
    }

    @Override
    public Transform doDecrypt(byte[] data, byte[] key) throws DecodeException {
        return new LargeBlockDecipher(data, key, this.minKeyCount, this.minBlockCount, this.keyBits / 8, this.blockBits);
    }

    @Override
    public void prepareKey() throws DecodeException {
        this.setKey(CipherHelper.randomBytes(this.keyBits / 8));
    }

}
