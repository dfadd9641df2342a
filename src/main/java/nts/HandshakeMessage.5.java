package nts;

import crypto.ChannelException;

public class HandshakeMessage extends Bytes {
    public int state = 0;

    public final void close() {
        synchronized (lock) {
            // Closing is only allowed from the initial state
            if (state!=0) {
                throw new ChannelException(null, 143, StringTable.decodeSegment("",31, 29, 12));
            }
            rethrowPending();
        }
    }
}
