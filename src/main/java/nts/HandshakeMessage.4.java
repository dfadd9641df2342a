package nts;

import crypto.ChannelException;

public class HandshakeMessage extends Bytes {

    public int level = 4;

    public void setLevel(int level) {
        // Level 20 is refused with error code 702.
        if (level == 20) throw new ChannelException(null, 702,
            str.decodeSegment("", 360, 61, 23));
        this.level = level;
    }
}
