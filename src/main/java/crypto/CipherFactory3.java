/*
 * Builds cipher engines that carry a tag: initCipher returns an EncryptEngine and
 * initCipherWithAux returns a DecryptEngine that holds the expected tag. Both engines expand their
 * first key argument into a schedule with AesCore.expandKey when constructed. On each transform
 * they copy the requested slice, run it through CipherUtil.crypt and compute a tag from the same
 * CipherState. The encryptor keeps its tag in state.extra for getBytes. The decryptor checks the
 * computed tag byte by byte against the one it was given and throws on any mismatch.
 */
package crypto;

public class CipherFactory3 extends CipherBase
{

  public ByteArrayHolder initCipher(byte [] key, byte [] iv, byte [] aux)
      throws CodecException
  {

    // mode is passed where EncryptEngine expects bitLength, so it fixes the tag length at mode / 8
    // bytes.
    return new EncryptEngine(key, iv, aux, mode, tagBits);

  }

  public ByteArrayHolder initCipherWithAux(byte [] key, byte [] iv, byte [] aux, byte [] tag)
      throws CodecException
  {

    // aux becomes key3 and tag becomes the expected tag; mode again acts as bitLength, so
    // transform rejects a tag whose length is not mode / 8.
    return new DecryptEngine(key, iv, aux, tag, mode, tagBits);

  }

  public CipherFactory3() throws CodecException
  {

    ranges1 = new IntTriple [] {new IntTriple(128, 128, 0)};
    ranges3 = new IntTriple [] {new IntTriple(128, 256, 8)};
    ranges2 = new IntTriple [] {new IntTriple(96, 128, 8)};

    keyBits = 256;
    blockBits = 128;
    tagBits = 128;

    setMode(96);

  }

  public void prepareData() throws CodecException
  {

    // keyBits is 256 here, so this yields 32 random bytes.
    byte [] data = Registry2.randomBytes(keyBits / 8);

    setData(data);

  }

  public void prepareKey() throws CodecException
  {

    setKey(Registry2.randomBytes(12));

  }

  /************************************************************************/

  public class DecryptEngine extends CipherModeBase implements ByteArrayHolder
  {

    /**
     * Tag size in bits; transform requires tag.length to equal bitLength / 8, so 128 bits means a
     * 16-byte tag.
     */
    public int bitLength;
    public byte [] iv;
    public byte [] key3;
    public byte [] tag;

    public CipherState state;

    /**
     * Replaces the IV, the second key, the tag and the tag size, but leaves the key schedule built
     * in the constructor as it is.
     */
    public void init(byte [] iv, byte [] key3, byte [] tag, int bitLength)
      throws CodecException
    {

      this.iv = iv;
      this.key3 = key3;
      this.tag = tag;
      this.bitLength = bitLength;

    }

    public void encryptBlock() throws Exception
    {

      buffer = transformBlock(buffer);

    }

    public byte [] transformBlock(byte [] in) throws Exception
    {

      // Unless state.length equals 2, the state is reset and given iv and key3 again before the
      // data is processed.
      if(state.length != 2)
      {

        CipherUtil.reset(state);

        CipherUtil.setIv(state, iv);

        CipherUtil.setKey(state, key3);

      }

      byte [] out = new byte [in.length];

      CipherUtil.crypt(state, out, in, false);

      return out;

    }

    public byte [] transform(byte [] in, int offset, int length)
      throws Exception
    {

      // Rejects a slice that runs past the end of in before anything is copied.
      if(offset + length > in.length)
        throw new Exception(StringTable.decodeSegment("",
                                                    58,
                                                    58,
                                                    102));

      // An empty tag is refused unless bitLength is 0.
      if(tag.length <= 0 && bitLength != 0)
        throw new ChannelException(0,
                                   StringTable.decodeSegment("",
                                                               116,
                                                               22,
                                                               48));

      String tab = StringTable.decodeSegment("",138,38,107);

      // Expected tag length in bytes; for bitLength 128 this is 16, and any other tag length fails
      // with code 0x7d1.
      int tagConf = bitLength/8;

      if(tagConf != tag.length)
        throw new ChannelException(null, 0x7d1, tab);

      byte [] segment = new byte[length];

      System.arraycopy(in, offset, segment, 0, length);

      byte[] out = transformBlock(segment);

      byte [] testTag = new byte[tag.length];

      int i = 0;

      // The tag is computed from the state after transformBlock has processed the segment.
      CipherUtil.computeTag(state, testTag);

      // Every byte must match; the first differing byte throws the same 0x7d1 error as a wrong
      // length, and the output is returned only when all bytes match.
      while(i < tag.length)
      {

        if(testTag[i] != tag[i])
          throw new ChannelException(null, 0x7d1, tab);

        i++;

      }

      return out;

    }

