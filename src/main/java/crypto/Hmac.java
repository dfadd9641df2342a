package crypto;

/**
 * Implements HMAC (RFC 2104).
 */
public abstract class Hmac extends DataHolder
{

  public boolean started = false;
  public StreamCodec innerDigest = null;
  public StreamCodec outerDigest = null;
  public byte buffer[] = null;
  public int bufferPos = 0;

  public String algorithm;
  public byte innerPad[];
  public byte outerPad[];
  public int blockSize = 64;

  /**
   * Creates an instance of the Hmac class with the specified algorithm and key.
   */
  public Hmac(String algorithm, byte[] key) throws CodecException 
  {
    setBlockSizeByName(algorithm);
    setAlgorithm(algorithm);
    setData(key);
  }

  /**
   * Creates the specified digest.
   */
  public StreamCodec createDigest(String algorithm) throws CodecException 
  {
    return Resolver.instance.getRepository(algorithm);
  }

  /**
   * Resets this instance.
   */
  @Override
  public void reset() throws CodecException 
  {
    started = false;
    bufferPos = 0;
    innerDigest.reset();
    outerDigest.reset();
  }

  /**
   * Updates this instance with the specified input bytes.
   */
  @Override
  public void update(byte[] input, int offset, int length) throws CodecException 
  {
    if (!started) 
    {
      innerDigest.reset();
      innerDigest.transformInto(innerPad, 0, blockSize, innerPad, 0);
      buffer = new byte[blockSize];
      started = true;
    }

    int processed = 0;
    while (processed < length) 
    {
      int nBytes = Math.min(buffer.length - bufferPos, length - processed);
      System.arraycopy(input, offset + processed, buffer, bufferPos, nBytes);
      bufferPos += nBytes;
      processed += nBytes;

      if (bufferPos == buffer.length) 
      {
        innerDigest.transformInto(buffer, 0, buffer.length, buffer, 0);
        bufferPos = 0;
      }
    }
  }

  /**
   * Computes the hash value 
   */
  @Override
  public byte[] doFinal() throws CodecException 
  {
    innerDigest.transform(buffer, 0, bufferPos);
    bufferPos = 0;
    byte tmpDigest[] = innerDigest.digest;

    outerDigest.reset();
    outerDigest.transformInto(outerPad, 0, blockSize, outerPad, 0);
    outerDigest.transform(tmpDigest, 0, tmpDigest.length);

    // only digestBits/8 bytes of the outer hash are returned
    byte totalDigest[] = outerDigest.digest;

    System.arraycopy(totalDigest, 0, digest, 0, digestBits/8);

    return digest;
  }

  /**
   * Sets the digest algorithm.
   */
   public void setAlgorithm(String algorithm) throws CodecException 
   {
    this.algorithm = algorithm; 
    innerDigest = createDigest(this.algorithm);
    outerDigest = createDigest(this.algorithm);
    started = false;
    digestBits = outerDigest.position;

    digest = new byte[digestBits/8];
  }

  /**
   * Sets the key and prepares the inner and outer pads.
   */
  @Override
  public void setData(byte data[]) throws CodecException 
  {
    // the key cannot be changed once update() has started
    if (started) 
      throw new CodecException(StringDecoder.decode("",
              190, 38, 77));
 
    if (data == null) 
    {
      this.data = new byte[0];
    } 
    else if( data.length > blockSize ) 
    {
      // a key longer than the block size is hashed first
      this.data = innerDigest.computeDigest(data);
    } 
    else 
    {
      this.data = (byte[]) data.clone();
    }

    int i;
    for (i = 0; i < blockSize; i++) 
      innerPad[i] = outerPad[i] = 0;

    // Copy data into pads.
    System.arraycopy(this.data, 0, innerPad, 0, this.data.length);
    System.arraycopy(this.data, 0, outerPad, 0, this.data.length);

    // XOR pads with appropriate data.
    for (i = 0; i < blockSize; i++) 
    {
      innerPad[i] ^= 0x36;
      outerPad[i] ^= 0x5c;
    }
  }

  /**
   * Sets the block size based on the specified algorithm name.
   */
  public void setBlockSizeByName(String algorithm) throws CodecException 
  {
    if (algorithm.equalsIgnoreCase(StringDecoder.decode("",
            111, 4, 68))) 
    {
      blockSize = 64;
    } 
    else if (algorithm.equalsIgnoreCase(StringDecoder.decode("",
            115, 6, 113))) 
    {
      blockSize = 64;
    } 
    else if (algorithm.equalsIgnoreCase(StringDecoder.decode("",
            121, 6, 53))) 
    {
      blockSize = 64;
    } 
    else if (algorithm.equalsIgnoreCase(StringDecoder.decode("",
            127, 6, 9))) 
    {
      blockSize = 128;
    } 
    else if (algorithm.equalsIgnoreCase(StringDecoder.decode("",
            133, 6, 86))) 
    {
      blockSize = 128;
    } 
    else if (algorithm.equalsIgnoreCase(StringDecoder.decode("",
            139, 3, 15))) 
    {
      blockSize = 64;
    } 
    else if (algorithm.equalsIgnoreCase(StringDecoder.decode("",
            142, 9, 3))) 
    {
      blockSize = 64;
    } 
    else 
      throw new CodecException(StringDecoder.decode("",
              151, 21, 111) + algorithm
              + StringDecoder.decode("",
              172, 18, 111));

    innerPad = new byte[blockSize];
    outerPad = new byte[blockSize];
  }
}
