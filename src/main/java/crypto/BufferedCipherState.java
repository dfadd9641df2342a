package crypto;

public abstract class BufferedCipherState {
   public byte[] buffer;
   public int bufferOffset;
   public byte[] workBuffer;
   public int bufferLength;
   public ByteBitBuffer mac;
   public int position;
   public long byteCount;
   public int blockSize;
   public int keySize;
}
