/*
 * Encodes name and value as a SEQUENCE holding an inner SEQUENCE of two object identifiers, a
 * fixed constant then name, followed by value as a bit string.
 */
package crypto;

public class NamedValueElement
        extends BerElement {
        public String name;
        public byte[] value;

    public NamedValueElement() {
        this.expectedTag = 48;
    }

    @Override
    public void encode(DerNode derNode) throws CryptoException {
        DerNode innerNode = new DerNode();
        innerNode.tag = 48;
        innerNode.writeOid(StringConstants4.textConstant14);
        innerNode.writeOid(this.name);
        DerNode outerNode = new DerNode();
        outerNode.tag = 48;
        outerNode.writeBlock(innerNode.toBlock());
        outerNode.writeBitString(this.value, 3);
        derNode.writeBlock(outerNode.toBlock());
    }
}
