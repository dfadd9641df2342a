/*
 * Decodes and re-encodes a composite element in a fixed order: an optional header with tag byte
 * 160, six required sub-elements, then up to three optional elements tagged 161, 162 and 163.
 * readDefiniteContent passes the buffer position from codec to codec and returns early whenever
 * one reports it is not complete. Each sub-codec's complete flag and the three ...TagSeen flags
 * stay on the instance between calls. The strict flags of the header and the optional codecs
 * record which were present, and encode writes only those, in decode order, into a child node that
 * is then written to the output as one block.
 */
package crypto;

public class SegmentCodec extends ProtoValue
{
    public TaggedEncoder headerFilter;

    public PayloadSegment leadingCodec;

    public RecordHandler middleCodec;

    public BufferingFilter payloadCodec;

    public TwoPartCodec trailerCodec;

    public BufferingFilter auxPayloadCodec;

    public PacketDecoder closingCodec;

    public FlushingFilter firstTaggedCodec;

    public FlushingFilter secondTaggedCodec;

    public FlushingFilter thirdTaggedCodec;

    public boolean firstTagSeen;

    public boolean secondTagSeen;

    public boolean thirdTagSeen;

    public SegmentCodec()
    {
        headerFilter = new TaggedEncoder(160);
        leadingCodec = new PayloadSegment();
        middleCodec = new RecordHandler();
        payloadCodec = new BufferingFilter();
        trailerCodec = new TwoPartCodec();
        auxPayloadCodec = new BufferingFilter();
        closingCodec = new PacketDecoder();
        firstTaggedCodec = new FlushingFilter();
        secondTaggedCodec = new FlushingFilter();
        thirdTaggedCodec = new FlushingFilter();
        firstTagSeen = false;
        secondTagSeen = false;
        thirdTagSeen = false;
        // The inherited expectedTag becomes the tag of the whole encoded block in encode.
        expectedTag = 48;
        firstTaggedCodec.setExpectedTag(161);
        secondTaggedCodec.setExpectedTag(162);
        thirdTaggedCodec.setExpectedTag(163);
        // The optional elements start out absent, and decoding sets strict only after it sees the
        // matching tag byte. encode writes an optional element only when its strict flag is set.
        firstTaggedCodec.setStrict(false);
        secondTaggedCodec.setStrict(false);
        thirdTaggedCodec.setStrict(false);
        headerFilter.next = new StubCipherBase();
    }

    @Override
    public int readDefiniteContent(byte[] buf, int off)
    {
        int remaining = off;

        // An exhausted buffer leaves all state untouched and reports the offset unchanged.
        if (remaining >= buf.length)
            return remaining;

        // The header is optional and is recognised only by its leading tag byte.
        if ((buf[remaining] & 0xff) == 160) {
            remaining = headerFilter.decodeElement(buf, remaining);
        } else if (!headerFilter.complete) {
            // With no header present, clearing strict makes encode leave the header out.
            headerFilter.strict = false;
        }

        remaining = leadingCodec.decodeElement(buf, remaining);

        if (!leadingCodec.complete)
            return remaining;

        remaining = middleCodec.decodeElement(buf, remaining);

        if (!middleCodec.complete)
            return remaining;

        remaining = payloadCodec.decodeElement(buf, remaining);

        if (!payloadCodec.complete)
            return remaining;

        remaining = trailerCodec.decodeElement(buf, remaining);

        if (!trailerCodec.complete)
            return remaining;

        remaining = auxPayloadCodec.decodeElement(buf, remaining);

        if (!auxPayloadCodec.complete)
            return remaining;

        remaining = closingCodec.decodeElement(buf, remaining);

        if (!closingCodec.complete)
            return remaining;

        // The presence test runs only once. If the buffer ends before the next byte, the method
        // returns without setting the flag, so a later call can still look at that byte. For
        // example, if the next byte is 162, the first element stays absent and the second check
        // below marks the second element present.
        if (!firstTagSeen) {
            if (remaining >= buf.length)
                return remaining;

            if ((buf[remaining] & 0xff) == 161) {
                firstTaggedCodec.strict = true;
            }

            firstTagSeen = true;
        }

        if (firstTaggedCodec.strict)
            remaining = firstTaggedCodec.decodeElement(buf, remaining);

        if (!secondTagSeen) {
            if (remaining >= buf.length)
                return remaining;

            if ((buf[remaining] & 0xff) == 162) {
                secondTaggedCodec.strict = true;
            }

            secondTagSeen = true;
        }

        if (secondTaggedCodec.strict)
            remaining = secondTaggedCodec.decodeElement(buf, remaining);

        if (!thirdTagSeen) {
            if (remaining >= buf.length)
                return remaining;

            if ((buf[remaining] & 0xff) == 163) {
                thirdTaggedCodec.strict = true;
            }

            thirdTagSeen = true;
        }

        // The third element is decoded only when present, and finishContent receives the final
        // position either way.
        return finishContent(buf, thirdTaggedCodec.strict ? thirdTaggedCodec.decodeElement(buf, remaining) : remaining);
    }

    @Override
    public void encode(DerNode out) throws ChannelException
    {
        // The content is gathered in a separate node so that it can be wrapped as a single block
        // under expectedTag.
        DerNode ctx = new DerNode();

        if (headerFilter.strict)
            headerFilter.encode(ctx);

        leadingCodec.encode(ctx);
        middleCodec.encode(ctx);

        // If decoding kept the payload's raw bytes, they are written back verbatim; otherwise the
        // payload's encoder produces them again.
        if (payloadCodec.buffer != null)
            ctx.writeRaw(payloadCodec.buffer);
        else
            payloadCodec.encoder.encode(ctx);

        trailerCodec.encode(ctx);

        if (auxPayloadCodec.buffer != null)
            ctx.writeRaw(auxPayloadCodec.buffer);
        else
            auxPayloadCodec.encoder.encode(ctx);

        closingCodec.encode(ctx);

        ctx.tag = expectedTag;

        // expectedTag is set back to the same tag value that the element is written under.
        if (firstTaggedCodec.strict) {
            firstTaggedCodec.expectedTag = 161;
            ctx.writeTagged(firstTaggedCodec.data, 161);
        }

        if (secondTaggedCodec.strict) {
            secondTaggedCodec.expectedTag = 162;
            ctx.writeTagged(secondTaggedCodec.data, 162);
        }

        if (thirdTaggedCodec.strict) {
            thirdTaggedCodec.expectedTag = 163;
            ctx.writeTagged(thirdTaggedCodec.data, 163);
        }

        // The block is written to out only after every present element has been added to ctx.
        out.writeBlock(ctx.toBlock());
    }
}
