package crypto;

public class LongCodec extends LongByteConverter {
	

	@Override
	public void writeLong(long v , byte[] buf , int o , int l) {
		ByteCodec.writeLong(v,buf,o,l);
	}
	
	@Override
	public long readLong(byte[] buf , int o , int l) {
		return ByteCodec.readLong(buf,o,l);
	}
	
}
