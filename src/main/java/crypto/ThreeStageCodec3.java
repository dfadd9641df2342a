package crypto;

public class ThreeStageCodec3 extends ProtoValue {
    public StubCipherBase firstStage = new StubCipherBase();
    public NoPadding secondStage = new NoPadding();
    public BaseAdapter thirdStage = new BaseAdapter();
    public SetEncoder2 finalStage = new SetEncoder2();
    public byte[] pending = null;
    public boolean started = false;

    public ThreeStageCodec3() {
        this.expectedTag = 0x30;
        this.finalStage.setStrict(false);
        this.finalStage.expectedTag = 0xa0;
    }

    @Override
    public int readDefiniteContent(byte[] ds, int i) {
        int i4;
        int i3 = this.length + i;
        int i2 = this.firstStage.decodeElement(ds, i);
        if(!this.firstStage.complete) {
            return i2;
        } else {
            i2 = this.secondStage.decodeElement(ds, i2);
            if(!this.secondStage.complete) {
                return i2;
            } else {
                i2 = this.thirdStage.decodeElement(ds, i2);
                if(!this.thirdStage.complete) {
                    return i2;
                } else if(i2 == i3) {
                    return this.skipEndOfContents(ds, i2);
                } else {
                    if(!this.started) {
                        if(i2 >= ds.length) {
                            return i2;
                        }

                        // A context tag 0xa0 marks the optional final element.
                        if((ds[i2] & 255) == 0xa0) {
                            this.finalStage.strict = true;
                        }

                        this.started = true;
                    }

                    if(this.finalStage.strict) {
                        i4 = this.finalStage.decodeElement(ds, i2);
                    } else {
                        i4 = i2;
                    }

                    // Any remaining content bytes are kept as they are.
                    if(i4 < i3 && i3 <= ds.length) {
                        this.pending = ByteCodec.copyRange(ds, i4, i3 - i4);
                    } else {
                        i3 = i4;
                    }

                    return this.skipEndOfContents(ds, i3);
                }
            }
        }
    }

    @Override
    public void encode(DerNode out2) throws CryptoException {
        DerNode out1 = new DerNode();
        out1.writeIntegerValue(this.firstStage.value, this.firstStage.expectedTag);
        this.secondStage.encode(out1);
        out1.writeTagged(this.thirdStage.data, this.thirdStage.expectedTag);
        if(this.finalStage.strict) {
            this.finalStage.expectedTag = 0xa0;
            this.finalStage.encode(out1);
        }

        if(this.pending != null) {
            out1.writeRaw(this.pending);
        }

        out1.tag = this.expectedTag;
        out2.writeRaw(out1.toBlock());
    }
}
