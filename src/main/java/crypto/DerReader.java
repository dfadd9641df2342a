/*
 * Incrementally decodes a record built from three parts read in order, and encodes them back in
 * the same order under tag 48. decodeBody can be called again with more data: each part reports
 * completion, and the call returns early at the current offset until it does.
 */
package crypto;

public class DerReader extends ProtoValue {
    
    public StubCipherBase            cr;
    public ProtoReader        bcr;
    public TwoStageCodec       dec;
    public boolean              started;
    
    public DerReader() {
        super();
        cr = new StubCipherBase();
        bcr = new ProtoReader();
        dec = new TwoStageCodec();
        started = false;
        tag = 48;
    }
    
    @Override
    public int decodeBody(byte[] data, int offset) {
        offset = cr.consume(data, offset);
        if (!cr.complete) {
            return offset;
        }
        offset = bcr.consume(data, offset);
        if (!bcr.complete) {
            return offset;
        }
        // Runs once, and only when a byte is available. A first byte of 48 turns the third part
        // on; otherwise that part is skipped on both decode and encode.
        if (!started) {
            if (offset >= data.length)
               return offset;
            if ((0xFF & data[offset])==48)
               dec.strict = true;
            started = true;
        }
        return skipEndOfContents(
            data, 
            dec.strict ? dec.decodeElement(data, offset) : offset
            );
    }
    
    @Override
    public void encode(DerNode out) throws ChannelException {
        // Parts are written into a child node in decode order, and that node is then emitted as
        // one block carrying this object's tag.
        DerNode node = new DerNode();
        node.writeUnsigned(cr.payload, cr.size);
        bcr.encodeInto(node);
        if (dec.strict) {
            dec.encode(node);
        }
        node.tag = tag;
        out.writeBlock( node.toBlock() );
    }
}
