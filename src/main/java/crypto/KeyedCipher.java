package crypto;

// Block cipher that expands its key schedule once at construction and
// applies it to the state in prepare().
public class KeyedCipher extends BlockCipherBase {

    public int[] roundKeys;

    public KeyedCipher(byte[] key, byte[] iv, int rounds, int mode, int macLen) {
        super(iv, 8, 8, rounds, mode, macLen);
        roundKeys = KeyUtil.expandKey(key);
        prepared = true;
    }

    @Override
    public void prepare() throws Exception {
        KeyUtil.applyKey(state, roundKeys);
    }

}
