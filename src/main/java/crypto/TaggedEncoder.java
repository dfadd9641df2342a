/*
 * Decodes a tagged element in steps: the superclass reads the outer header, then an inner value
 * decodes the content, and end-of-contents is skipped once that value completes. Encoding writes
 * the inner value's encoding under the expected tag.
 */
package crypto;

public class TaggedEncoder extends ProtoValue {
	public ProtoValue next = null;

	public TaggedEncoder (int tag) {
		expectedTag = tag;
	}

	@Override
	public int readDefiniteContent (byte[] data, int position) {
		return position;
	}

	@Override
	public int decodeElement (byte[] data, int position) throws ChannelException {
		if (complete)
			return position;

		position = super.decodeElement(data, position);

		if (next == null)
			next = new ProtoValue();
		position = next.decodeElement(data, position);

		// While the inner value is incomplete, the position is returned unchanged so a later call
		// can resume.
		if (!next.complete)
			return position;
		else
			return skipEndOfContents(data, position);
	}

	@Override
	public void encode (DerNode node) throws ChannelException {
		DerNode inner = new DerNode();
		// The inner value must already be set by decoding or encodeChain.
		next.encode(inner);
		inner.tag = expectedTag;
		node.writeBlock(inner.toBlock());
	}

	public int encodeChain (byte[] data, int position, ProtoValue followup) throws ChannelException {
		position = super.decodeElement(data, position);

		// The followup is used only when no inner value exists yet.
		if (next == null)
			next = followup;
		position = next.decodeElement(data, position);

		if (!next.complete)
			return position;
		else
			return skipEndOfContents(data, position);
	}
}
