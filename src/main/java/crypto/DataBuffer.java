package crypto;

public class DataBuffer {

	public byte[] data = Bytes.EMPTY_BYTES;
	public int size = 0;
	public LongByteConverter encoder = null;

	public int position = 0;

	public DataBuffer() {
		encoder = createEncoder();
	}
	
	public byte[] readBytes(int len) {
		ensureAvailable(len);
		byte[] bytes = new byte[len];
		var tocopy = Math.min(size - position, len);
		System.arraycopy(data, position, bytes, 0, tocopy);
		position += tocopy;
		return bytes;
	}
	
	public void writeShort(int value) {
		writeNumber(value, 2);
	}

	public byte[] toByteArray() {
		if (size == data.length) {
			return data;
		}
		return Utils.copyRange(data, 0, size);
	}

	public void writeInt(int val) {
		writeNumber(val, 4);
	}
	
	public void writeInt24(int val) {
		writeNumber(val,3);
	}

	public void writeString(String val) {
		var bytes = val.getBytes();
		int i = 0;
		for (; i < bytes.length && bytes[i] != 0; i++);
		append(bytes, 0, i);
		
		// a terminating zero is only added when the string itself holds none
		if (i == bytes.length) {
			writeByte((byte) 0);
		}
	}

	public DataBuffer(byte[] data, int offSet, int size) {
		this();
		setBytes(data, offSet, size);
	}
	
	public void append(byte[] buf, int offSet, int len) {
		ensureCapacity(len);
		System.arraycopy(buf, offSet, data, position, len);
		position += len;
		size += len;
	}
	
	public int remaining() {
		return size - position;
	}

	public LongByteConverter createEncoder() {
		return new LongCodec();
	}

	public void setBytes(byte[] buf, int offSet, int size) {
		if (offSet == 0 && size == buf.length) {
			data = buf;
			this.size = data.length;
		} else {
			data = Utils.copyRange(buf, offSet, size);
			this.size = data.length;
		}
	}

	public void skip(int len) {
		position += len;
	}

	public DataBuffer(byte[] data) {
		this(data, 0, data.length);
	}

	public DataBuffer(int len) {
		this(new byte[len]);
		size = 0;
	}

	public long readNumber(int len) {
		ensureAvailable(len);
		long value = encoder.readLong(data, position, len);
		position += len;
		return value;
	}

	public void putNumber(int offSet, long number) {
		encoder.writeLong(number, data, offSet, 2);
	}

	public void write(byte[] buf) {
		append(buf, 0, buf.length);
	}

	public void writeByte(byte value) {
		ensureCapacity(1);
		this.data[position++] = value;
		size++;
	}

	public void writeShort(short value) {
		writeNumber(value, 2);
	}

	public final void writeNumber(long value, int len) {
		ensureCapacity(len);
		encoder.writeLong(value, data, position, len);
		position += len;
		size += len;
	}

	public void ensureAvailable(int size) {
		if (position + size > this.size) {
			throw new ChannelException(null,0,Strings.decode("",
					0, 17, 27));
		}
	}

	public String readString() {
		int p = position;
		for (; p < size && data[p] != 0; p++)
			;
		if (p > size) {
			throw new ChannelException(null,0,Strings.decode("",
					17, 42, 75));
		}
		var str = new String(data, position, p - position);
		position = p + 1;
		return str;
	}

	public byte[] readRemaining() {
		return readBytes(size - position);
	}

	public void reset() {
		this.data = Bytes.EMPTY_BYTES;
		size = 0;
		position = 0;
	}

	public byte[] sliceFrom(int start) {
		return Utils.copyRange(data, start, size - start);
	}

	public byte readByte() {
		ensureAvailable(1);
		return data[position++];
	}

	public void ensureCapacity(int size) {
		var newSize = size + position - this.data.length;

		if (newSize > 0) {
			var buf = new byte[this.data.length + newSize];
			System.arraycopy(this.data, 0, buf, 0, position);
			this.data = buf;
		}
	}
	
	public String readLengthPrefixedString() {
		return new String(readBytes(readInt()));
	}
	
	public byte[] readLengthPrefixedBytes() {
		return readBytes(readInt());
	}

	public byte[] readBitBytes() {
		return readBytes((readInt() + 7) / 8);
	}

	public int readInt24() {
		return (int) readNumber(3);
	}

	public int readInt() {
		return (int) readNumber(4);
	}

	public short readShort() {
		return (short) readNumber(2);
	}
}
