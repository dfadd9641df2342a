/*
 * Byte sink whose write fills the given buffer with SecureRandom bytes, overwriting its contents.
 */
package crypto;

import java.security.SecureRandom;

public class SecureRandomSource extends ByteSink3 {

    @Override
    public void write(byte[] buff) {
        this.random.nextBytes(buff);
    }

    public SecureRandomSource() {
        this.random = new SecureRandom();
    }

    public SecureRandom random = null;
}
