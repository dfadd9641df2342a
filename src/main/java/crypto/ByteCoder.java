/*
 * Data buffer that can be filled from a slice of a byte array and encodes through a little-endian
 * long converter.
 */
package crypto;

public class ByteCoder extends DataBuffer {
	public ByteCoder() {}

	public ByteCoder(byte[] encoded, int off, int len) {
		this();
		setBytes(encoded, off, len);
	}

	public ByteCoder(byte[] encoded) {
		this(encoded, 0, encoded.length);
	}

	@Override
	public LongByteConverter createEncoder() {
		return new LittleEndianLongConverter();
	}
}
