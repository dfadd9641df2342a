package crypto;

public class InflateBuffer extends Packet {
   public byte[] payload4 = null;

   @Override
   public byte[] toBytes() {
      DataBuffer buffer = new DataBuffer();
      buffer.write(this.payload4);
      this.major = 6;
      this.payload = buffer.toByteArray();
      return super.toBytes();
   }

   @Override
   public void fromBytes(byte[] data) {
      super.fromBytes(data);
      this.payload4 = new DataBuffer(this.payload).readRemaining();
   }
}
