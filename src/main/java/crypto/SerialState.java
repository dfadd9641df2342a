/*
 * Writes counter as the whole payload with major 3, and reads it back after the parent parses.
 */
package crypto;

// Packet whose payload carries a single counter value.
public class SerialState extends Packet {

    public int counter = 0;

    @Override
    public byte[] toBytes() {
        DataBuffer buf = new DataBuffer();
        buf.writeInt(counter);
        // Every toBytes call rewrites major and payload on this object.
        this.major = 3;
        this.payload = buf.toByteArray();
        return super.toBytes();
    }

    @Override
    public void fromBytes(byte[] data) {
        super.fromBytes(data);
        DataBuffer buf = new DataBuffer(payload);
        counter = buf.readInt();
    }

}
