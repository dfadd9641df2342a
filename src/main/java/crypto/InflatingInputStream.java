/*
 * Reads compressed bytes from a wrapped stream into inputBuffer and feeds them to a
 * DeflateDecoder, handing its output back through the InputStream read methods. read loops: it
 * takes whatever output the decoder has, returns -1 once the decoder is finished, and calls fill
 * for more input when the decoder asks for it. readInflated byte-aligns the decoder's BitReader,
 * then takes raw bytes from it before reading the rest from the source.
 */
package crypto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Filter stream that inflates the data read from an underlying stream.
 *
 * @see     DeflateDecoder
 */
public class InflatingInputStream extends InputStream {
    public InflatingInputStream(InputStream in) {
	// The default 4096-byte buffer caps each fill at 4096 compressed bytes.
	this(in, new DeflateDecoder(), 4096);	
    }

    public InflatingInputStream(InputStream in, DeflateDecoder inflater, int size) {
	source = in;
	this.inflater = inflater;
	lastReadCount = 0;
	inputBuffer = new byte[size];
	closed = false;
    }

    @Override
    public int read() throws IOException {
	// Masking with 0xFF makes byte 0xFF return 255, keeping -1 for end of stream.
	return (read(singleByte, 0, 1) > 0 ? singleByte[0] & 0xFF : -1);
    }

    @Override
    public int read(byte b[], int iOfs, int len) throws IOException {
	if (closed)
	    throw new IOException(StringTable.decodeSegment("", 62, 32, 9));
	// Rejects ranges starting before the array or running past it, for example offset 10 and
	// length 8 on a 16-byte array.
	if (iOfs < 0 || (iOfs+len) > b.length)
	    throw new ArrayIndexOutOfBoundsException(StringTable.decodeSegment("", 94, 26, 6));

	for (;;) {
	    int nRead = inflater.inflate(b, iOfs, len);
	    if (nRead > 0) {
		return nRead;
	    }

	    if (inflater.finished()) {
		return -1;
	    }
	    else if (inflater.needsInput()) {
		try {
		    int nIn = fill();
		    
		    // With allowEmptyRead set, a fill that yields nothing returns 0 instead of looping
		    // again.
		    if (nIn == 0 && allowEmptyRead) {
			return 0;
		    }
		} catch (ChannelException ce) {
		    if(nRead > 0) {
			return nRead;
		    }
		    throw ce;
		}
		// and fall through
	    }
	    else {
		// The decoder has no output, is not finished and wants no input, so it cannot progress;
		// throwing stops the loop from spinning.
		throw new ChannelException(null, 199, StringTable.decodeSegment("", 120, 15, 64));
	    }
	}
    }


    public void finish() throws IOException {
    }

    @Override
    public int available() throws IOException {
	if (closed)
	    throw new IOException(StringTable.decodeSegment("", 0, 32, 29));
	// Reports 1 until the decoder is finished, not a real byte count.
	return (inflater.finished() ? 0 : 1);
    }

    @Override
    public void close() throws IOException {
	if (!closed) {
	    if (inflater.finished()) {
		finish();
	    }
	    if (closeWrapped) {
		source.close();
	    }
	    // Set last so a second close does nothing.
	    closed = true;
	}
    }

    // Whether close() also closes the underlying stream
    public void setCloseWrapped(boolean b) {
	closeWrapped = b;
    }

    @Override
    public long skip(long n) throws IOException {
	long nSkipped = n;
	byte[] b = new byte[1000];

	do {
	    // Skips in chunks of at most 1000 bytes: skipping 2500 reads 1000, 1000, then 500.
	    int nRead = read(b, 0, (int)(n <= 1000 ? n : 1000));
	    if (nRead <= 0) {
		// Ends early with the count actually skipped: 2500 asked and 800 still left returns 1700.
		return nSkipped - n;
	    }
	    n -= nRead;
	} while (n != 0);
	return nSkipped;
    }

    public int fill() throws IOException {
	lastReadCount = source.read(inputBuffer, 0, inputBuffer.length);
	bytesRead += lastReadCount;

	// With eofTolerant, an empty read or end of source returns 0 and leaves the decoder's input
	// unchanged.
	if (eofTolerant && lastReadCount <= 0) {
	    return 0;
	}
	else if (lastReadCount < 0) {
	    throw new ChannelException(null, 150, StringTable.decodeSegment("", 117, 27, 78));
	}
	else if (lastReadCount > -1) {
	    inflater.setInput(inputBuffer, 0, lastReadCount);
	}
	return lastReadCount;
    }

    // Reads len bytes starting at ofs as a little-endian integer
    public int readLittleEndian(byte[] b, int ofs, int len) throws IOException {
	int value = 0;
	// Walks from the last byte down, so b[ofs] ends lowest: bytes 0x34 0x12 give 0x1234.
	for (int i = len - 1; i >= 0; i--) {
	    value = (value << 8) + (b[ofs + i] & 0xFF);
	}
	return value;
    }
          
    public byte[] readInflated(int size) throws ChannelException {
	// Start by reading bytes from the bit stream buffer
	    
	// Second, read the rest length bytes from the stream
	byte[] fullBuf = new byte[size];
		
	// Read as much as we can from the bit buffer
	int len2 = inflater.bitReader.available() > size ? size: inflater.bitReader.available();		
	byte[] buf = new byte[len2];
	BitReader bits = inflater.bitReader;
	// Drop the bits left over in the current byte so reading is byte-aligned
	int bitBuffer = bits.bitBuffer;
	int bitCount = bits.bitCount;
	// bitCount & 7 counts the bits past a byte boundary; dropping them and masking with 0xfff8
	// turns a count of 19 into 16.
	bits.bitBuffer = bitBuffer >> (bitCount & 7);
	bits.bitCount = 0xfff8 & bitCount;
	bits.readBytes(buf, 0, len2);
	System.arraycopy(buf, 0, fullBuf,0,len2);

	if(len2 < size) {
	    int iThis = len2;	    
	    // Remaining bytes come one at a time from the source and are added to bytesRead; end of
	    // stream before size bytes throws.
	    while(iThis < size) {
		try {
		    int i = source.read();
		    bytesRead++;
		    if(i == -1) {
			throw new ChannelException(null, 127, StringTable.decodeSegment("", 201, 34, 79));
		    }
		    fullBuf[iThis++] = (byte)i;
		}
		catch(IOException ioe) {
		    throw new ChannelException(null, 127, StringTable.decodeSegment("", 235, 34, 111));
		}
	    }
	}
	return fullBuf;
    }


    public InputStream source;
    public DeflateDecoder inflater;
    public byte[] singleByte = new byte[1];
    public boolean closeWrapped = false;
    public boolean allowEmptyRead = false;
    public boolean eofTolerant = false;
    public long bytesRead = 0;
    public byte[] inputBuffer;
    /**
     * Result of the last source read, which can be -1 at end of stream.
     */
    public int lastReadCount;
    public boolean closed;
}
