package nts;

import crypto.ChannelException;

public class HandshakeMessage extends Bytes {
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
}
