/*
 * Abstract layer over BlockCipherSpec2 that adds no members; XteaCipher2 extends it.
 */
package crypto;

public abstract class BlockCipherBase2 extends BlockCipherSpec2 {
}
