/*
 * A sequence (tag 0x30) whose decoded children are CompressedStream elements. Encoding writes each
 * child in order into an inner node, then appends that node as one block.
 */
package crypto;

public class ExtensionList extends ConstructedEncoder {
    public ExtensionList() {
        expectedTag = 0x30;
    }

    public void encode(DerNode node) throws ChannelException {
        DerNode inner = new DerNode();
        for (int i = 0; i < children.size(); i++) {
            Object child = children.get(i);
            // children is a public Vector, so entries of other types can be present; any such
            // entry stops encoding with a ChannelException.
            if (!(child instanceof CompressedStream)) {
                throw new ChannelException(null, 0xde, StringTable.decodeSegment("", 729, 36, 51));
            }
            CompressedStream oid = (CompressedStream) child;
            oid.encode(inner);
        }
        inner.tag = expectedTag;
        node.writeBlock(inner.toBlock());
    }

    public ProtoValue newChild() {
        return new CompressedStream();
    }
}
