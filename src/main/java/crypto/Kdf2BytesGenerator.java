/*
 * Derives a byte string of any requested length from a seed by hashing the seed followed by a
 * four-byte counter and joining the digests. The digest is chosen by name through setAlgorithm,
 * and one handle is reused for every block.
 */
package crypto;

public class Kdf2BytesGenerator { public String algorithm = CodeStrings.spellCodes(0, 4, 1);

  public void setAlgorithm(String algorithm) throws Exception {
    if (algorithm == null)
      throw new BadArgumentException(StringTable.decodeSegment("", 4, 5, 122)); 
    this.algorithm = algorithm;
  }

  public byte[] generateBytes(byte[] seed, int length) throws CodecException {
    if (seed == null)
      throw new BadArgumentException(StringTable.decodeSegment("", 9, 7, 59)); 
    if (length < 0)
      throw new IndexOutOfBoundsException(StringTable.decodeSegment("", 16, 39, 66)); 
    byte[] output = new byte[length];
    String name = this.algorithm;
    CryptoProvider provider = Registry2.provider;
    Handle handle = DigestFactory.instance.create(name);
    // Treats the handle's position as a bit count, giving the digest length in bytes.
    int digestSize = handle.position / 8;
    int counter = 0;

    // The counter starts at zero; for length 50 and a 32-byte digest, block 0 fills bytes 0 to 31
    // and block 1 supplies only 18 bytes.
    for (int offset = 0; offset < length; offset += digestSize, counter++) {

      // Big-endian 32-bit block counter
      byte[] counterBytes = new byte[4];
      counterBytes[0] = (byte)(counter >> 24);
      counterBytes[1] = (byte)(counter >> 16);
      counterBytes[2] = (byte)(counter >> 8);
      counterBytes[3] = (byte)counter;
      byte[] seedCopy = new byte[seed.length];
      int seedLength = seed.length;
      handle.update(seed, 0, seedLength);
      System.arraycopy(seed, 0, seedCopy, 0, seedLength);
      handle.update(counterBytes, 0, 4);
      handle.digest = handle.finish();
      byte[] counterCopy = new byte[4];
      System.arraycopy(counterBytes, 0, counterCopy, 0, 4);
      byte[] block = handle.digest;
      if (digestSize <= length - offset) {

        System.arraycopy(block, 0, output, offset, digestSize);
      }
      else {

        System.arraycopy(block, 0, output, offset, length - offset);
      } 
      // Reset so the next block's digest covers only its own seed and counter.
      handle.reset();
    } 
    return output;
  } }
