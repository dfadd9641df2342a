/*
 * Decodes and encodes a DER structure that holds two HeaderTwoCodec elements in order, tagged 48,
 * the DER tag of a constructed SEQUENCE.
 */
package crypto;

public class CascadedCipher extends ProtoValue {
  public HeaderTwoCodec first = new HeaderTwoCodec();
  public HeaderTwoCodec second = new HeaderTwoCodec();

  public CascadedCipher() {
    this.expectedTag = 48;
  }

  @Override
  public int readDefiniteContent(byte[] data, int offset) {
    offset = this.first.decodeElement(data, offset);
    // If an element is not complete yet, the offset reached so far is returned and end-of-contents
    // is not consumed.
    if (!this.first.complete) return offset;
    offset = this.second.decodeElement(data, offset);
    if (!this.second.complete) return offset;
    return this.skipEndOfContents(data, offset);
  }

  @Override
  public void encode(DerNode out) throws ChannelException {
    // Both elements are encoded into a separate node so the wrapper can be tagged and written to
    // out as one block.
    DerNode inner = new DerNode();
    this.first.encode(inner);
    this.second.encode(inner);
    inner.tag = this.expectedTag;
    out.writeBlock(inner.toBlock());
  }
}
