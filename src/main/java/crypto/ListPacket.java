/*
 * Encodes a constructed value whose children must all be ZeroPaddingStub: each child writes into a
 * fresh DerNode, which then takes this encoder's tag and goes to the parent as one block.
 */
package crypto;

public class ListPacket extends ConstructedEncoder {

  public ListPacket() {
    tag = 0x31;
  }

  @Override
  public void encode(DerNode parent) throws ChannelException {
    DerNode output = new DerNode();
    for (int i = 0; i < children.size(); i++) {
      // Any other child type aborts with error 222 before the parent is touched, so the parent
      // never receives a partial encoding.
      if (!(children.get(i) instanceof ZeroPaddingStub)) {
        throw new ChannelException(null, 222,
            StringTable.decodeSegment("", 612, 52, 17));

      } else {
        ((ZeroPaddingStub) children.get(i)).encode(output);
      }
    }
    output.tag = tag;
    parent.writeBlock(output.toBlock());
  }

  @Override
  public ProtoValue newChild() {
    return new ZeroPaddingStub();
  }
}
