/*
 * Holds a DER SEQUENCE made of an object identifier and a body. Decoding reads both in order and
 * stops early while either is incomplete. Encoding builds them into one block.
 */
package crypto;

// SEQUENCE (tag 48) of a numeric identifier written with tag 6, followed by
// a body element.
public class TrailerCodec extends ProtoValue {

    public TlsAlias header = new TlsAlias();
    public BodyCodecB body = new BodyCodecB();

    public TrailerCodec() {
        expectedTag = 48;
    }

    @Override
    public int readDefiniteContent(byte[] data, int offset) {
        offset = header.decodeElement(data, offset);
        // On incomplete input it returns the offset reached, and the body is not read.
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
        // Tag 6 is OBJECT IDENTIFIER, and the oid is parsed into numbers first.
        inner.writeUnsigned(DerNode.parseNumbers(header.oid), 6);
        body.encode(inner);
        inner.tag = 48;
        dest.writeBlock(inner.toBlock());
    }

}
