package crypto;

// SEQUENCE (tag 48) of a header element followed by a body element that is
// written with its own tag.
public class PayloadCodec extends ProtoValue {

    public ZeroPaddingStub header = new ZeroPaddingStub();
    public BodyCodec body = new BodyCodec();

    public PayloadCodec() {
        expectedTag = 48;
    }

    @Override
    public int readDefiniteContent(byte[] data, int offset) {
        offset = header.decodeElement(data, offset);
        if (!header.complete) {
            return offset;
        }
        offset = body.decodeElement(data, offset);
        if (!body.complete) {
            return offset;
        }
        return skipEndOfContents(data, offset);
    }

    @Override
    public void encode(DerNode dest) throws ChannelException {
        DerNode inner = new DerNode();
        header.encode(inner);
        inner.writeTagged(body.data, body.expectedTag);
        inner.tag = expectedTag;
        dest.writeBlock(inner.toBlock());
    }

}
