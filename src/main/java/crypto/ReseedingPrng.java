/*
 * Generates deterministic bytes from a digest engine. A key state is derived from random seed
 * material, and each output block is a digest of the key plus a running block counter. After every
 * request the key advances by further digests, the request counter and a second derived value.
 * Seeding is lazy: the first non-empty write creates the SecureRandom and the initial state, and
 * generate reseeds from it once the counter passes 2^48. The cipher engine, key and counter are
 * shared state changed by every call, and write wraps any failure in a ChannelException.
 */
package crypto;

import java.security.SecureRandom;

public class ReseedingPrng extends ByteSink3 {

  public static final byte[] ZERO = new byte[] {
      0x00
  };

  public static final byte[] ONE = new byte[] {
      0x01
  };

  public StreamCodec cipher;

  public int outputBits;

  public byte[] key;

  /**
   * Derived from key with the ZERO prefix at each seed or reseed, and added into key after every
   * request.
   */
  public byte[] wrappedKey;

  public int seedLength;

  public SecureRandom secureRandom;

  /**
   * Counts generate calls since the last seed; 0 marks an instance not yet seeded.
   */
  public long counter;

  public final byte[] deriveKey(byte[] preKey, byte[] xKey, byte[] xInput, byte[] xDomain) throws CodecException {
    // Output is built from ceil(outLength / blockSize) digests, with the last one truncated. With
    // outputBits 440 and a 32-byte digest, that is two rounds copying 32 and then 23 bytes into
    // the 55-byte result.
    int blockSize = cipher.digestBits / 8;
    int outLength = outputBits / 8;
    int iterations = (outLength + blockSize - 1) / blockSize;
    byte[] tempBlock = new byte[outLength];
    byte[] temp;
    int octetsWritten = 0;
    for (int i = 1; i <= iterations; i++) {
      // Each round hashes its round number and outputBits as a 32-bit big-endian value, then the
      // non-null inputs in the order given, so callers can leave any of them out.
      temp = new byte[] {
          (byte) i,
          (byte) (outputBits >> 24),
          (byte) (outputBits >> 16),
          (byte) (outputBits >> 8),
          (byte) outputBits
      };
      cipher.reset();
      cipher.update(temp, 0, temp.length);
      if (preKey != null) {
        cipher.update(preKey, 0, preKey.length);
      }

      if (xKey != null) {
        cipher.update(xKey, 0, xKey.length);
      }
      if (xInput != null) {
        cipher.update(xInput, 0, xInput.length);
      }
      if (xDomain != null) {
        cipher.update(xDomain, 0, xDomain.length);
      }
      int copyLength =
          ((octetsWritten + blockSize) > outLength) ? outLength - octetsWritten
              : blockSize;
      // finish the digest with an empty final input
      byte[] empty = ByteArrays.EMPTY;
      cipher.update(empty, 0, 0);
      cipher.digest = cipher.doFinal();
      System.arraycopy(empty, 0, new byte[0], 0, 0);
      byte[] digest = cipher.digest;
      System.arraycopy(digest, 0, tempBlock, octetsWritten, copyLength);
      octetsWritten += copyLength;
    }
    return tempBlock;
  }

  @Override
  public void write(byte[] data) {
    if (data.length != 0) {
      try {
        if (secureRandom == null) {
          secureRandom = new SecureRandom();
          byte[] tempseed = new byte[seedLength];
          secureRandom.nextBytes(tempseed);
          key = deriveKey(tempseed, null, null, null);
          wrappedKey = deriveKey(ZERO, key, null, null);
          counter = 1;
        }
        generate(data, null);

      } catch (Exception e) {
        throw new ChannelException(null, 0, e.getMessage());
      }
    }
  }

  public ReseedingPrng() throws CodecException {
    cipher = CipherHelper.getEngine(StringPool.segment(0, 6, 69));
    outputBits = 440;
    seedLength = 32;
    secureRandom = null;
    counter = 0;
  }

