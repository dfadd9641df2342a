/*
 * Runs IDEA on 8-byte blocks for CipherModeBase. The 52-entry subkey schedule is built in
 * encryption order when algorithm is 3 or 4 and in decryption order otherwise, so encryptBlock's
 * direction is fixed at construction.
 */
package crypto;

public class IdeaBlockCipher extends CipherModeBase {

    public short[] keySchedule;

    public IdeaBlockCipher(byte[] key, byte[] iv, int blockSize, int algorithm, int padding) {
        super(iv, 8, 8, blockSize, algorithm, padding);
        keySchedule = new short[52];

        if ((this.algorithm == 4) || (this.algorithm == 3)) {
            IdeaUtil.expandEncryptionKey(key, keySchedule);
        } else {
            IdeaUtil.expandDecryptionKey(key, keySchedule);
        }

        initialised = true;
    }

    @Override
    public void encryptBlock() throws Exception {
        IdeaUtil.cryptBlock(block, keySchedule);
    }
}
