/*
 * Codec for a constructed element with tag 48 holding two HeaderTwoCodec parts: decoding reads
 * them in order and stops at the first incomplete one, returning the position reached, while
 * encoding writes both into a child node that is tagged and appended raw to the parent.
 */
package crypto;

public class CascadeCodec extends BerElement {
    public HeaderTwoCodec firstStage = new HeaderTwoCodec();
    public HeaderTwoCodec secondStage = new HeaderTwoCodec();

    public CascadeCodec() {
        this.expectedTag = 48;
    }

    @Override
    public int readDefiniteContent(byte[] input, int offset) {
        int position = this.firstStage.decodeElement(input, offset);
        if (!this.firstStage.complete) {
            return position;
        }
        position = this.secondStage.decodeElement(input, position);
        if (!this.secondStage.complete) {
            return position;
        }
        return skipEndOfContents(input, position);
    }

    @Override
    public void encode(DerNode writer) throws CryptoException {
        DerNode childNode = new DerNode();
        this.firstStage.encode(childNode);
        this.secondStage.encode(childNode);
        childNode.tag = this.expectedTag;
        writer.writeRaw(childNode.toBlock());
    }
}
