package crypto;

/**
 * Wraps payload2 as the packet payload, optionally with a leading padding-length byte and that
 * many trailing zero bytes.
 */
public class PaddedMessage extends Packet {

	public int padding = 0x0;
	public byte[] payload2 = null;
	
	@Override
	public byte[] toBytes() {
		DataBuffer buffer = new DataBuffer();	
		// flag 8 marks a payload followed by padding bytes
		if (padding > 0) {
			buffer.writeByte((byte) padding);
			minor |= 8;
		}
		
		
		buffer.write(payload2);
		
		if (padding > 0) {
			buffer.write( new byte[padding]); 
		}
		
		major = 0;
		// Sets the inherited payload before super.toBytes() serializes the packet.
		payload = buffer.toByteArray();
		return super.toBytes();
	}
	
	@Override
	public void fromBytes(byte[] data) {
		super.fromBytes(data);
		DataBuffer buffer = new DataBuffer(this.payload);		
		// The sequence field gives the padded section's total length, e.g. sequence 10 with
		// padding 3 leaves 10-1-3=6 payload bytes.
		int relevantLength = sequence;
		int available = this.payload.length;
		if ((minor & 8) == 8) {
			padding = buffer.readByte() & 0xff;
			available--;
			relevantLength--;
			relevantLength -= padding;			
			if (padding >= sequence ) 
				throw new ChannelException(null, 1, StringDecoder.decode("", 24, 50, 30) + padding + StringDecoder.decode("", 74, 19, 116) + relevantLength + "");	
		} 	
		// Rejects lengths below zero or beyond the bytes left after the padding byte.
		if (relevantLength < 0 || relevantLength > available)
			throw new ChannelException(null, 1, StringDecoder.decode("", 24, 50, 30) + padding + StringDecoder.decode("", 74, 19, 116) + relevantLength + "");
		
		payload2 = buffer.readBytes(relevantLength);
	}
	
	public boolean isFlagSet() {
		// Tests bit 1 of minor, separate from padding flag 8.
		return ((minor & 1) == 1);
	}
}
