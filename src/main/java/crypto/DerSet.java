/*
 * Encodes a DER SET: children are encoded in order into a scratch node, tagged 49 (0x31,
 * constructed SET) and written to the parent as one block.
 */
package crypto;

public class DerSet extends ConstructedEncoder {
    @Override
    public void encode(DerNode node) throws ChannelException {
        DerNode setNode = new DerNode();
        for (int i = 0; i < this.children.size(); i++) {
            Object obj = this.children.get(i);
            if (obj instanceof ChainDecoder) {
                ((ChainDecoder) obj).encode(setNode);
            } else {
                // Any child that is not a ChainDecoder aborts the whole set with error code 222.
                throw new ChannelException(null, 222, StringTable.decodeSegment("", 692, 37, 19));
            }
        }
        setNode.tag = this.expectedTag;
        node.writeBlock(setNode.toBlock());
    }

    @Override
    public ProtoValue newChild() {
        return new ChainDecoder();
    }

    public DerSet() {
        this.expectedTag = 49;
    }
}