  /**
   * Adds increment to target as big-endian unsigned numbers aligned at their last byte, modulo
   * 256^target.length. For example, {0x00,0xFF} plus {0x01} gives {0x01,0x00}. increment must not
   * be longer than target.
   */
  public final void addBytes(byte[] target, byte[] increment) {
    int carry = 0;
    int sum = 0;
    for (int i = 1; i <= increment.length; i++) {
      sum = ((target[target.length - i] & 0xFF) + (increment[increment.length - i] & 0xFF)+carry);
      carry = (sum > 0xFF) ? 1 : 0;
      target[target.length - i] = (byte) sum;
    }
    // Carries ripple through the remaining high bytes of target; a carry out of the top byte is
    // dropped.
    for (int i = increment.length + 1; i <= target.length; i++) {

      sum = ((target[target.length - i] & 0xFF) + carry);
      carry = (sum > 0xFF) ? 1 : 0;
      target[target.length - i] = (byte) sum;
    }

  }

  public final void generate(byte[] out, byte[] administrationKey) throws CodecException {
    // Requests over 2^19 bits (65,536 bytes) are rejected.
    if ((out.length * 8) > (1 << 19)) {
      throw new CodecException(StringTable.decodeSegment("", 99, 19, 101));
    }
    if ((counter > (1L << 48))) {
      byte[] newseed = new byte[seedLength];
      secureRandom.nextBytes(newseed);
      key = deriveKey(ONE, key, newseed, administrationKey);
      wrappedKey = deriveKey(ZERO, key, null, null);
      counter = 1;
    }

    //UpdateState
    byte[] temp = new byte[1];

    // An optional extra key is folded into the state: the digest of 0x02, key and that value is
    // added into key.
    if (administrationKey != null) {
      temp[0] = 0x02;
      cipher.reset();
      cipher.update(temp, 0, temp.length);
      cipher.update(key, 0, key.length);
      int adminLength = administrationKey.length;
      cipher.update(administrationKey, 0, adminLength);
      cipher.digest = cipher.doFinal();
      System.arraycopy(administrationKey, 0, new byte[adminLength], 0, adminLength);

      byte[] digest = cipher.digest;

      addBytes(key, digest);
    }
    //generate
    int octetsToRead = out.length;
    int blockSize = cipher.digestBits / 8;
    int iterations = (octetsToRead + blockSize - 1) / blockSize;
    // Output blocks hash a copy of key that is incremented by one per block, so key itself stays
    // unchanged during output.
    byte[] inputBlock = new byte[key.length];
    System.arraycopy(key, 0, inputBlock, 0, key.length);
    cipher.reset();
    int octetsWritten = 0;
    for (int i = 0; i <= iterations; i++) {
      int copyLength =
          ((octetsWritten + blockSize) > octetsToRead) ? octetsToRead
              - octetsWritten : blockSize;
      byte[] outputBlock = cipher.computeDigest(inputBlock);
      System.arraycopy(outputBlock, 0, out, octetsWritten, copyLength);
      octetsWritten += copyLength;
      addBytes(inputBlock, ONE);
    }
    //updateState
    temp[0] = 0x03;
    cipher.reset();
    cipher.update(temp, 0, temp.length);
    int keyLength = key.length;
    cipher.update(key, 0, keyLength);
    cipher.digest = cipher.doFinal();
    System.arraycopy(key, 0, new byte[keyLength], 0, keyLength);

    byte[] digest = cipher.digest;
    addBytes(key, digest);
    // low 32 bits of the counter, most significant byte first
    temp =
        new byte[] {
            (byte) (counter >> 24),
            (byte) (counter >> 16),
            (byte) (counter >> 8),
            (byte) (counter)
        };
    addBytes(key, temp);
    addBytes(key, wrappedKey);

    counter += 1;

  }
}
