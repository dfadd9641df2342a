/*
 * Packs a 9-byte header (3-byte length, major, minor, 4-byte flags) and optional payload into
 * bytes, and parses that layout back, storing the payload length in sequence.
 */
package crypto;

public class Packet {
	public int sequence = 0;
	public int major = 0;
	public int minor = 0;
	public int flags = 0;
	public byte[] payload = null;

	static {
		StringTable.load("",
				0, 24, 124);
	}

	public byte[] toBytes() {
		DataBuffer buffer = new DataBuffer();

		buffer.writeInt24(0);
		buffer.writeByte((byte)major);
		buffer.writeByte((byte)minor);
		buffer.writeInt(flags);

		if (payload != null)
			buffer.write(payload);

		// fill the 3-byte header placeholder with the payload length
		int sequence = payload != null ? payload.length : 0;
		// Done last because the length is known only once the payload is appended.
		buffer.encoder.encodeInto(sequence, buffer.data, 0, 3);

		return buffer.toByteArray();
	}

	public void fromBytes(byte[] block) {
		DataBuffer buffer = new DataBuffer(block);

		sequence = buffer.readInt24();
		// Masking yields 0 to 255.
		major = buffer.readByte() & 0xFF;
		minor = buffer.readByte() & 0xFF;
		flags = buffer.readInt();
		// Nine header bytes precede the payload, so a 20-byte block allows at most 11.
		if (sequence < 0 || sequence > block.length - 9)
			throw new IllegalArgumentException("Packet length exceeds block size");
		payload = buffer.readBytes(sequence);
	}
}
