package crypto;

public class DigestWrapper {
   public ByteArrayBuilder digest = new ByteArrayBuilder();

   public int writeOrFinish(byte[] record) {
      int result = 0;
      if (record == null) {
         this.finish();
      } else {
         this.digest.replace(record);
      }

      return result;
   }

   public int update(byte[] data) {
      if (data != null) {
         this.digest.append(data);
      }

      return 0;
   }

   public int updateLength(byte[] data, int length) {
      if (length > 0) {
         this.digest.append(data, 0, length);
      }

      return 0;
   }

   public int writeLength(byte[] data, int length) {
      if (length >= 0) {
         this.digest.replace(data, 0, length);
      }

      return 0;
   }

   public int finish() {
      this.digest.reset();
      return 0;
   }

   @Override
   public boolean equals(Object record) {
      if (record instanceof String) {
         String expected = (String) record;
         if (expected == null) {
            expected = "";
         }
         byte[] digestBytes = this.digest.toByteArray();
         String charsetName = ByteCodec3.PRIMARY_CHARSET;
         return new String(digestBytes).equals(expected);
      }
      return super.equals(record);
   }
}
