package crypto;

public class TwoStageCodec extends ProtoValue {
    public PayloadCodec firstStage = new PayloadCodec();
    public RawBytesPacket secondStage = new RawBytesPacket();
    public ValueCodec thirdStage = new ValueCodec();
    public boolean started = false;

    public TwoStageCodec() {
        this.expectedTag = 0x30;
    }

    @Override
    public int readDefiniteContent(byte[] ds, int i) {
        int i2 = this.firstStage.decodeElement(ds, i);
        if(!this.firstStage.complete) {
            return i2;
        } else {
            i2 = this.secondStage.decodeElement(ds, i2);
            if(!this.secondStage.complete) {
                return i2;
            } else {
                if(!this.started) {
                    if(i2 >= ds.length) {
                        return i2;
                    }

                    // The optional trailing value is present when the next tag is INTEGER.
                    this.thirdStage.strict = (ds[i2] & 255) == 2;
                    this.started = true;
                }

                if(this.thirdStage.strict) {
                    i2 = this.thirdStage.decodeElement(ds, i2);
                }

                return this.skipEndOfContents(ds, i2);
            }
        }
    }

    @Override
    public void encode(DerNode out2) throws CryptoException {
        DerNode out1 = new DerNode();
        this.firstStage.encode(out1);
        this.secondStage.encode(out1);
        if(this.thirdStage.strict) {
            out1.writeIntegerValue(this.thirdStage.value, this.thirdStage.expectedTag);
        }

        out1.tag = this.expectedTag;
        out2.writeRaw(out1.toBlock());
    }
}
