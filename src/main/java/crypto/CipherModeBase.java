/*
 * Runs block-cipher chaining, feedback and counter loops around an abstract one-block function,
 * encryptBlock, which subclasses supply and which transforms the shared `block` array in place.
 * Each loop feeds `block`, calls encryptBlock and combines the result with the input. The
 * inherited `key` array acts as chaining value, feedback register or counter, and is written back
 * so that a later call continues the same stream.
 */
package crypto;

public abstract class CipherModeBase extends BufferedBlockCrypt {

	public void init(byte[] key, byte[] iv, byte[] aux, int mode) throws DecodeException {
	}

	@Override
	public void decryptCfbBlocks(byte[] data, int offset, int size, byte[] dest, int outPos) throws Exception {
		// The shift register starts from `key` and is stored back into it at the end, so input
		// split across calls decrypts the same as one call.
		System.arraycopy(key, 0, block, 0, blockSize);
		byte[] iv = new byte[blockSize];
		while (size > 0) {
			// Saves the register before encryptBlock overwrites it, because the next register is
			// this old one shifted.
			System.arraycopy(block, 0, iv, 0, blockSize);
			encryptBlock();
			var b1 = block[0];
			var b2 = data[offset];
			// Only the first keystream byte is used; the next register is the old one shifted left
			// one byte with the input byte appended, e.g. r0..r15 with input c becomes r1..r15,c.
			block[blockSize - 1] = b2;
			dest[outPos] = (byte) (b1 ^ b2);
			size--;
			System.arraycopy(iv, 1, block, 0, blockSize - 1);
			offset++;
			outPos++;
		}
		System.arraycopy(block, 0, key, 0, blockSize);
	}

	@Override
	public byte[] transform(byte[] data, int offset, int size) throws Exception {
		byte result[];
		if (offset + size > data.length) {
			// Rejects a range running past the end of data before any state changes.
			throw new Exception(StringTable.decodeSegment("",390,58,10));
		}
		if (bypassed) {
			result = new byte[size];
			processBypass(data, offset, size, result, 0);
		} else if (algorithm == 5) {
			// Mode 5 finishes the buffered tail with two extra block passes
			byte processed[] = new byte[bufferLength + size];
			int processedLength = processBuffered(data, offset, size, processed, 0);
			// The tail handling needs more than one block buffered.
			if (bufferLength <= blockSize) {
				throw new Exception(StringTable.decodeSegment("",334,56,45));
			}
			byte savedKey[] = new byte[blockSize];
			System.arraycopy(key, 0, savedKey, 0, blockSize);
			// Temporarily loads the bytes past the first buffered block into `key`, zero-filled,
			// so encryptEcbBlocks XORs the first block's output with them; e.g. blockSize 16,
			// bufferLength 20 gives buffer[16..19] plus twelve zeros.
			System.arraycopy(buffer, blockSize, this.key, 0, bufferLength - blockSize);

			for (int i = bufferLength - blockSize; i < blockSize; ++i) {
				this.key[i] = 0;
			}
			byte encryptedBuffer[] = new byte[blockSize];
			encryptEcbBlocks(buffer, 0, blockSize, encryptedBuffer, 0);
			System.arraycopy(savedKey, 0, this.key, 0, blockSize);
			byte tail[] = new byte[blockSize];
			// In that example the last block joins the four leftover bytes with
			// encryptedBuffer[4..15], and the output is processed, encryptedTail, then
			// encryptedBuffer[0..3].
			System.arraycopy(buffer, blockSize, tail, 0, bufferLength - blockSize);
			System.arraycopy(encryptedBuffer, bufferLength - blockSize, tail, bufferLength - blockSize, blockSize * 2 - bufferLength);
			byte encryptedTail[] = new byte[blockSize];
			encryptEcbBlocks(tail, 0, blockSize, encryptedTail, 0);
			result = new byte[bufferLength + processedLength];
			System.arraycopy(processed, 0, result, 0, processedLength);
			System.arraycopy(encryptedTail, 0, result, processedLength, blockSize);
			System.arraycopy(encryptedBuffer, 0, result, processedLength + blockSize, bufferLength - blockSize);
		} else {
			// Only algorithm 3, or algorithm 4 with padding 1, accept a partial block; otherwise
			// 20 bytes with blockSize 16 throws.
			if (algorithm != 3 && (algorithm != 4 || padding != 1) && size % blockSize != 0) {
				throw new Exception(StringTable.decodeSegment("",448,44,96));
			}
			result = new byte[size];
			processBlocks(data, offset, size, result, 0);
			var padLen = 0;
			if (this.algorithm != 3) {
				switch (this.padding) { // get Padding Length
					case 5: case 4: case 2:
						// Kinds 5, 4 and 2 read the count from the last byte; being signed, a
						// value of 128 or more turns negative and is rejected below.
						padLen = result[size - 1];
						break;
					case 3:
						padLen = 0;
						// Kind 3 counts trailing zero bytes, so an all-zero result is stripped to
						// nothing.
						while (size > padLen && result[size - padLen - 1] == 0) {
							padLen++;
						}
						break;
					default:
						padLen = 0;
				}
				if (padLen < 0 || padLen > size) {
					throw new DecodeException(StringTable.decodeSegment("",492,69,15));
				}
				if (padLen > 0) {
					byte unpadded[] = new byte[size - padLen];
					System.arraycopy(result, 0, unpadded, 0, size - padLen);
					result = unpadded;
				}
			}
		}
		return result;
	}

