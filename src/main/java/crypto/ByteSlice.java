/*
 * Holds a byte array together with a current offset into it, starting at zero.
 */
package crypto;

public class ByteSlice {

	public byte[] data;
	public int offset;

	public ByteSlice() {
		super();
		this.offset = 0;
	}

}
