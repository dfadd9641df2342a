package crypto;

public class CompressionChain extends ProtoValue {
    public StageCodec firstStage;
    public StubTransform secondStage;
    public PayloadWriter thirdStage;

    public CompressionChain() {
        this.firstStage = new StageCodec();
        this.secondStage = new StubTransform();
        this.thirdStage = new PayloadWriter();
        super.expectedTag = 48;
    }

    @Override
    public int readDefiniteContent(final byte[] data, final int offset) {
        final int decodeAt = this.firstStage.decodeAt(data, offset);
        if (!this.firstStage.done) {
            return decodeAt;
        }
        final int decodeAt2 = this.secondStage.decodeAt(data, decodeAt);
        if (!this.secondStage.done) {
            return decodeAt2;
        }
        final int decodeAt3 = this.thirdStage.decodeAt(data, decodeAt2);
        if (!this.thirdStage.done) {
            return decodeAt3;
        }
        return this.skipEndOfContents(data, decodeAt3);
    }

    @Override
    public void encode(final DerNode node) throws ChannelException {
        final DerNode derNode = new DerNode();
        this.firstStage.encode(derNode);
        this.secondStage.encode(derNode);
        this.thirdStage.encode(derNode);
        derNode.tag = super.expectedTag;
        node.writeBlock(derNode.toBlock());
    }
}
