package crypto;

/**
 * Carries an SSL event to a SessionHandler and dispatches it
 * while holding the handler's lock.
 */
public class SslEvent {

    /** The connection which we're notifying on. */
    public SessionHandler connection;

    /** The type of this event. */
    public int eventType;

    /** The string value of this event. */
    public String message;
    
    /** The error associated with this event. */
    public ChannelException handle;

    // parameters for authentication  
    public boolean[] trustResults;
    public String status;
    public byte[] certificate;
    public String host;
    public String authType;

    // parameters for channel setup
    public Object token;
    public Object context;

    /** The lock on which we're notifying. */
    public Object lock;

    public SslEvent(SessionHandler connection) {
        this.connection = connection;
        lock = connection.lock;
    }

    public void dispatch() {
        synchronized(lock) {
            int cachedEventType = this.eventType;
            this.eventType = 0;
            SessionHandler connection = this.connection;

            switch(cachedEventType) {
                case 8:
                    connection.complete(handle);
                    break;
                case 7:
                    connection.failWith(message, handle);
                    break;
                case 5:
                    connection.handleError(handle);
                    break;
                case 4:
                    connection.reportFailure(handle);
                    break;
                case 3:
                    connection.fireSSLServerAuthentication(
                            certificate, host, authType, status, trustResults);
                    break;
                case 2:
                    connection.fireSSLStatus(status);
                    break;
                case 6:
                    final SslEvent event = this;
                    final SessionHandler conn = event.connection;
                    Object csbKey = event.token;

                    // Ignore the event if the channel's token no longer
                    // matches the one this event was created for.
                    if (conn.channel2.token != csbKey) {
                        break;
                    }

                    if (event.handle!= null) {
                        conn.setError((Exception)event.handle);
                        conn.fail(StringTable.decodeSegment("", 4508, 22, 60), conn.connectionState);
                    }
                    else {
                        conn.fail(StringTable.decodeSegment("", 4530, 23, 0), conn.connectionState);
                    }

                    conn.handleConnected(
                        event.handle, csbKey, event.context, true);
                    break;
            }

            lock.notifyAll();
        }
    }
}
