package crypto;

import nts.Bytes;

public class Connection extends Bytes implements CipherMarker {

    public int state = 0;
    public int flags4 = 0;
    public int mode = 0;
    public SessionHandler transport;

    public static void finish(Connection connection, ChannelException error) {
        // Move from stage 2 to stage 3
        if (connection.flags4 == 2) {
            connection.flags4 = 3;
        }

        if (connection.mode == 0) {
            connection.transport.reportException((Exception) error);
        }

        // Reset connection state but remember the old value
        int oldState = connection.state;
        connection.state = 0;

        if (oldState == 3) {
            ChannelException detail = error;
            if (connection.mode == 0) {
                detail = connection.transport.pendingError;
            }

            // The connection is owned by a session handler
            SessionHandler handler = ((SessionHandler.BoundConnection) connection).owner;
            if (detail != null) {
                handler.reportException((Exception) detail);
            }
            handler.clearPending();
            handler.pendingState = 0;
            int closeMode = handler.closeMode;
            if (closeMode == 1) {
                ChannelException pending = handler.pendingError;
                handler.fail(pending == null
                        ? new ChannelException(null, 32000,
                        crypto.StringDecoder.decode("",
                        4093, 31, 90)) : pending);
            } else if (closeMode != 0) {
                handler.close(handler.pendingError);
            }

            ProxySettings ls = handler.stream;
            if (ls != null) {
                ls.locked = false;
            }
        }

        // Notify any waiters on the lock
        connection.lock.notifyAll();
    }

}
