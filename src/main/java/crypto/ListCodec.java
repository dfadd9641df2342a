/*
 * Encodes a DER SET (tag 49 is 0x31) of attribute entries. encode writes the children into a
 * temporary node and emits it as one tagged block. newChild supplies the type that decoding fills.
 */
package crypto;

// Constructed encoder written with tag 49 whose children must all be
// AttributeItem instances.
public class ListCodec extends ConstructedEncoder {

    public ListCodec() {
        expectedTag = 49;
    }

    @Override
    public void encode(DerNode dest) throws ChannelException {
        DerNode inner = new DerNode();
        for (int i = 0; i < children.size(); i++) {
            // A wrong child type throws code 222 before anything reaches dest, because earlier
            // children went only into inner.
            if (!(children.get(i) instanceof AttributeItem)) {
                throw new ChannelException(null, 222,
                    StringTable.decodeSegment("",
                        120, 39, 44));
            }
            AttributeItem item = (AttributeItem) children.get(i);
            item.encode(inner);
        }
        inner.tag = expectedTag;
        dest.writeBlock(inner.toBlock());
    }

    @Override
    public ProtoValue newChild() {
        return new AttributeItem();
    }

}
