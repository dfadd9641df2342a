/*
 * Encodes a constructed value whose children must all be BerElement objects. writeTo encodes them
 * in order into a fresh DerNode, gives that node this encoder's tag and writes it into the target
 * node as one block.
 */
package crypto;

public class BodyCodecB extends ConstructedEncoder
{

    @Override
    public BerElement newChild()
    {
        return new BerElement();
    }

    /* Encodes every child into a temporary node, then writes it as one block */
    @Override
    public void writeTo(DerNode node)
        throws CryptoException
    {
        DerNode temp = new DerNode();
        for (int i = 0; i < children.size(); i++)
        {
            // A child that is not a BerElement fails with code 222 before node receives anything.
            if (!(children.get(i) instanceof BerElement))
                throw new CryptoException(null, 222, ChallengeHelper.decodeSegment("", 0, 46, 30));
            ((BerElement) children.get(i)).encode(temp);
        }
        temp.tag = tag;
        node.writeBlock(temp.toBlock());
    }

    public BodyCodecB()
    {
        tag = 49;
    }

}
