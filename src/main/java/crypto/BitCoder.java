package crypto;

/**
 * Sequence of one value element followed by a raw-bytes element.
 */
public class BitCoder extends ProtoValue {

  public ValueCodec bitReader;
  public RawBytesPacket bitWriter;

  public BitCoder() {
    bitReader = new ValueCodec();
    bitWriter = new RawBytesPacket();
    expectedTag = 48; // 0x30: Sequence
  }

  @Override
  public int readDefiniteContent(byte[] buffer, int offset) {
    // Read the first element
    offset = bitReader.decodeElement(buffer, offset);
    // Partial input returns early so decoding can resume later.
    if (!bitReader.complete) {
      return offset;
    }

    // Read the second element
    offset = bitWriter.decodeElement(buffer, offset);
    if (!bitWriter.complete) {
      return offset;
    }

    return skipEndOfContents(buffer, offset);
  }

  /**
   * Encodes this structure into a DER node.
   *
   * @param out the DER node
   * @throws ChannelException if there is an encoding error
   */
  @Override
  public void encode(DerNode out) throws ChannelException {
    DerNode node = new DerNode();

    // Write everything to the node
    node.writeUnsigned(bitReader.value, bitReader.expectedTag);
    bitWriter.encode(node);

    // Write data to object
    node.tag = expectedTag;
    out.writeBlock(node.toBlock());
  }

}
