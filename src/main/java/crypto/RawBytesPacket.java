/*
 * Holds a byte array and writes it into a container as one element with tag 0x4, set by both
 * constructors.
 */
package crypto;

public class
    RawBytesPacket
    extends ProtoValue
{
    public RawBytesPacket()
    {
        expectedTag = 0x4;
        
    }

    public RawBytesPacket(byte[] b)
    {
        expectedTag = 0x4;
        data = b;
    }


    @Override
    public void encode(DerNode container)
        throws ChannelException
    {
        container.writeTagged(data, expectedTag);
    }
}
