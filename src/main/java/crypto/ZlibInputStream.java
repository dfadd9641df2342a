package crypto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that inflates data from another input stream using the ZLIB format, verifying the ZLIB header and
 * Adler-32 checksum.
 */
public class ZlibInputStream extends InflatingInputStream {

	public boolean headerRead;
	public Adler32 checksum;

	/**
	 * Creates a new ZLIB input stream from an underlying input stream. The header is read immediately if requested,
	 * otherwise on the first read.
	 */
	public ZlibInputStream (InputStream source, boolean hasHeader) throws IOException {
		super(source, new DeflateDecoder(), 4096);

		this.headerRead = false;
		this.checksum = new Adler32();

		if (hasHeader)
			this.readHeader();
	}

	/** {@inheritDoc} */
	@Override
	public int read (byte[] block, int offset, int length) throws IOException {
		if (!headerRead)
			readHeader();

		int read = super.read(block, offset, length);
		if (read > 0)
			checksum.update(block, offset, read);
		return read;
	}

	/** {@inheritDoc} */
	@Override
	public void finish () throws IOException {
		byte[] bytes = readInflated(4);
		byte[] checksumBytes = checksum.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			if (bytes[i] != checksumBytes[i])
				throw new ChannelException(null, 127, StringTable.decodeSegment("",207,35,125));
		}
	}

	/**
	 * Reads and verifies the fixed two-byte ZLIB header.
	 * @throws IOException Thrown if an error occurs.
	 */
	public void readHeader () throws IOException {
		int cmf = source.read();
		if (cmf == -1)
			throw new IOException(StringTable.decodeSegment("",0,27,95));

		int flg = source.read();
		if (flg == -1)
			throw new IOException(StringTable.decodeSegment("",27,27,124));

		if ((cmf & 0x0F) != 8)
			throw new IOException(StringTable.decodeSegment("",54,67,16));
		else if (cmf > 0x7F)
			throw new IOException(StringTable.decodeSegment("",121,29,95));

		if ((flg & 0x20) == 0x20)
			throw new IOException(StringTable.decodeSegment("",150,31,66));
		else if (((cmf << 8) + flg) % 31 != 0)
			throw new IOException(StringTable.decodeSegment("",181,26,44));

		bytesRead += 2;
		headerRead = true;
	}

}
