package crypto;

/*
 * Walks a header piece by piece: 3 bytes, one flag byte, then 6 bytes.
 * Flag bit 4 selects a field with a 2-byte little-endian length (130/131),
 * bits 8 and 0x10 select zero-terminated fields (140, 150) and bit 2
 * selects a trailing 2-byte field (160).
 */
public class ByteStateMachine extends BufferedFilter {
    public int flags = 0;
    public int state = 100;
    
    public ByteStateMachine() {
        this.setRemaining(3);
        this.state = 100;
    }
    
    @Override
    public void emit(final byte[] data, final int offset, final int count) {
        switch (this.state) {
            case 100: {
                this.state = 110;
                this.remaining = 1;
                return;
            }
            case 110: {
                this.flags = data[offset];
                this.state = 120;
                this.remaining = 6;
                return;
            }
            case 120: {
                if ((this.flags & 4) != 0x0) {
                    this.state = 130;
                    this.remaining = 2;
                    return;
                }
                if ((this.flags & 8) != 0x0) {
                    this.state = 140;
                    this.remaining = 1;
                    return;
                }
                if ((this.flags & 0x10) != 0x0) {
                    this.state = 150;
                    this.remaining = 1;
                    return;
                }
                if ((this.flags & 2) != 0x0) {
                    this.state = 160;
                    this.remaining = 2;
                    return;
                }
                this.remaining = 0;
                return;
            }
            case 130: {
                final int extraLength = (data[offset] & 0xFF) + ((data[offset + 1] & 0xFF) << 8);
                if (extraLength > 0) {
                    this.state = 131;
                    this.remaining = extraLength;
                    return;
                }
                if ((this.flags & 8) != 0x0) {
                    this.state = 140;
                    this.remaining = 1;
                    return;
                }
                if ((this.flags & 0x10) != 0x0) {
                    this.state = 150;
                    this.remaining = 1;
                    return;
                }
                if ((this.flags & 2) != 0x0) {
                    this.state = 160;
                    this.remaining = 2;
                    return;
                }
                this.remaining = 0;
                return;
            }
            case 131: {
                this.remaining = 0;
                if ((this.flags & 8) != 0x0) {
                    this.state = 140;
                    this.remaining = 1;
                    return;
                }
                if ((this.flags & 0x10) != 0x0) {
                    this.state = 150;
                    this.remaining = 1;
                    return;
                }
                if ((this.flags & 2) != 0x0) {
                    this.state = 160;
                    this.remaining = 2;
                    return;
                }
                this.remaining = 0;
                return;
            }
            case 140: {
                if ((byte)(data[offset] & 0xFF) == 0) {
                    if ((this.flags & 0x10) != 0x0) {
                        this.state = 150;
                        this.remaining = 1;
                        return;
                    }
                    if ((this.flags & 2) != 0x0) {
                        this.state = 160;
                        this.remaining = 2;
                        return;
                    }
                    this.remaining = 0;
                }
                return;
            }
            case 150: {
                if ((byte)(data[offset] & 0xFF) == 0) {
                    if ((this.flags & 2) != 0x0) {
                        this.state = 160;
                        this.remaining = 2;
                        return;
                    }
                    this.remaining = 0;
                }
                return;
            }
            case 160: {
                this.remaining = 0;
                return;
            }
            default: {
            }
        }
    }
}
