package crypto;

/**
 * Sequence of an object identifier followed by one nested value.
 */
public class FirstStageCoder extends ProtoValue {

  public TlsAlias firstStage = new TlsAlias();
  public ProtoValue secondStage;

  public FirstStageCoder() {
    super();
    secondStage = new ProtoValue();
    expectedTag = 48; // 0x30: Sequence
    // The nested value may carry any tag, so its tag is not checked.
    secondStage.setCheckTag(false);
  }

  @Override
  public int readDefiniteContent(byte[] buffer, int offset) {
    // Read the OBJECT ID
    offset = firstStage.decodeElement(buffer, offset);

    // Stop while the first element is incomplete
    if (!firstStage.complete) {
      // Returns early with the partial offset so decoding can resume when more bytes arrive.
      return offset;
    }

    // read the structure
    offset = secondStage.decodeElement(buffer, offset);

    if (secondStage.complete) {
      // Expect the tag that was actually read
      secondStage.expectedTag = secondStage.tagByte;
    }
    else {
      return offset;
    }

    // Only reached once both elements are complete.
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

    // Write the OID
    node.writeUnsigned(DerNode.parseNumbers(firstStage.name),
        6);

    // Then the structure
    secondStage.encode(node);

    // Write to output
    node.tag = 48;
    out.writeBlock(node.toBlock());
  }

}
