/*
 * Decodes and re-encodes a constructed element with expected tag 48. Its content is an integer
 * header that selects one of two alternative parts, then a body, an optional [0] element, a
 * trailer, a checksum element and an optional [1] element. Each decoding step returns the position
 * it reached, and the method returns early whenever a sub-decoder is not complete. Two flags
 * record whether the optional-element checks were already made. Encoding writes the same parts
 * into a local node and emits that node as one block.
 */
package crypto;

public class ChainDecoder
        extends BerElement {

    /**
     * Both optional elements start as not required and get the context tags 0xa0 and 0xa1, which
     * encode writes them under.
     */
    public ChainDecoder() {
        header = new StubCipherBase();
        typeA = new CompositeCodec();
        typeB = new RawElement();
        body = new ZeroPaddingStub();
        paddingA = new SetEncoder2();
        trailer = new ZeroPaddingStub();
        checksum = new ChainedTransform();
        paddingB = new FlushingFilter();
        expectedTag = 48;
        paddingA.setRequired(false);
        paddingB.setRequired(false);
        paddingA.expectedTag = 0xa0;
        paddingB.expectedTag = 0xa1;
    }

    @Override
    public int readDefiniteContent(byte[] src, int offset) {
        int pos = header.decode(src, offset);
        if (!header.complete) {
            return pos;
        }
        // Header value 1 selects the typeA part and value 3 the typeB part. Any other value, such
        // as 2, stops decoding with a ChannelException.
        switch (header.value) {
            case 1:
                pos = typeA.decode(src, pos);
                if (!typeA.complete) {
                    return pos;
                }
                break;
            case 3:
                pos = typeB.decode(src, pos);
                if (!typeB.complete) {
                    return pos;
                }
                break;
            default:
                throw new ChannelException(null, 446,
                                           StringTable.decode("", 664, 28, 29));
        }

        pos = body.decode(src, pos);
        if (!body.complete) {
            return pos;
        }

        // The first byte after the body decides whether the optional [0] element is present. If
        // the input ends right after the body, the method returns without setting the flag, so the
        // check is left undone.
        if (!paddingFlagSeen) {
            if (pos >= src.length) {
                return pos;
            }

            // optional [0] element
            if ( (src[pos] & 0xff) == 0xa0) {
                paddingA.present = true;
            }
            else {
                paddingA.present = false;
            }

            paddingFlagSeen = true;
        }

        if (paddingA.present) {
            pos = paddingA.decode(src, pos);
        }

        pos = trailer.decode(src, pos);
        if (!trailer.complete) {
            return pos;
        }

        pos = checksum.decode(src, pos);
        if (!checksum.complete) {
            return pos;
        }

        // The second optional element is looked for only when input remains after the checksum. At
        // the end of input it is treated as absent, and the check is not recorded.
        if (pos < src.length) {
            if (!secondFlagSeen) {
                if ( (src[pos] & 0xa0) == 0xa0) {
                    paddingB.present = true;
                }
                else {
                    paddingB.present = false;
                }

                secondFlagSeen = true;
            }
            if (paddingB.present) {
                pos = paddingB.decode(src, pos);
            }
        }

        return skipEndOfContents(src, pos);
    }

    @Override
    public void encode(DerNode target) throws ChannelException {
        // Parts go into a fresh local node so the whole content can be given tag 48 and added to
        // target as one block.
        DerNode local = new DerNode();
        local.writeIntegerValue(header.value, header.expectedTag);

        switch (header.value) {
            case 1:
                typeA.encode(local);
                break;
            case 3:
                // For header 3, the raw typeB bytes are written directly under context tag 0x80
                // rather than through typeB's own encoder. For any other header value, neither
                // alternative is written.
                typeB.expectedTag = 0x80;
                local.writeTagged(typeB.data, 0x80);
                break;
        }
        body.encode(local);
        // Optional elements are written only when marked present, which readDefiniteContent sets
        // from the input.
        if (paddingA.present) {
            paddingA.expectedTag = 0xa0;
            paddingA.encode(local);
        }
        trailer.encode(local);
        local.writeTagged(checksum.data, checksum.expectedTag);
        if (paddingB.present) {
            paddingB.expectedTag = 0xa1;
            local.writeTagged(paddingB.data,
                              0xa1);
        }
        local.tag = expectedTag;
        target.writeBlock(local.toBlock());
    }

    public StubCipherBase header;
    public CompositeCodec typeA;
    public RawElement typeB;
    public ZeroPaddingStub body;
    public SetEncoder2 paddingA;
    public RecordHandler trailer;
    public ChainedTransform checksum;
    public FlushingFilter paddingB;

    public boolean paddingFlagSeen = false, secondFlagSeen = false;
}