    /**
     * Returns the expected tag, which comes from the constructor, init or setBytes.
     */
    public byte[] getBytes()
    {
      return tag;
    }

    public void setBytes(byte[] aBytes)
    {

       tag = aBytes;

    }

    public DecryptEngine(byte [] key2, byte [] iv, byte [] key3,
                         byte [] tag, int bitLength, int tagBits)
      throws CodecException
    {

      super(iv, 16, 16, 1, 1, tagBits);

      state = new CipherState();

      initialised = true;

      bypassed = true;

      // The schedule from AesCore.expandKey below is written into state.ints, and the return value
      // of expandKey is kept as state.position.
      state.ints = new int [64];

      this.iv = iv;

      this.key3 = key3;

      this.tag = tag;

      this.bitLength = bitLength;

      // expand the key into the state's schedule

      state.position = AesCore.expandKey(key2, 0, key2.length, state.ints, new int[64]);

    }

  }

  /************************************************************************/

  public class EncryptEngine extends BlockCipherBase implements ByteArrayHolder
  {

    /**
     * Tag size in bits; transform produces bitLength / 8 tag bytes.
     */
    public int bitLength;
    public byte [] iv;
    public byte [] key;

    public CipherState state;

    /**
     * Ignores its argument, because getBytes reads the tag from state.extra.
     */
    public void setBytes(byte[] aBytes){}

    public void encryptBlock() throws Exception
    {

      buffer = transformBlock(buffer);

    }

    public void init(byte [] iv, byte [] key, int bitLength)
      throws CodecException
    {

      this.iv = iv;
      this.key = key;
      this.bitLength = bitLength;

    }

    public byte [] transformBlock(byte [] in) throws Exception
    {

      if(state.length != 2)
      {

        CipherUtil.reset(state);

        CipherUtil.setIv(state, iv);

        CipherUtil.setKey(state, key);

      }

      byte [] out = new byte [in.length];

      CipherUtil.crypt(state, in, out, true);

      return out;

    }

    public byte [] transform(byte [] in, int offset, int length)
      throws Exception
    {

      if(offset + length > in.length)
        throw new Exception(StringTable.decodeSegment("",
                                                        0,
                                                        58,
                                                        32));

      byte [] out = new byte [length];

      byte [] segment = new byte[length];

      System.arraycopy(in, offset, segment, 0, length);

      byte [] ciphered = transformBlock(segment);

      // With a bitLength of 128 this gives a 16-byte tag, computed after the segment has been
      // processed.
      byte[] tag = new byte[bitLength / 8];

      CipherUtil.computeTag(state, tag);

      // Stored on the state so that getBytes can return it after transform; before the first
      // transform, getBytes returns whatever state.extra already holds.
      state.extra = tag;

      return ciphered;

    }

    public byte[] getBytes()
    {

      return state.extra;

    }

    public EncryptEngine(byte [] key2, byte [] iv, byte [] key, int bitLength, int tagBits)
      throws CodecException
    {

      super(iv, 16, 16, 1, 1, tagBits);

      state = new CipherState();

      initialised = true;

      bypassed = true;

      state.ints = new int [64];

      this.iv = iv;

      this.key = key;

      this.bitLength = bitLength;

      // expand the key into the state's schedule

      state.position = AesCore.expandKey(key2, 0, key2.length, state.ints, new int[64]);

    }

  }

  /************************************************************************/

}
