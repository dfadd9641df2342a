package crypto;

public class PacketDecoder extends BerElement {
    public RecordHandler headerReader = new RecordHandler();
    public PayloadWriter bodyReader = new PayloadWriter();
    public BerElement payloadReader = null;

    public PacketDecoder() {
        this.expectedTag = 48;
    }

    @Override
    public int readDefiniteContent(byte[] data, int offset) {
        offset = this.headerReader.decodeElement(data, offset);
        if (!this.headerReader.complete) {
            return offset;
        }

        offset = this.bodyReader.decodeElement(data, offset);
        if (!this.bodyReader.complete) {
            return offset;
        }

        // the body must start with a zero byte; the remaining bytes are the payload
        if (this.bodyReader.data[0] != 0) {
            throw new CryptoException(null, 225, StringTable.decodeSegment("", 342, 31, 81));
        }

        byte[] rawData = new byte[this.bodyReader.data.length - 1];
        System.arraycopy(this.bodyReader.data, 1, rawData, 0, rawData.length);
        // choose the payload decoder from the header's tag
        String algorithm = this.headerReader.header.tag;
        if (algorithm.equals(StringConstants4.textConstant02)) {
            this.payloadReader = new CascadeCodec();
            this.payloadReader.decodeElement(rawData, 0);
        } else if (algorithm.equals(StringConstants4.DEFAULT_TEXT)) {
            this.payloadReader = new HeaderTwoCodec();
            this.payloadReader.decodeElement(rawData, 0);
        } else if (algorithm.equals(StringConstants4.textConstant14)) {
            this.payloadReader = new PayloadWriter(rawData);
        } else if (algorithm.equals(StringConstants4.textConstant22) || algorithm.equals(StringConstants4.textConstant23)) {
            this.payloadReader = new PayloadWriter(rawData);
        } else {
            throw new CryptoException((Throwable)null, 225, StringTable.decodeSegment("", 373, 43, 83) + this.headerReader.header.tag + "");
        }

        return this.skipEndOfContents(data, offset);
    }

    @Override
    public void encode(DerNode parent) throws CryptoException {
        DerNode pkt = new DerNode();
        this.headerReader.encode(pkt);
        this.bodyReader.encode(pkt);
        pkt.tag = this.expectedTag;
        parent.writeBlock(pkt.toBlock());
    }
}
