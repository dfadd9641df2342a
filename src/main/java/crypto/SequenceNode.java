/*
 * Decodes and encodes a DER SEQUENCE (tag 0x30) holding an object identifier followed by a
 * [0]-tagged body whose packet type depends on that identifier. Decoding returns the current
 * offset early whenever header or body is still incomplete, so parsing can resume later; encoding
 * writes both into a child node and appends it to the parent as one block.
 */
package crypto;

public class SequenceNode extends ProtoValue {

	public ObjectIdentifier header;
	public TaggedEncoder body;

	public SequenceNode() {
		this.header = new ObjectIdentifier();
		this.body = new TaggedEncoder(0xa0);
		this.expectedTag = 0x30;
	}

	@Override
	public int readDefiniteContent(byte[] data, int ofs) {
		int ofs2 = this.header.decodeElement(data, ofs);
		if (!this.header.complete) {
			return ofs2;
		}
		// The identifier picks the packet class the body is decoded into.
		if (this.header.oid.equals(StringConstants4.encodedPacketOid)) {
			ofs2 = this.body.encodeChain(data, ofs2, new EncodedPacket());
			if (!this.body.complete) {
				return ofs2;
			}
		} else if (this.header.oid.equals(StringConstants4.rawBytesPacketOid)) {
			ofs2 = this.body.encodeChain(data, ofs2, new RawBytesPacket());
			if (!this.body.complete) {
				return ofs2;
			}
		} else {
			new ChannelException(null, 224, StringTable.decodeSegment("", 860, 44, 63)+this.header.oid);
		}
		// Skips any end-of-contents marker after the body, as indefinite-length encodings carry.
		ofs = this.skipEndOfContents(data, ofs2);
		return ofs;
	}

	@Override
	public void encode(DerNode u) throws ChannelException {
		DerNode u2 = new DerNode();
		this.header.encode(u2);
		this.body.encode(u2);
		u2.tag = this.expectedTag;
		u.writeBlock(u2.toBlock());
	}

}
