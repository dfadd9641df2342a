/*
 * Reads and writes a constructed element holding three parts in a fixed order. Decoding returns
 * early at the first incomplete part so that a later call can resume, and encoding collects all
 * three parts into one node that is written as a single block.
 */
package crypto;

public class ChainedCodec extends ProtoValue
{

  public SegmentCodec prefix = new SegmentCodec();
  public RecordHandler middle = new RecordHandler();
  public PayloadWriter suffix = new PayloadWriter();

  public int readDefiniteContent(byte [] in, int position)
  {

    position = prefix.decodeElement(in, position);

    if(!prefix.complete) return position;

    position = middle.decodeElement(in, position);

    if(!middle.complete) return position;

    position = suffix.decodeElement(in, position);

    if(!suffix.complete) return position;

    return skipEndOfContents(in, position);

  }

  public ChainedCodec()
  {
    // 48 is 0x30, the DER tag for a SEQUENCE.
    expectedTag = 48;
  }

  public void encode(DerNode node) throws ChannelException
  {

    DerNode temp = new DerNode();

    prefix.encode(temp);

    middle.encode(temp);

    suffix.encode(temp);

    // The collected parts get the outer tag only after all three are written, so they end up
    // wrapped in one element.
    temp.tag = expectedTag;

    node.writeBlock(temp.toBlock());

  }

}
