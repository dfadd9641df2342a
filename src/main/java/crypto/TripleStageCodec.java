/*
 * Codec for a tag-48 constructed element with three parts decoded in order, stopping at the first
 * incomplete part and returning the position reached. Encoding writes the first part through
 * writeUnsigned with its key and value, then the other two, into a child node that is tagged and
 * appended raw to the parent.
 */
package crypto;

public class TripleStageCodec extends BerElement {
    public StubCipherBase first = new StubCipherBase();
    public DefaultEndpoint second = new DefaultEndpoint();
    public AsnReader third = new AsnReader();

    public TripleStageCodec(ByteSink deliverySink) {
        this.expectedTag = 48;
        // Replaces the field-initialised AsnReader with one built on deliverySink.
        this.third = new AsnReader(deliverySink);
    }

    @Override
    public int readDefiniteContent(byte[] input, int offset) {
        int position = this.first.decodeElement(input, offset);
        if (!this.first.complete) {
            return position;
        }
        position = this.second.decodeElement(input, position);
        if (!this.second.complete) {
            return position;
        }
        position = this.third.decodeElement(input, position);
        if (!this.third.complete) {
            return position;
        }
        return skipEndOfContents(input, position);
    }

    @Override
    public void encode(DerNode writer) throws CryptoException {
        DerNode childNode = new DerNode();
        childNode.writeUnsigned(this.first.key, this.first.value);
        this.second.encode(childNode);
        this.third.encode(childNode);
        childNode.tag = this.expectedTag;
        writer.writeRaw(childNode.toBlock());
    }
}
