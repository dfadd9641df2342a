package nts;
import crypto.ChannelException;

public class HandshakeMessage extends Bytes {
    public static final String PREFIX = StringTable.decodeSegment("",
            0, 4, 76);

	public int state = 0;

	/**
	 * Reports an error through setPendingError when the state is not zero.
	 */
	public void checkError() {
		synchronized (lock) {
			if (state != 0) {
				setPendingError((Exception) new ChannelException(null, 301, StringTable.decodeSegment("", 19, 12, 21)));
				return;
			}
		}
	}

    public int level = 4;

    public void setLevel(int level) {
        // Level 20 is refused with error code 702.
        if (level == 20) throw new ChannelException(null, 702,
            str.decodeSegment("", 360, 61, 23));
        this.level = level;
    }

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
