/*
 * Stretches a source into a digest-sized key. An outer digest absorbs a header built from the
 * source and length. Each iteration then seeds a chain value from KeyDerivationState, rehashes it
 * cost times in a work buffer, and feeds stateSize bytes of it to the outer digest.
 */
package app.crypto.kdf;

import org.bouncycastle.crypto.Digest;

import util.ByteUtils;

abstract class KeyDerivation {
  static byte[] deriveKey(KdfParameters kdf, byte[] source, int length, byte[] state) {

    // Create a digest instance
    Digest g = DigestProvider.getDigest(kdf.getDigestOid());

    byte[] secret = ByteComposer.compose()
      .appendBytes(source)
      .appendInt(length)
      .appendShort(-32640)
      .padUntil(0, 22)
      .build();
    g.update(secret, 0, secret.length);

    Digest workDigest = DigestProvider.getDigest(kdf.getDigestOid());
    // layout: iteration index at offset 20, step byte at 22, chain value from 23 on
    byte[] workLayout = ByteComposer.compose()
      .appendBytes(source)
      .appendInt(length)
      .padUntil(0, workDigest.getDigestSize() + 23)
      .build();

    int resultLength = g.getDigestSize();

    // The state digest is its own instance, separate from g and workDigest, because each of the
    // three keeps its own running state.
    KeyDerivationState keyDerivationState = new KeyDerivationState(source, state, DigestProvider.getDigest(kdf.getDigestOid()));
    keyDerivationState.setCounter(length);
    keyDerivationState.setRound(0);

    int iterations = kdf.getIterations();
    int stateSize = kdf.getStateSize();
    int lastRoundIndex = iterations - 1;
    int logCost = kdf.getLogCost();
    // With logCost 3, cost is 7, so each iteration runs 7 chained work hashes; with logCost 0 none
    // run and the state digest stays as the chain value.
    int cost = (1 << logCost) - 1;

    for (int i = 0; i < iterations; ++i) {
      // The round advances after every iteration but the last, so iteration i hashes round i; with
      // 3 iterations that is rounds 0, 1, 2.
      boolean increaseRound = i < lastRoundIndex;
      keyDerivationState.processBlock(workLayout, increaseRound, 23);

      // write the iteration index at offset 20
      ByteUtils.writeShort((short) i, workLayout, 20);

      // do the heavy lifting with the workdigest
      for (int j = 0; j < cost; ++j) {
        workLayout[22] = (byte) j;
        workDigest.update(workLayout, 0, workLayout.length);
        // The output overwrites the chain region at offset 23, so each pass hashes the previous
        // pass's result.
        workDigest.doFinal(workLayout, 23);
      }

      g.update(workLayout, 23, stateSize);
    }

    byte[] target = new byte[resultLength];
    g.doFinal(target, 0);
    return target;
  }
}
