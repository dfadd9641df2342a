/*
 * Decodes and encodes a constructed BER element with tag 48, the SEQUENCE tag. It holds an
 * ObjectIdentifier, then an optional element whose tag is 1, then raw bytes. Decoding is
 * incremental: whenever a child is still incomplete it returns the position reached, so the caller
 * can call again with more input. headerRead makes sure the choice about the optional element is
 * made only once. encode writes the same children in the same order.
 */
package crypto;

public class CompressedStream  extends BerElement {
    public ObjectIdentifier reader;
    public BerElement prefixFilter;
    public RawBytesPacket suffixFilter;
    public boolean headerRead;

    public
        CompressedStream() {
        reader = new ObjectIdentifier();
        prefixFilter = new BerElement();
        suffixFilter = new RawBytesPacket();
        headerRead = false;
        expectedTag = 48;
        prefixFilter.setExpectedTag(1);
    }

    @Override
    public
        int readDefiniteContent(byte jsrc[], int jp) {
        // Every early return below passes back the offset consumed so far, so the caller can
        // resume from there.
        int jdst = jp;
        jdst = reader.decodeElement(jsrc, jdst);
        if (!reader.complete) {
            return jdst;
        }
        if (!headerRead) {
            // If no byte follows the identifier yet, the presence check waits for the next call.
            if (jdst >= jsrc.length) {
                return jdst;
            }
            byte mTag = jsrc[jdst];
            // The next tag byte decides whether the optional element is present. The strict flag
            // doubles as the presence marker read by both decode and encode.
            if ((mTag & 255) == 1) {
                prefixFilter.strict = true;
            } else {
                prefixFilter.strict = false;
            }
            headerRead = true;
        }
        int parseFrom = jdst;
        if (prefixFilter.strict) {
            parseFrom = prefixFilter.decodeElement(jsrc, parseFrom);
        }
        jdst = suffixFilter.decodeElement(jsrc, parseFrom);
        if (!suffixFilter.complete) {
            return jdst;
        }
        // Once the raw bytes are complete, any trailing end-of-contents octets are consumed.
        jdst = skipEndOfContents(jsrc, jdst);
        return jdst;
    }

    @Override
    public
        void encode(DerNode m) throws CryptoException {
        // The children are encoded into a temporary node first, then written to m as a single
        // block under this element's tag.
        DerNode encoder = new DerNode();
        reader.encode(encoder);
        if (prefixFilter.strict) {
            prefixFilter.encode(encoder);
        }
        suffixFilter.encode(encoder);
        encoder.tag = expectedTag;
        m.writeBlock(encoder.toBlock());
    }
}
