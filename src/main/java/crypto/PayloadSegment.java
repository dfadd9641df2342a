package crypto;

public class PayloadSegment extends HeaderTwoCodec {

	public byte[] payload = null;

	@Override
	public int readDefiniteContent(byte[] data, int offset) {
		if (this.length > 0) {
			payload = ByteCodec.copyRange(data, offset, this.length);
		}
		return super.readDefiniteContent(data, offset);
	}

	@Override
	public void encode(DerNode out) throws ChannelException {
		if (payload != null) {
			out.writeTagged(payload, this.offset);
		} else {
			out.writeUnsigned(data, this.offset);
		}
	}
}
