package crypto;

public class BufferingFilter extends ProtoValue {
    public byte[] buffer;
    public ChainCodec encoder;

    public BufferingFilter() {
        this.buffer = null;
        this.encoder = new ChainCodec();
    }

    @Override
    public void encode(DerNode de) throws CryptoException {
        if(this.buffer != null) {
            de.writeRaw(this.buffer);
        } else {
            this.encoder.encode(de);
        }
    }

    @Override
    public int decodeElement(byte[] ds, int i) throws CryptoException {
        if(this.complete) {
            return i;
        } else {
            int i2 = this.encoder.decodeElement(ds, i);
            if(this.buffer == null) {
                this.buffer = ByteCodec.copyRange(ds, i, i2 - i);
            } else {
                // Append the newly decoded bytes to what was buffered before.
                byte[] old = this.buffer;
                int l1 = old.length;
                int l2 = i2 - i;
                byte[] buf = new byte[l1 + l2];
                System.arraycopy(old, 0, buf, 0, old.length);
                System.arraycopy(ds, i, buf, this.buffer.length, l2);
                this.buffer = buf;
            }

            this.complete = this.encoder.complete;
            return i2;
        }
    }
}
