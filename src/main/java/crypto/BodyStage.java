/*
 * Decodes and encodes a structure under tag 0x30 that holds three elements in order: a version, a
 * serial-number field and a chunked extensions element. Decoding passes one offset through each
 * element and stops at the first one that is not yet complete. Encoding writes the three into a
 * fresh DerNode and appends it to the caller's node as one block.
 */
package crypto;

public class BodyStage extends ProtoValue {
    public MessageBase version = new MessageBase();

    public NullCodec serialNumber = new NullCodec();

    public ChunkedFilter extensions;

    public BodyStage() {
        this.expectedTag = 0x30;
        this.extensions = new ChunkedFilter();
        // The default constructor uses 128-byte chunks; the dispatcher constructor below uses 160.
        this.extensions.setChunkSize(128);
    }

    public BodyStage(ByteSink dispatcher) {
        this.expectedTag = 0x30;
        this.extensions = new ChunkedFilter(dispatcher);
        this.extensions.setChunkSize(160);
    }

    /**
     * Returns the offset reached. An early return means an element needed more input, and
     * end-of-contents is skipped only after all three have finished.
     */
    public int readDefiniteContent(byte[] data, int offset) {
        offset = this.version.decodeElement(data, offset);
        if(!this.version.complete) {
            return offset;
        }
        offset = this.serialNumber.decodeElement(data, offset);
        if(!this.serialNumber.complete) {
            return offset;
        }
        offset = this.extensions.decodeElement(data, offset);
        if(!this.extensions.complete) {
            return offset;
        }
        offset = skipEndOfContents(data, offset);
        return offset;
    }

    public void encode(DerNode node) throws ChannelException {
        DerNode me = new DerNode();
        // The version is re-encoded from the DerNode.getChild result for its decoded tag, not from
        // its raw bytes.
        me.writeIntegerValue(DerNode.getChild(this.version.tag), 6);
        this.serialNumber.encode(me);
        this.extensions.encode(me);
        // The tag is set after the children are written, so the outer block carries 0x30.
        me.tag = this.expectedTag;
        node.writeBlock(me.toBlock());
    }
}
