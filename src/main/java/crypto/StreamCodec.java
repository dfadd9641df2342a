package crypto;

import java.io.IOException;
import java.io.InputStream;

/** Base class for digests used as transforms that pass their input through unchanged. */
public abstract class StreamCodec implements Transform {
    /** Name and alias strings */
    public final static String NAME, ALIAS;

    static {
	StringTable.decodeSegment("", 0, 3, 66);
	StringTable.decodeSegment("", 3, 4, 88);
	StringTable.decodeSegment("", 7, 6, 0);
	StringTable.decodeSegment("", 13, 6, 67);
	NAME = StringTable.decodeSegment("", 19, 6, 105);
	ALIAS = StringTable.decodeSegment("", 25, 6, 115);
    }

    public int position = 0;

    public byte[] digest = new byte[0];

    @Override
    public boolean isReady() {
	return true;
    }

    /** Digests the input and copies it unchanged to out, if given. */
    @Override
    public int transformInto(byte[] in, int inOfs, int len,
			     byte[] out, int outOfs) throws CodecException {
	update(in, inOfs, len);
	if(out != null) {
	    System.arraycopy(in, inOfs, out, outOfs, len);
	}
	return len;
    }

    /** Digests the input and returns an unchanged copy of it. */
    @Override
    public byte[] transform(byte[] in, int inOfs, int len) throws CodecException {
	update(in, inOfs, len);
	digest = doFinal();
	byte[] out = new byte[len];
	System.arraycopy(in, inOfs, out, 0, len);
	return out;
    }

    public byte[] digestStream(InputStream in) throws CodecException, IOException {
	reset();
	byte[] buff = new byte[32*1024];
	int len = 0;
	while((len = in.read(buff, 0, buff.length)) > 0) {
	    update(buff, 0, len);
	}
	digest = doFinal();
	return (byte[])digest.clone();
    }
    
    public abstract void update(byte[] in, int inOfs, int len)
	throws CodecException;
    public abstract void reset() throws CodecException;
    public abstract byte[] doFinal() throws CodecException;

    /** An alternate interface, provided for convenience */
    public byte[] computeDigest(byte[] toDigest) throws CodecException {
	final int length;

	length = toDigest.length;
	reset();
	update(toDigest, 0, length);
	digest = doFinal();
	return (byte[])digest.clone();
    }
}
