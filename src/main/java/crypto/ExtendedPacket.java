/*
 * Frame whose body is an optional pad-length byte, a 4-byte flags integer, a payload and that many
 * zero bytes of padding. Bit 0x8 of minor marks that padding is present. toBytes builds this body,
 * sets it as payload and hands off to Packet; fromBytes does the reverse, then decodes the payload
 * as headers using the shared context.
 */
package crypto;

import java.util.Vector;

public class
    ExtendedPacket
    extends Packet
{
    public ExtendedPacket(FrameProcessor pContext)
    {
        context = pContext;
    }

    @Override
    public byte[] toBytes()
    {
        DataBuffer buffer = new DataBuffer();
        if (padLength > 0)
        {
            buffer.writeByte((byte)padLength);
            // Sets the padding bit so fromBytes knows to read the pad-length byte.
            minor |= 0x8;
        }
        buffer.writeInt(flags6);
        buffer.write(payload5);
        if (padLength > 0)
            buffer.write(new byte[padLength]);
        // The frame type is fixed to 5 before Packet serializes the header.
        major = 5;
        payload = buffer.toByteArray();
        return super.toBytes();
    }

    @Override
    public void fromBytes(byte[] pPayload)
    {
        super.fromBytes(pPayload);
        DataBuffer buffer = new DataBuffer(payload);
        // sequence, read after super.fromBytes, gives the body length; for example 20 with 3 pad
        // bytes leaves 20 - 1 - 3 - 4 = 12 payload bytes.
        int length = sequence;
        if ((minor & 0x8) == 8)
        {
            padLength = buffer.readByte() & 255;
            length -= 1;
            length -= padLength;
        }
        flags6 = buffer.readInt();
        length -= 4;
        payload5 = buffer.readBytes(length);
        // Header decoding goes through the context, which carries state across frames.
        entries = HeaderBlockDecoder.decodeHeaders(payload5, 0, payload5.length - padLength, context);
    }


    public int padLength = 0;
    public int flags6 = 0;
    public byte[] payload5 = null;
    public Vector entries = new Vector<>();


    public FrameProcessor context;
}
