package crypto;

public class ValueCodec extends ProtoValue {
    public int value;

    public ValueCodec() {
        this.expectedTag = 2;
    }

    @Override
    public void encode(DerNode de) throws CryptoException {
        de.writeIntegerValue(this.value, this.expectedTag);
    }

    @Override
    public void onComplete() {
        if(this.length > 4) {
            throw new CryptoException(null, 0x1be, StringTable.decodeSegment("", 147, 15, 49));
        } else {
            // Sign-extend from the first byte, then shift in the big-endian bytes.
            this.value = (this.data[0] & 128) != 0 ? -1 : 0;

            for(int i = 0; i < this.length; ++i) {
                this.value = this.value << 8 | this.data[i] & 255;
            }

        }
    }
}
