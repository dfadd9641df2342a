/*
 * Sets the inherited digest's bitLength to 256 and rate to 168.
 */
package crypto;

public class Settings2 extends ShakeDigest{
    public Settings2() {
        super();
        this.bitLength = 256;
        this.rate = 168;
    }
}
