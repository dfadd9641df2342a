package crypto;

import java.util.Vector;

public class DeflateBuffer extends Packet {
   public Vector chunks;
   public FrameProcessor delegate;
   public byte[] payload3;

   @Override
   public byte[] toBytes() {
      DataBuffer buffer = new DataBuffer();
      buffer.write(this.payload3);
      this.major = 9;
      this.payload = buffer.toByteArray();
      return super.toBytes();
   }

   @Override
   public void fromBytes(byte[] data) {
      super.fromBytes(data);
      this.payload3 = new DataBuffer(this.payload).readRemaining();
      this.chunks = HeaderBlockDecoder.decodeHeaders(this.payload3, 0, this.sequence, this.delegate);
   }

   public DeflateBuffer(FrameProcessor processor) {
      this.payload3 = null;
      this.chunks = new Vector<>();
      this.delegate = processor;
   }
}
