package crypto;

public class VersionedInt extends Packet {
    public int value;

    public VersionedInt() {
        this.value = 0;
    }

    @Override
    public byte[] toBytes() {
        final DataBuffer dataBuffer = new DataBuffer();
        dataBuffer.writeInt(this.value);
        this.major = 8;
        this.payload = dataBuffer.toByteArray();
        return super.toBytes();
    }

    @Override
    public void fromBytes(final byte[] array) {
        super.fromBytes(array);
        this.value = new DataBuffer(this.payload).readInt();
    }
}
