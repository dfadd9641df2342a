/*
 * Sets up a cipher mode whose block step XORs the current block with output from an RC4Engine
 * keyed once from the given key.
 */
package crypto;

public class KeyedDigestTransform extends CipherModeBase {
    public RC4Engine hasher;

    /** Create a KeyedDigestTransform. */
    public KeyedDigestTransform(byte[] key, byte[] iv, int ks, int ivs) {
	super(iv, 8, 8, ks, ivs, 8);
	hasher = new RC4Engine();
	hasher.setKey(key);
        pendingInit = true;
	initialised = true;
    }

    @Override
    public void encryptBlock() throws Exception {
	BlockOps.xorWithStream(block, hasher);
    }
}
