/*
 * Wraps a byte array under expected tag 3 and writes it with the walker's writeTagged.
 */
package crypto;

public class PayloadWriter extends ProtoValue {
    public PayloadWriter(byte[] data) {
        this.expectedTag = 3;
        this.data = data;
    }

    @Override
    public void encode(DerNode walker) throws ChannelException {
        byte[] data = this.data;
        int tag = this.expectedTag;
        // Null or empty data, or a first byte above 7, raises code 445.
        if (data == null || data.length == 0 || data[0] > 7) {
            throw new ChannelException(null, 445, StringTable.S("", 373, 15, 14));
        }
        walker.writeTagged(data, tag);
    }

    public PayloadWriter() {
        this.expectedTag = 3;
    }
}
