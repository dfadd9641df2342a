/*
 * Encodes its data under expectedTag, which the constructor sets to 12.
 */
package crypto;

public class TaggedValue extends ProtoValue {
    public TaggedValue() {
        expectedTag = 12;
    }

    @Override
    public void encode(DerNode node) throws ChannelException {
        node.writeTagged(this.data, this.expectedTag);
    }
}
