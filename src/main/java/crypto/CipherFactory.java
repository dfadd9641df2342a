/*
 * Cipher factory whose two inner classes, CbcEncryptor and CbcDecryptor, buffer every input chunk
 * in a ByteArrayBuilder and only at transform hand the whole buffer to CcmMode.process, with true
 * for the encryptor and false for the decryptor. Key, IV, nonce and output travel together in a
 * CipherParams object, and getBytes and setBytes read and write its output array. The constructor
 * fills the range tables and sizes, and prepareKey and prepareData supply random key and data
 * bytes.
 */
package crypto;

public class CipherFactory extends BaseCipher {

    @Override
    public ByteArrayHolder initCipher(byte[] key, byte[] hmac, byte[] iv) throws DecodeException {
        // mode becomes the encryptor's keyBits and variant its type, so params.keyLength ends up
        // as mode / 8.
        return new CbcEncryptor(key, hmac, iv, mode, variant);
    }

    @Override
    public ByteArrayHolder initCipherWithAux(byte[] key, byte[] iv, byte[] nonce1, byte[] nonce2) throws DecodeException {
        // The fourth argument is stored as params.output, the array getBytes returns.
        return new CbcDecryptor(key, iv, nonce1, nonce2, mode, variant);
    }

    public CipherFactory() throws DecodeException {
        IntTriple[] keyRangeSpec = new IntTriple[1];
        keyRangeSpec[0] = new IntTriple(128, 128, 0);
        this.keyRanges = keyRangeSpec;
        IntTriple[] ivRangeSpec = new IntTriple[1];
        ivRangeSpec[0] = new IntTriple(128, 256, 64);
        this.ivRanges = ivRangeSpec;
        IntTriple[] largeRangeSpec = new IntTriple[1];
        largeRangeSpec[0] = new IntTriple(8, 128, 8);
        this.ranges2 = largeRangeSpec;
        // prepareData derives its length from keyBits, so 256 here yields 32 data bytes.
        this.keyBits = 256;
        this.blockBits = 128;
        this.variant = 128;
        setMode(128);
    }

    @Override
    public void prepareKey() throws DecodeException {
        setKey(CipherHelper.randomBytes(11));
    }

    @Override
    public void prepareData() throws DecodeException {
        setData(CipherHelper.randomBytes(this.keyBits / 8));
    }

    public class CipherParams {
        public byte[] key = null;
        public byte[] iv = null;
        public byte[] nonce = null;
        public byte[] output = null;
        /**
         * Default only; both constructors overwrite it with keyBits / 8, e.g. 128 gives 16.
         */
        public int keyLength = 12;
    }

    public class CbcDecryptor extends CipherModeBase implements ByteArrayHolder {
        public CipherParams params;
        public ByteArrayBuilder ivBuffer = new ByteArrayBuilder();

        @Override
        public byte[] getBytes() {
            return this.params.output;
        }

        @Override
        public void setBytes(byte[] value) {
            this.params.output = value;
        }

        /**
         * Block and IV sizes are fixed at 16, and initialised and bypassed are set directly; input
         * is only buffered until transform.
         */
        public CbcDecryptor(byte[] key, byte[] iv, byte[] nonce, byte[] output, int keyBits, int type) {
            super(iv, 16, 16, 1, 1, type);
            this.params = new CipherParams();
            this.initialised = true;
            this.bypassed = true;
            this.params.iv = iv;
            this.params.key = key;
            this.params.nonce = nonce;
            this.params.keyLength = keyBits / 8;
            this.params.output = output;
        }

        @Override
        public void encryptBlock() throws Exception {
        }

        @Override
        public void processBypass(byte[] input, int offset, int length, byte[] unused, int unusedLength) throws Exception {
            this.ivBuffer.append(input, offset, length);
        }

        @Override
        public byte[] transform(byte[] input, int offset, int length) throws Exception {
            // The final chunk joins the buffered data before a single CcmMode.process call over
            // all count bytes; the result is a copy of the buffer taken after that call.
            this.ivBuffer.append(input, offset, length);
            CcmMode.process(this.params, this.ivBuffer.buf, 0, this.ivBuffer.count, false);
            return this.ivBuffer.toByteArray();
        }
    }

    public class CbcEncryptor extends BlockCipherBase implements ByteArrayHolder {
        public CipherParams params;
        public ByteArrayBuilder ivBuffer = new ByteArrayBuilder();

        @Override
        public byte[] getBytes() {
            return this.params.output;
        }

        @Override
        public void setBytes(byte[] value) {
            this.params.output = value;
        }

        public CbcEncryptor(byte[] key, byte[] iv, byte[] nonce, int keyBits, int type) {
            super(iv, 16, 16, 1, 1, type);
            this.params = new CipherParams();
            this.initialised = true;
            this.bypassed = true;
            this.params.iv = iv;
            this.params.key = key;
            this.params.nonce = nonce;
            this.params.keyLength = keyBits / 8;
        }

        @Override
        public void processBlocks() throws Exception {
        }

        @Override
        public void processBytes(byte[] input, int offset, int length, byte[] unused, int unusedLength) throws Exception {
            this.ivBuffer.append(input, offset, length);
        }

        @Override
        public byte[] transform(byte[] input, int offset, int length) throws Exception {
            this.ivBuffer.append(input, offset, length);
            // A fresh output array of keyLength bytes is allocated before processing, so any array
            // set earlier through setBytes is replaced.
            this.params.output = new byte[this.params.keyLength];
            CcmMode.process(this.params, this.ivBuffer.buf, 0, this.ivBuffer.count, true);
            return this.ivBuffer.toByteArray();
        }
    }
}
