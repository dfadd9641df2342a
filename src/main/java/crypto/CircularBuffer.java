/*
 * Fixed-size byte ring buffer filled from a bit input buffer; the mask-based wrapping relies on a
 * power-of-two size.
 */
package crypto;

public class CircularBuffer {
	public byte[] data = null;
	public int totalRead = 0;
	public int writeIndex = 0;
	public int size;
	public int mask;

	public CircularBuffer(int bufferSize) {
		size = bufferSize;
		mask = bufferSize - 1;
		data = new byte[bufferSize];
	}

	// updates writeIndex (totalRead up by the number of bytes read)

	public int fillFrom(BitInputBuffer in, int n) throws CryptoException{
		// Each read is capped by the capacity not yet filled and by what the input reports as
		// available.
		int r = (size - totalRead);
		if(r < n) {
			n = r;
		}
		int avail = in.available();
		if(avail < n) {
			n = avail;
		}

		int p = mask + 1 - writeIndex;
		int i = 0;
		// A read that would pass the array end is split in two, and the second part runs only if
		// the first filled completely. For example, size 8, writeIndex 6 and n 4 read 2 bytes,
		// then 2 more at index 0, ending at index 2.
		if(n > p) {
			i = in.read(data, writeIndex, p);
			if(i == p) {
				i += in.read(data, 0, n - p);
			}
		} 
		else {
			i = in.read(data, writeIndex, n);
		}
		writeIndex = (writeIndex + i) & mask;
		totalRead += i;
		
		return i;
	}
}
