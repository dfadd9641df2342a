/*
 * Implements the ChaCha20-Poly1305 AEAD construction. After configuration, the first update call
 * takes a 64-byte ChaCha20 block at the configured counter, turns its first 32 bytes into the
 * Poly1305 r and s values, and absorbs the zero-padded associated data. That call and any later
 * ones run message data through ChaCha20 and feed the ciphertext to Poly1305. doFinal adds the
 * padding and length block, finishes the MAC, and either checks it against the expected tag or
 * writes it into tag, then resets phase so the next message derives a fresh key.
 */
package crypto;

public class AeadCipher {

	public ChaCha20Core chaCha20;
	public Poly1305State poly1305;
	/**
	 * 0 before the one-time key is derived, 1 once the associated data is absorbed, 2 while
	 * message data is being processed.
	 */
	public int phase;
	/**
	 * Total message bytes passed through update since the last reset; doFinal encodes it into the
	 * length block.
	 */
	public long lengthOfData;
	public boolean outgoing;
	public byte[] tag;
	/**
	 * Number of tag bits copied out on encryption; 128 copies all 16 MAC bytes.
	 */
	public int tagLengthBits;
	public byte[] associatedData;
	public byte[] nonce;
	public byte[] key;
	/**
	 * Block counter passed to ChaCha20 setup; the block at this counter supplies the Poly1305 key.
	 */
	public long counter;
	/**
	 * When true, neither the associated data nor the message is zero-padded and no length block is
	 * appended.
	 */
	public boolean skipPadding;

	public AeadCipher() {
		this.chaCha20 = new ChaCha20Core();
		this.poly1305 = new Poly1305State();
		this.phase = 0;
		this.lengthOfData = 0;
		this.outgoing = true;
		this.tag = new byte[16];
		this.tagLengthBits = 128;
		this.associatedData = null;
		this.nonce = null;
		this.key = null;
		this.counter = 0;
		this.skipPadding = false;
		this.reset();
	}

	public int reset() {
		this.chaCha20.reset();
		this.poly1305.reset();
		this.phase = 0;
		this.lengthOfData = 0;
		this.outgoing = true;
		this.tag = new byte[16];
		this.tagLengthBits = 128;
		this.associatedData = null;
		this.nonce = null;
		this.key = null;
		this.counter = 0;
		this.skipPadding = false;
		return 0;
	}

	public void setNoPadding(boolean skip) {
		this.skipPadding = skip;
	}

	public void configure(byte[] key, byte[] aad, byte[] nonce, byte[] tag, int tagLengthBits, long counter, boolean outgoing) {
		this.key = key;
		this.nonce = aad;
		this.associatedData = nonce;
		this.tag = tag;
		this.tagLengthBits = tagLengthBits;
		this.counter = counter;
		this.outgoing = outgoing;
		this.poly1305.reset();
	}

	/**
	 * Keeps the key, counter and direction from earlier setup, replacing only the per-message
	 * inputs and clearing cipher, MAC and length state so the next update derives a new one-time
	 * key.
	 */
	public void configureForVerify(byte[] aad, byte[] nonce, byte[] tag, int tagLengthBits) {
		this.nonce = aad;
		this.associatedData = nonce;
		this.tag = tag;
		this.tagLengthBits = tagLengthBits;
		this.chaCha20.reset();
		this.poly1305.reset();
		this.lengthOfData = 0;
		this.phase = 0;
	}

