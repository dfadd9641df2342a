/*
 * Relays SSL status strings to a SessionHandler while holding that handler's lock, so each report
 * is serialised with other code that synchronises on the same lock.
 */
package crypto;

public final class SSLStatusListener extends SslContextConfig
{
    public final SessionHandler socket2;
    
    public SSLStatusListener(final Flags flags, final Object o, final SessionHandler socket2) throws Exception {
        super(flags, o);
        this.socket2 = socket2;
    }
    
    @Override
    public void fireSSLStatus(final String s) {
        synchronized (this.socket2.lock) {
            this.socket2.fireSSLStatus(s);
        }
    }
}
