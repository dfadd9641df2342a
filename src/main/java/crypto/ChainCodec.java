/*
 * Constructed codec with tag 48 whose children are SequenceWriter instances, created by newChild
 * and encoded in list order into one tagged child node appended raw to the parent.
 */
package crypto;

public class ChainCodec extends ConstructedEncoder {
    public ChainCodec() {
        this.expectedTag = 48;
    }

    @Override
    public BerElement newChild() {
        return new SequenceWriter();
    }

    @Override
    public void encode(DerNode parentNode) throws CryptoException {
        DerNode childNode = new DerNode();
        for (int i = 0; i < this.children.size(); i++) {
            // Any other child type aborts encoding with a CryptoException of code 222.
            if (!(this.children.get(i) instanceof SequenceWriter)) {
                throw new CryptoException(null, 222, ChallengeHelper.decodeSegment("", 129, 37, 70));
            }
            ((SequenceWriter) this.children.get(i)).encode(childNode);
        }
        childNode.tag = this.expectedTag;
        parentNode.writeRaw(childNode.toBlock());
    }
}