	public byte[] doFinal(byte[] data, int offset, int len) throws Exception {
		// The expected tag and the direction are captured before update runs, so the check below
		// uses the values set for this message.
		byte[] saved_tag = this.tag;
		boolean saved_dir = this.outgoing;
		if (offset + len > data.length) throw new Exception(StringTable.decodeSegment("", 18, 58, 125));
		// Works on a copy of the requested range; the array returned is that copy, not the
		// caller's.
		byte[] tmp = new byte[len];
		System.arraycopy(data, offset, tmp, 0, len);
		data = this.update(tmp, saved_dir);
		if (this.phase != 2) throw new CodecException(StringTable.decodeSegment("", 76, 17, 17));
		// pad the data and append the lengths of the associated data and the data
		if (!skipPadding) {
			byte[] lenInfo = new byte[8];
			// Example: 20 message bytes leave residual 4, so 12 zero bytes bring the MAC input to
			// a 16-byte boundary.
			int residual = (int) (this.lengthOfData % 16);
			if (residual > 0) {
				byte[] padding = new byte[16 - residual];
				this.poly1305.update(padding, 0, padding.length);
			}
			// The length block is the associated-data length then the message length, each as 8
			// little-endian bytes.
			writeLittleEndian64(lenInfo, this.associatedData.length);
			this.poly1305.update(lenInfo, 0, 8);
			writeLittleEndian64(lenInfo, this.lengthOfData);
			this.poly1305.update(lenInfo, 0, 8);
		}
		// Poly1305 doFinal operation
		Poly1305State p = this.poly1305;
		// A short last block gets a 1 byte after its data and zeros up to 16 bytes, as Poly1305
		// requires for a partial block.
		if (p.bufferUsed > 0) {
			p.buffer[p.bufferUsed++] = 1;
			for (int k = p.bufferUsed; k < 16; k++)
				p.buffer[k] = 0;
			p.processBlocks(p.buffer, 16, 0, 0, p);
		}
		long prod0, prod1, prod2, prod3;
		// Computes h + 5 across the 32-bit limbs, holding each sum in a long so bit 32 carries
		// into the next limb.
		long f0 = (p.h[0] & 0xffffffffL) + 5L; prod0 = f0;
		long f1 = (p.h[1] & 0xffffffffL) + (f0 >> 32); prod1 = f1;
		long f2 = (p.h[2] & 0xffffffffL) + (f1 >> 32); prod2 = f2;
		long f3 = (p.h[3] & 0xffffffffL) + (f2 >> 32); prod3 = f3;
		int h4 = p.h[4] + (int)(f3 >> 32);
		// all ones when h + 5 overflows 2^130, i.e. h is to be reduced
		int keep = 0 - (h4 >> 2);
		// keep and ne pick h + 5 or h without a branch. Example: h = 2^130 - 3 gives h + 5 = 2^130
		// + 2, h4 >> 2 is 1, and the kept low 128 bits, 2, equal h mod (2^130 - 5).
		int ne = ~keep;
		p.h[0] = ((int)prod0 & keep) | (p.h[0] & ne);
		p.h[1] = (p.h[1] & ne) | ((int)prod1 & keep);
		p.h[2] = ((int)prod2 & keep) | (p.h[2] & ne);
		p.h[3] = (p.h[3] & ne) | ((int)prod3 & keep);
		// produce mac
		long fm0 = (p.h[0] & 0xffffffffL) + (p.pad[0] & 0xffffffffL);
		p.h[0] = (int)fm0;
		long fm1 = (p.h[1] & 0xffffffffL) + (fm0 >> 32) + (p.pad[1] & 0xffffffffL);
		p.h[1] = (int)fm1;
		long fm2 = (p.h[2] & 0xffffffffL) + (fm1 >> 32) + (p.pad[2] & 0xffffffffL);
		p.h[2] = (int)fm2;
		long fm3 = (p.h[3] & 0xffffffffL) + (fm2 >> 32) + (p.pad[3] & 0xffffffffL);
		p.h[3] = (int)fm3;
		byte[] produced_mac = new byte[16];
		int i, j;
		// Writes the four limbs little-endian, four bytes each, giving the 16-byte MAC.
		for (j = i = 0; i < 16; j++) {
			int m = p.h[j];
			produced_mac[i++] = (byte)m; m >>= 8;
			produced_mac[i++] = (byte)m; m >>= 8;
			produced_mac[i++] = (byte)m; m >>= 8;
			produced_mac[i++] = (byte)m;
		}
		p.pending = produced_mac;
		// Decryption compares the computed MAC with the expected tag and throws when it is missing
		// or differs.
		if (!saved_dir) {
			if (saved_tag == null || saved_tag.length == 0) throw new CodecException(StringTable.decodeSegment("", 93, 15, 0));
			if (!ByteCodec.bytesEqual(saved_tag, p.pending))
				throw new ChannelException(null, 2001, StringTable.decodeSegment("", 108, 38, 90));
		} else {
			// Encryption copies the leading tagLengthBits / 8 MAC bytes into tag, creating it when
			// absent.
			if (this.tag == null) this.tag = new byte[this.tagLengthBits / 8];
			System.arraycopy(p.pending, 0, this.tag, 0, this.tagLengthBits / 8);
		}
		// Phase 0 makes the next update derive a fresh one-time key.
		this.phase = 0;
		return data;
	}

	public final byte[] update(byte[] data, boolean outgoing) throws Exception {
		byte[] f = data;
		// Any phase other than 2 means this is the first call for the message.
		if (this.phase != 2) {
			byte[] keyStream = new byte[64];
			ChaCha20Core c = this.chaCha20;
			c.setup(this.key, this.nonce, this.counter);
			c.update(keyStream);
			Poly1305State p = this.poly1305;
			// The first 16 keystream bytes become r and the next 16 the pad s.
			p.decodeLittleEndian(keyStream, 0, 16, p.r);
			p.decodeLittleEndian(keyStream, 16, 16, p.pad);
			// Clamps r: the top four bits of each word and the low two bits of words 1 to 3 are
			// cleared.
			p.r[0] &= 0xfffffff;
			p.r[1] &= 0xffffffc;
			p.r[2] &= 0xffffffc;
			p.r[3] &= 0xffffffc;
			this.phase = 0;
			// Example: 13 bytes of associated data give rem 13 and 3 zero bytes of padding.
			int rem = this.associatedData.length & 15;
			this.poly1305.update(this.associatedData, 0, this.associatedData.length);
			if (rem > 0 && !this.skipPadding) {
				byte[] ff = new byte[16 - rem];
				this.poly1305.update(ff, 0, ff.length);
			}
			this.phase = 1;
		}
		if (this.phase == 1)
			this.phase = 2;
		if (this.phase != 2) throw new CodecException(StringTable.decodeSegment("", 0, 18, 46));
		// A null chunk counts as empty and adds nothing to the length.
		if (data == null) f = new byte[0];
		this.lengthOfData += f.length;
		// Both directions authenticate ciphertext: encryption transforms before MACing, decryption
		// MACs before transforming.
		if (outgoing) {
			this.chaCha20.update(f);
			this.poly1305.update(f, 0, f.length);
		} else {
			this.poly1305.update(f, 0, f.length);
			this.chaCha20.update(f);
		}
		return f;
	}

	/**
	 * Low 32 bits go to bytes 0 to 3 and high 32 bits to bytes 4 to 7; 0x100000002 becomes 02 00
	 * 00 00 01 00 00 00.
	 */
	public static void writeLittleEndian64(byte[] b, long num) {
		int high = (int)(num >> 32);
		if (b.length < 8) b = new byte[8];
		for (int i = 0; i < 4; i++)
			b[i] = (byte)(num >> (8 * i));
		for (int i = 0; i < 4; i++)
			b[i + 4] = (byte)(high >> (8 * i));
	}

}
