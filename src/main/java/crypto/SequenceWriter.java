/*
 * Writes its children one after another inside one element with tag 0x31. newChild makes each
 * child a FirstStageCoder, and encode refuses any other child type.
 */
package crypto;

public class SequenceWriter
    extends ConstructedEncoder
{
    public SequenceWriter()
    {
        expectedTag = 0x31;
    }

    @Override
    public ProtoValue newChild()
    {
        return new FirstStageCoder();
    }

    @Override
    public void encode(DerNode container)
        throws ChannelException
    {
        DerNode work = new DerNode();
        int k = 0;
        while (k < children.size())
        {
            // A child of any other type stops encoding with a ChannelException of code 222.
            if (!(children.get(k) instanceof FirstStageCoder))
                throw new ChannelException(null, 222, StringDecoder.decode("", 92, 37, 69));
            FirstStageCoder node = (FirstStageCoder)children.get(k);
            node.encode(work);
            k++;
        }
        work.tag = expectedTag;
        container.writeBlock(work.toBlock());
    }

}
