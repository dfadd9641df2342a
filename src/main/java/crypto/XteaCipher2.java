/*
 * Cipher spec whose decrypt and encrypt transforms are TeaCipher and SubkeyCipher objects built
 * from the key, IV and its dataBits, rounds and keyBits, with random keys and data from
 * CipherHelper. Static helpers convert big-endian bytes to ints and back and run XXTEA over a
 * whole buffer.
 */
package crypto;

public class XteaCipher2 extends BlockCipherBase2
{
   public static void bytesToInts(byte[] data, int[] words) {
      for(int index = 0; index < 4; ++index) {
         int offset = index * 4;
         words[index] = readInt(data, offset);
      }

   }

   /**
    * Bytes 12 34 56 78 (hex) give 0x12345678; the masks drop the sign extension of negative bytes.
    */
   public static int readInt(byte[] data, int offset) {
      int value = data[offset + 0] << 24 & -16777216 | data[offset + 1] << 16 & 16711680 | data[offset + 2] << 8 & '\uff00' | data[offset + 3] & 255;
      return value;
   }

   @Override
   public Transform doDecrypt(byte[] key, byte[] iv) {
      return new TeaCipher(key, iv, this.dataBits, this.rounds, this.keyBits);
   }

   @Override
   public Transform doEncrypt(byte[] key, byte[] iv) {
      return new SubkeyCipher(key, iv, this.dataBits, this.rounds, this.keyBits);
   }

   @Override
   public void prepareData() throws CodecException {
      // secondary/8 bytes: 16 with the constructor's 128.
      byte[] data = CipherHelper.randomBytes(this.secondary / 8);
      this.setData(data);
   }

   @Override
   public void prepareKey() {
      // selected/8 bytes: 8 with the constructor's 64.
      byte[] key = CipherHelper.randomBytes(this.selected / 8);
      this.setKey(key);
   }

   public static void writeInt(int value, byte[] data, int offset) {
      data[offset + 0] = (byte)(value >>> 24);
      data[offset + 1] = (byte)(value >>> 16);
      data[offset + 2] = (byte)(value >>> 8);
      data[offset + 3] = (byte)value;
   }

   // XXTEA encryption of the whole buffer in place, with the key given as four ints
   public static void xteaBlock(byte[] data, int[] key) {
      // Whole words only: bytes past a multiple of four stay untouched, and under four bytes the
      // division below throws.
      int wordCount = data.length >>> 2;
      // 16 bytes give 4 words and 52/4+6 = 19 cycles.
      int cycles = 52 / wordCount + 6;
      int[] words = new int[wordCount];
      int outIndex = 0;

      for(int index = 0; index < wordCount; ++index) {
         int offset = index * 4;
         words[index] = readInt(data, offset);
      }

      int lastIndex = wordCount - 1;
      int carry = words[lastIndex];
      int sum = 0;

      for(; cycles > 0; --cycles) {
         // Subtracting 1640531527 adds the XXTEA delta 0x9E3779B9 modulo 2^32.
         sum -= 1640531527;
         int keyShift = sum >>> 2 & 3;
         int position;
         int nextPosition;

         // carry, starting as the last word, is the newest result, so each word mixes its updated
         // left neighbour with its old right one.
         for(position = 0; position < lastIndex; position = nextPosition) {
            nextPosition = position + 1;
            int neighbour = words[nextPosition];
            int original = words[position];
            carry = ((carry >>> 5 ^ neighbour << 2) + (neighbour >>> 3 ^ carry << 4) ^ (neighbour ^ sum) + (carry ^ key[position & 3 ^ keyShift])) + original;
            words[position] = carry;
         }

         // The last word wraps around to the updated first word; position equals lastIndex here.
         int neighbour = words[0];
         int original = words[lastIndex];
         carry = ((carry >>> 5 ^ neighbour << 2) + (neighbour >>> 3 ^ carry << 4) ^ (neighbour ^ sum) + (carry ^ key[keyShift ^ position & 3])) + original;
         words[lastIndex] = carry;
      }

      for(; outIndex < wordCount; ++outIndex) {
         int offset = outIndex * 4;
         writeInt(words[outIndex], data, offset);
      }

   }

   public XteaCipher2() {
      IntTriple keyRange = new IntTriple(128, 128, 0);
      this.ranges = new IntTriple[]{keyRange};
      IntTriple alternativeRange = new IntTriple(64, 2147483615, 32);
      this.rangeAlternatives = new IntTriple[]{alternativeRange};
      this.selected = 64;
      this.keyBits = 64;
      this.secondary = 128;
      this.dataBits = 1;
      this.rounds = 1;
   }
}
