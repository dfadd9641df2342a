/*
 * Produces per-iteration seed digests for KeyDerivation. Each call hashes the seed, counter,
 * round, a fixed 0xFF byte and info into a caller's array at an offset. processBlock can advance
 * the round between calls.
 */
package app.crypto.kdf;

import org.bouncycastle.crypto.Digest;

class KeyDerivationState {

  private int counter;
  private int round;
  private final byte[] seed;
  private final byte[] info;
  private final Digest digest;

  public KeyDerivationState(byte[] seed, byte[] info, Digest digest) {
    this.seed = seed;
    this.info = info;
    this.digest = digest;
  }

  public void processBlock(byte[] input, boolean resetRound, int offset) {
    writeDigest(input, offset);
    if (resetRound) {
      round++;
    }
  }

  public byte[] writeDigest(byte[] input, int offset) {
    if (input.length < digest.getDigestSize()) {
      throw new IllegalArgumentException("target length is less than digest size.");
    }

    digest.update(seed, 0, seed.length);
    // The counter is written as 4 big-endian bytes but the round only as its low 2 bytes, so
    // rounds 65536 apart hash the same.
    digest.update((byte) (counter >>> 0x18));
    digest.update((byte) (counter >>> 0x10));
    digest.update((byte) (counter >>> 0x08));
    digest.update(((byte) counter));
    digest.update((byte) (round >>> 0x08));
    digest.update(((byte) round));
    digest.update(((byte) 0xFF));
    digest.update(info, 0, info.length);
    // doFinal resets the digest, so the same instance starts clean on the next call.
    digest.doFinal(input, offset);
    return input;
  }

  public void setRound(int round) {
    this.round = round;
  }

  public void setCounter(int counter) {
    this.counter = counter;
  }
}
