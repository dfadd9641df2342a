/*
 * DER SEQUENCE whose middle part depends on header.kind: kind 0 carries body, kind 2 carries extra
 * as a tagged element, and any other kind carries neither, before trailer and footer follow.
 * Decoding reads the parts in the same order.
 */
package crypto;

public class ProtocolMessage extends BerElement
{
    public StubCipherBase header = new StubCipherBase();
    public CompositeCodec body = new CompositeCodec();
    public ExtraCodec extra = new ExtraCodec();
    public TrailerCodec trailer = new TrailerCodec();
    public DefaultCodec footer = new DefaultCodec();

    public ProtocolMessage() { expectedTag = 0x30; }

    @Override
    public void encode(DerNode output) throws ChannelException
    {
        DerNode node = new DerNode();
        node.writeIntegerValue(header.kind, header.value);
        if (header.kind == 0)
        {
            body.encode(node);
        }
        else if (header.kind == 2)
        {
            node.writeTagged(extra.data, extra.expectedTag);
        }
        trailer.encode(node);
        node.writeTagged(footer.data, footer.expectedTag);
        // The tag is set after the content is written, taking expectedTag, 0x30 from the
        // constructor.
        node.tag = expectedTag;
        output.writeBlock(node.toBlock());
    }

    @Override
    public int readDefiniteContent(byte[] data, int offset)
    {
        // Each part must come back present or decoding stops, returning the offset reached so far
        // with the later parts left unread.
        offset = header.decode(data, offset);
        if (!header.present)
        {
            return offset;
        }
        if (header.kind == 0)
        {
            offset = body.decode(data, offset);
            if (!body.present)
            {
                return offset;
            }
        }
        else if (header.kind == 2)
        {
            offset = extra.decode(data, offset);
            if (!extra.present)
            {
                return offset;
            }
        }
        offset = trailer.decode(data, offset);
        if (!trailer.present)
        {
            return offset;
        }
        offset = footer.decode(data, offset);
        if (!footer.present)
        {
            return offset;
        }
        // Only after every part is read does the offset go through skipEndOfContents.
        return skipEndOfContents(data, offset);
    }
}