	public CipherModeBase(byte[] key, int blockSize, int bufferLength, int algorithm, int padding, int iterations) {
		super(key, blockSize, bufferLength, algorithm, padding, iterations);
	}

	@Override
	public void decryptCbcBlocks(byte[] data, int offset, int size, byte[] dest, int outPos) throws Exception {
		System.arraycopy(key, 0, block, 0, blockSize);
		byte[] iv = new byte[blockSize];
		while (size > 0) {
			System.arraycopy(block, 0, iv, 0, blockSize);
			encryptBlock();
			dest[outPos] = (byte) (block[0] ^ data[offset]);
			size--;
			// Here the appended byte is the keystream byte itself, so the register sequence never
			// depends on the data.
			block[blockSize - 1] = block[0];
			System.arraycopy(iv, 1, block, 0, blockSize - 1);
			offset++;
			outPos++;
		}
		System.arraycopy(block, 0, key, 0, blockSize);
	}

	@Override
	public void encryptCfbBlocks(byte[] data, int offset, int size, byte[] dest, int outPos) throws Exception {
		System.arraycopy(key, 0, block, 0, blockSize);
		while (size > 0) {
			encryptBlock();
			// A short final chunk uses only count keystream bytes, and the input bytes replace
			// them, feeding the next encryption.
			int count = Math.min(size, blockSize);
			for (int i = 0; i < count; i++) {
				var b1 = block[i];
				var b2 = data[offset];
				block[i] = b2;
				dest[outPos] = (byte) (b1 ^ b2);
				size--;
				offset++;
				outPos++;
			}
		}
		System.arraycopy(block, 0, key, 0, blockSize);
	}

	@Override
	public void encryptCbcBlocks(byte[] data, int offset, int size, byte[] dest, int outPos) throws Exception {
		System.arraycopy(key, 0, block, 0, blockSize);
		while (size > 0) {
			// Each pass re-encrypts the previous output, so the keystream depends only on the
			// starting `key`.
			encryptBlock();
			int count = Math.min(size, blockSize);
			for (int i = 0; i < count; i++) {
				dest[outPos] = (byte) (block[i] ^ data[offset]);
				size--;
				outPos++;
				offset++;
			}
		}
		System.arraycopy(block, 0, key, 0, blockSize);
	}

	@Override
	public void decryptEcbBlocks(byte[] data, int offset, int size, byte[] dest, int outPos) throws Exception {
		while (size > 0) {
			// Whole blocks are copied each pass, so size must be a multiple of blockSize.
			System.arraycopy(data, offset, block, 0, blockSize);
			offset += blockSize;
			encryptBlock();
			System.arraycopy(block, 0, dest, outPos, blockSize);
			outPos += blockSize;
			size -= blockSize;
		}
	}

	public abstract void encryptBlock() throws Exception;

	@Override
	public void processCtrBlocks(byte[] data, int offset, int size, byte[] dest, int outPos) throws Exception {
		while (size > 0) {
			// The counter is copied into `block` so encryptBlock never alters it; incrementCounter
			// advances it after every block, short ones included.
			System.arraycopy(key, 0, block, 0, blockSize);
			encryptBlock();
			int count = blockSize;
			if (size < blockSize) {
				count = size;
			}
			for (int i = 0; i < count; i++) {
				dest[outPos] = (byte) (block[i] ^ data[offset]);
				outPos++;
				offset++;
			}
			size -= count;
			incrementCounter(key);
		}
	}

	@Override
	public void encryptEcbBlocks(byte[] data, int offset, int size, byte[] dest, int outPos) throws Exception {
		while (size > 0) {
			System.arraycopy(data, offset, block, 0, blockSize);
			encryptBlock();
			// The output is XORed with the previous input block held in `key`, which then takes
			// the current input block, carrying the chain across blocks and calls.
			for (int i = 0; i < blockSize; i++) {
				block[i] ^= key[i];
				key[i] = data[offset];
				offset++;
			}
			System.arraycopy(block, 0, dest, outPos, blockSize);
			outPos += blockSize;
			size -= blockSize;
		}
	}

	/* Runs the whole range through the block function as one block */
	@Override
	public void processBypass(byte[] data, int offset, int size, byte[] data2, int offset2) throws Exception {
		// The scratch block is reallocated only when its length differs from size.
		if (block == null || block.length != size) {
			block = new byte[size];
		}
		System.arraycopy(data, offset, block, 0, size);
		encryptBlock();
		System.arraycopy(block, 0, data2, offset2, size);
	}

}
