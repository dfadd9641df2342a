/*
 * Encodes and decodes a tagged element whose content is an algorithm identifier followed by a
 * nested value. encode writes the identifier's numbers with tag 6, lets buffer add its encoding,
 * and wraps both under tag 0x30. readDefiniteContent reads the header first, then parses the
 * nested chain only for the envelope digest algorithm.
 */
package crypto;

public class
    RecordHandler2
    extends ProtoValue
{
    public RecordHandler2()
    {
        expectedTag = 0x30;
        
    }

    @Override
    public void encode(DerNode container)
        throws ChannelException
    {
        DerNode work = new DerNode();
        // parseNumbers splits the dotted algorithm string into the numbers written as identifier
        // parts.
        work.writeOidParts(DerNode.parseNumbers(header.algorithm), 6);
        buffer.encode(work);
        work.tag = expectedTag;
        container.writeBlock(work.toBlock());
    }

    @Override
    public int readDefiniteContent(byte [] block, int offset)
    {
        int p = offset;
        p = header.decodeElement(block, p);
        // With an inactive header the position just past the header is returned and nothing more
        // is read.
        if (!header.active)
            return p;
        if (header.algorithm.equals(AlgorithmIds.envelopeDigest))
        {
            p = buffer.encodeChain(block, p, new Envelope());
            // An incomplete chain returns the position reached so far without skipping
            // end-of-contents.
            if (!buffer.complete)
                return p;
        }
        else
            new ChannelException(null, 224, StringDecoder.decode("", 159, 44, 64) + header.algorithm);
        return skipEndOfContents(block, p);
    }

    public TransformAdapter header = new TransformAdapter();
    public TaggedEncoder buffer = new TaggedEncoder(160);

}
