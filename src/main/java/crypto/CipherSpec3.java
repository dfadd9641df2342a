/*
 * Builds encrypt and decrypt transforms that delegate to a JCE Cipher chosen by algorithm name and
 * optional provider. The constructor normalises the name and, for two recognised names, fixes the
 * key-size ranges and defaults. doEncrypt and doDecrypt pass those settings to an inner Encryptor
 * or Decryptor, whose transformation string joins the name, the mode text from getModeName and the
 * suffix from errorMessage. Each inner object creates and initialises its Cipher lazily on first
 * use. prepareKey fills a random key of selected bits, and prepareData uses a cached KeyGenerator
 * to produce a generated key of secondary bits.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherSpec3 extends BlockCipherSpec2
{
    /**
     * Upper-cased on construction; used as the KeyGenerator algorithm, the SecretKeySpec algorithm
     * and the start of the transformation string.
     */
    public String cipherName;

    public KeyGenerator keyGenerator = null;

    /**
     * When null, the JCE lookups use the default provider search instead of a named provider.
     */
    public String provider;

    public CipherSpec3(String pCipherName, String pProvider)
    {
        // A null name fails here with a NullPointerException; names matching neither branch keep
        // the inherited defaults.
        cipherName = pCipherName.toUpperCase();

        provider = pProvider;

        if (cipherName.equals(LiteralTable.literal(188, 3, 2)))
        {
            ranges = new IntTriple[1];
            ranges[0] = new IntTriple(128, 256, 64);

            rangeAlternatives = new IntTriple[1];
            rangeAlternatives[0] = new IntTriple(128, 128, 0);

            // selected 128 makes prepareKey draw 16 random bytes, and secondary 256 makes
            // prepareData emit a 32-byte generated key.
            selected = 128;
            keyBits = selected;
            secondary = 256;
            dataBits = 1;
            rounds = 1;
        }
        else
            if ((cipherName.equals(LiteralTable.literal(191, 4, 86)))
                    || (cipherName.equals(LiteralTable.literal(195, 9, 79))))
            {
                // The name is replaced, so later KeyGenerator and Cipher lookups use this literal
                // rather than the caller's text.
                cipherName = LiteralTable.literal(204, 6, 110);

                ranges = new IntTriple[1];
                ranges[0] = new IntTriple(128, 192, 64);

                secondary = 128;
                // selected 64 gives an 8-byte key from prepareKey, while secondary 128 gives a
                // 16-byte generated key.
                selected = 64;
                keyBits = selected;
            }
    }

    public class Decryptor extends CipherModeBase
    {
        public Cipher cipher = null;

        public String providerName;

        public String keyAlgorithm;

        public String transformation;

        public byte[] key5;

        public Decryptor(byte[] pKey, byte[] pIV, int pDataBits, int pRounds,
                int pKeyBits, String pCipherName, String pProvider) throws CodecException
        {
            super(pIV, 16, 16, pDataBits, pRounds, pKeyBits);

            keyAlgorithm = pCipherName;

            // pDataBits selects the mode text and pRounds the suffix; pRounds 3 makes errorMessage
            // throw, so construction fails before the key is stored.
            transformation = keyAlgorithm
                    + CipherSpec3.getModeName(pDataBits)
                    + CipherSpec3.errorMessage(pRounds, providerName);

            key5 = pKey;
            providerName = pProvider;
        }

        @Override
        public byte[] transform(byte[] pData, int pOffset, int pLength)
                throws Exception
        {
            initCipher();

            // doFinal finishes the operation and returns all remaining output, leaving the cipher
            // ready to reuse with the same key and IV.
            return cipher.doFinal(pData, pOffset, pLength);
        }

        public final void initCipher() throws Exception
        {
            // The Cipher is built once; later calls reuse it, so key, IV and transformation are
            // fixed after the first call.
            if (cipher != null)
                return;

            if (providerName != null)
                cipher = Cipher.getInstance(transformation, providerName);
            else
                cipher = Cipher.getInstance(transformation);

            // When the inherited cipherMode is 2, no IV is passed to init; otherwise the stored iv
            // is wrapped.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key5, keyAlgorithm),
                    (cipherMode == 2) ? null : new IvParameterSpec(iv));
        }

        @Override
        public int transformInto(byte[] pData, int pOffset, int pLength,
                byte[] pTarget, int pDestPos) throws Exception
        {
            initCipher();

            byte[] dest = cipher.update(pData, pOffset, pLength);

            // update returns null when it yields no output, for example on too little input, so
            // nothing is copied and 0 bytes are reported.
            if (dest == null)
                return 0;

            // pTarget must have room for dest.length bytes from pDestPos, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(dest, 0, pTarget, pDestPos, dest.length);

            return dest.length;
        }

        @Override
        public void encryptBlock() throws Exception
        {
            throw new ChannelException(0, StringTable.decodeSegment("", 340, 29, 100));
        }
    }

    /**
     * Mirrors Decryptor step for step, but initialises its Cipher in ENCRYPT_MODE.
     */
    public class Encryptor extends BlockCipherBase
    {
        public Cipher cipher = null;

        public String providerName;

        public String keyAlgorithm;

        public String transformation;

        public byte[] key;

        public Encryptor(byte[] pKey, byte[] pIV, int pDataBits, int pRounds,
                int pKeyBits, String pCipherName, String pProvider) throws CodecException
        {
            super(pIV, 16, 16, pDataBits, pRounds, pKeyBits);

            keyAlgorithm = pCipherName;

            transformation = keyAlgorithm
                    + CipherSpec3.getModeName(pDataBits)
                    + CipherSpec3.errorMessage(pRounds, providerName);

            key = pKey;
            providerName = pProvider;
        }

        @Override
        public byte[] transform(byte[] pData, int pOffset, int pLength)
                throws Exception
        {
            initCipher();

            return cipher.doFinal(pData, pOffset, pLength);
        }

        public final void initCipher() throws Exception
        {
            if (cipher != null)
                return;

            if (providerName != null)
                cipher = Cipher.getInstance(transformation, providerName);
            else
                cipher = Cipher.getInstance(transformation);

            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, keyAlgorithm), (cipherMode == 2) ? null
                    : new IvParameterSpec(iv));
        }

        @Override
        public int transformInto(byte[] pData, int pOffset, int pLength,
                byte[] pTarget, int pDestPos) throws Exception
        {
            initCipher();

            byte[] dest = cipher.update(pData, pOffset, pLength);

            if (dest == null)
                return 0;

            System.arraycopy(dest, 0, pTarget, pDestPos, dest.length);

            return dest.length;
        }

        @Override
        public void throwUnsupported() throws Exception
        {
            throw new ChannelException(0, StringTable.decodeSegment("", 311, 29, 24));
        }
    }

    /**
     * Maps 1 to 6 to mode text for the transformation; any other value adds nothing.
     */
    public static String getModeName(int pMode)
    {
        switch (pMode)
        {
        case 1:
            return StringTable.decodeSegment("", 210, 3, 11);

        case 2:
            return StringTable.decodeSegment("", 213, 3, 123);

        case 3:
            return StringTable.decodeSegment("", 216, 3, 33);

        case 4:
            return StringTable.decodeSegment("", 219, 3, 84);

        case 5:
            return StringTable.decodeSegment("", 222, 3, 113);

        case 6:
            return StringTable.decodeSegment("", 225, 3, 31);
        }

        return "";
    }

    /**
     * Maps values to the transformation's trailing text, with case 2 varying on whether a provider
     * is given. Case 3 throws CodecException, and unmatched values return an empty string.
     */
    public static String errorMessage(int pRounds, String pProvider) throws CodecException
    {
        switch (pRounds)
        {
        case 1:
            return StringTable.decodeSegment("", 228, 9, 56);

        case 2:
            if (pProvider == null)
                return StringTable.decodeSegment("", 237, 12, 32);
            else
                return StringTable.decodeSegment("", 249, 12, 12);

        case 3:
            throw new CodecException(StringTable.decodeSegment("", 290, 21, 48));

        case 4:
            return StringTable.decodeSegment("", 278, 12, 15);

        case 5:
            return StringTable.decodeSegment("", 261, 17, 16);
        }

        return "";
    }

    @Override
    public Transform doDecrypt(byte[] pKey, byte[] pIV) throws CodecException
    {
        // Each call builds a new Decryptor with this spec's current settings, so later changes to
        // the fields do not affect transforms already built.
        return new Decryptor(pKey, pIV, dataBits, rounds, keyBits, cipherName, provider);
    }

    @Override
    public Transform doEncrypt(byte[] pKey, byte[] pIV) throws CodecException
    {
        return new Encryptor(pKey, pIV, dataBits, rounds, keyBits, cipherName, provider);
    }

    @Override
    public void prepareData() throws CodecException
    {
        // The generator is created and sized only once; later calls reuse it, so changing
        // secondary afterwards has no effect.
        if (keyGenerator == null)
        {
            try
            {
                if (provider != null)
                    keyGenerator = KeyGenerator.getInstance(cipherName, provider);
                else
                    keyGenerator = KeyGenerator.getInstance(cipherName);
            }
            catch (Exception ex)
            {
                // Only the message of a lookup failure survives; the original exception is not
                // chained.
                throw new CodecException(ex.getMessage());
            }

            keyGenerator.init(secondary);
        }

        setData(keyGenerator.generateKey().getEncoded());
    }

    @Override
    public void prepareKey() throws CodecException
    {
        // The length in bytes is selected / 8, so 128 gives 16 bytes, and any remainder from a
        // value that is not a multiple of 8 is dropped.
        setKey(SecureRandomProvider.randomBytes(selected / 8));
    }
}
