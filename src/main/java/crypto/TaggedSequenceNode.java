/*
 * Handles a SEQUENCE of four optional fields with explicit context tags [0] to [3]. The
 * constructor sets defaults: the default algorithm identifier for the first field and the integers
 * 20 and 1 for the last two. Decoding tests each tag in order and overwrites only fields that are
 * present; encoding leaves out the first two fields when their algorithm is the default identifier
 * but always writes the two integers.
 */
package crypto;

public class TaggedSequenceNode extends ProtoValue {

	public ZeroPaddingStub firstElement;
	public ClientConfig secondElement;
	public ValueCodec thirdElement;
	public ValueCodec fourthElement;

	public TaggedSequenceNode() {
		this.firstElement = new ZeroPaddingStub();
		this.secondElement = new ClientConfig();
		this.thirdElement = new ValueCodec();
		this.fourthElement = new ValueCodec();
		this.firstElement.algorithm.oid = StringConstants4.defaultOid;
		this.firstElement.parameters.setStrict(false);
		this.thirdElement.value = 20;
		this.fourthElement.value = 1;
		this.expectedTag = 0x30;
	}

	@Override
	public int readDefiniteContent(byte[] data, int ofs) {
		ProtoValue aw;
		// Each field is optional, so its tag byte is tested first; an absent field keeps its
		// constructor value and the next tag is tested at the same offset.
		if ((data[ofs] & 0xff) == 0xa0) {
			aw = new ProtoValue();
			aw.expectedTag = 0xa0;
			ofs = aw.decodeElement(data, ofs);
			this.firstElement.setData(aw.data);
		}
		if (this.unsignedByte(data, ofs) == 0xa1) {
			aw = new ProtoValue();
			aw.expectedTag = 0xa1;
			ofs = aw.decodeElement(data, ofs);
			this.secondElement.setData(aw.data);
		}
		if (this.unsignedByte(data, ofs) == 0xa2) {
			aw = new ProtoValue();
			aw.expectedTag = 0xa2;
			ofs = aw.decodeElement(data, ofs);
			this.thirdElement.setData(aw.data);
		}
		if (this.unsignedByte(data, ofs) == 0xa3) {
			aw = new ProtoValue();
			aw.expectedTag = 0xa3;
			ofs = aw.decodeElement(data, ofs);
			this.fourthElement.setData(aw.data);
		}
		// Marked complete after the four checks even when none of the fields is present.
		this.complete = true;
		return ofs;
	}

	@Override
	public void encode(DerNode u) throws ChannelException {
		DerNode u2 = new DerNode();
		if (this.firstElement != null) {
			// A field whose algorithm equals the default identifier is left out of the output.
			if (!this.firstElement.algorithm.oid.equals(StringConstants4.defaultOid)) {
				DerNode u3 = new DerNode();
				this.firstElement.encode(u3);
				u3.tag = 0xa0;
				u2.writeBlock(u3.toBlock());
			}
		}
		if (this.secondElement != null && this.secondElement.session != null) {
			if (!this.secondElement.session.algorithm.oid.equals(StringConstants4.defaultOid)) {
				DerNode u3 = new DerNode();
				this.secondElement.encode(u3);
				u3.tag = 0xa1;
				u2.writeBlock(u3.toBlock());
			}
		}
		// The two integer fields are written every time, even at their default values 20 and 1.
		DerNode u4 = new DerNode();
		u4.writeIntegerValue(this.thirdElement.value, this.thirdElement.expectedTag);
		u4.tag = 0xa2;
		u2.writeBlock(u4.toBlock());
		DerNode u5 = new DerNode();
		u5.writeIntegerValue(this.fourthElement.value, this.fourthElement.expectedTag);
		u5.tag = 0xa3;
		u2.writeBlock(u5.toBlock());
		u2.tag = this.expectedTag;
		u.writeBlock(u2.toBlock());
	}

}
