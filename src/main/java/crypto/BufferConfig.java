/*
 * Preset ShakeDigest whose constructor, after the default setup, sets bitLength to 512 and rate to
 * 136.
 */
package crypto;

public class BufferConfig extends ShakeDigest {
    public BufferConfig(){
        super();
        this.bitLength = 512;
        this.rate = 136;
    }
}
